/*
 * Drives PrivacyActivity under Robolectric on a first run and on later runs. It reads the consent
 * flag "privacycheck" from the package-named SharedPreferences, and the frame-list values that
 * AppPreferences holds. The flag decides whether the consent layout shows, or whether the activity
 * moves on to MainActivity after a wait. Every start also begins a background frame sync that
 * SyncHolder exposes, and startAndWaitForFrameSync joins it before the stored values are checked.
 * The sync tests seed the stored list and time first, which decides whether the images.json asset
 * is copied again.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * 60 days × 86,400,000 ms per day; a stored frame list is refreshed once its sync time is this
     * old.
     */
    private static final long SIXTY_DAYS = 5184000000L;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunShowsConsentAndGetStartedOpensHome() {
        // setup() takes the activity through create, start and resume, so the consent layout is
        // laid out and clickable at once.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacyLayout).getVisibility());
        TextView text = activity.findViewById(R.id.myprivacytext);
        assertEquals("By continuing I agree to the Privacy Policy", text.getText().toString());

        activity.findViewById(R.id.getstart).performClick();

        // The click must store the flag, so that a later launch skips the consent screen.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("privacycheck", false));
        Host.assertStarted(MainActivity.class, activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunKeepsConsentHiddenAndOpensHomeAfterThreeSeconds() throws Exception {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("privacycheck", true).commit();
        long start = System.currentTimeMillis();
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.privacyLayout).getVisibility());
        Intent next = null;
        // Each pass advances the main looper by 100 ms and also sleeps 50 ms of real time, and it
        // polls for the started intent for at most ten real seconds.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        // This is a wall-clock check. Idling the looper alone would reach three looper-seconds
        // after about thirty passes, or roughly 1.5 real seconds, so this assertion holds only if
        // the wait also spans real time.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startCopiesTheFrameListWhenNoneIsStored() throws Exception {
        startAndWaitForFrameSync();

        assertEquals(AppUtils.readAsset(context.getAssets(), "images.json"),
                AppPreferences.getString(context, AppPreferences.getFrameImagesKey()));
        assertTrue(AppPreferences.getLong(context, AppPreferences.getImgSyncTimeKey(), 0) > 0);
    }

    @Test
    public void storedFrameListIsSyncedAgainOnlyWhenSixtyDaysOld() throws Exception {
        // This is 60 days minus 60,000 ms, one minute short of due, so this start must leave both
        // the "[]" list and its time exactly as written.
        long lastSync = System.currentTimeMillis() - SIXTY_DAYS + 60000;
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(), "[]");
        AppPreferences.putLong(context, AppPreferences.getImgSyncTimeKey(), lastSync);
        startAndWaitForFrameSync();
        assertEquals("[]", AppPreferences.getString(context, AppPreferences.getFrameImagesKey()));
        assertEquals(lastSync, AppPreferences.getLong(context, AppPreferences.getImgSyncTimeKey(), 0));

        // A time exactly sixty days old counts as due, so the next start replaces "[]" with the
        // images.json asset.
        AppPreferences.putLong(context, AppPreferences.getImgSyncTimeKey(),
                System.currentTimeMillis() - SIXTY_DAYS);
        startAndWaitForFrameSync();
        assertEquals(AppUtils.readAsset(context.getAssets(), "images.json"),
                AppPreferences.getString(context, AppPreferences.getFrameImagesKey()));
    }

    private static void startAndWaitForFrameSync() throws InterruptedException {
        // This helper is called twice in one test, so it needs the holder to be empty again after
        // a sync has ended; otherwise the second call fails here.
        assertNull(SyncHolder.getImageSyncThread());
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        // Joins the sync thread that the new activity recorded, so the assertions read values it
        // has finished writing.
        Host.joinIfRunning(SyncHolder.getImageSyncThread());
    }
}
