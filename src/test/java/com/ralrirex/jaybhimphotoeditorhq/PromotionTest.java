/*
 * Runs MainActivity against a local HTTP promotion server whose port comes from the promo.url
 * system property. It then checks what the promotion sync stored in AppPreferences and how the
 * home row shows it. Each test gets a fresh server from @Before, and @After stops it. The tests
 * steer the sync by seeding the stored promotions JSON and the last sync time, by going offline,
 * or by stopping the server early. startHome waits for the sync thread and a short idle, so the
 * row is built before any assertion.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrirex.jaybhimphotoeditorhq.adapter.CustomPromotionViewHolder;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import promo.PromoServer;

/** J3: the promotion sync against the stand-in server at promo.url, and the home row it builds. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * Holds one category with one app. Seeing it after a start shows that the stored copy was used
     * instead of the server's list, which contains "Collage Maker".
     */
    static final String ONE_APP = "{\"Promotion\":[{\"categeoryname\":\"Stored\",\"customApps\":"
            + "[{\"appname\":\"Kept App\",\"packagename\":\"kept.app\",\"applogo\":\"\"}]}]}";
    /**
     * 8 × 3,600,000 ms; stored promotions are reused until they are this old.
     */
    private static final long EIGHT_HOURS = 28800000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Only the port of promo.url is used, so the server listens where the app's request goes.
        server = PromoServer.start(URI.create(System.getProperty("promo.url")).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchedPromotionsBuildTheHomeRow() throws Exception {
        MainActivity home = startHome();

        assertTrue(AppPreferences.getString(context, AppPreferences.getCrossAppsKey()).contains("Collage Maker"));
        assertTrue(AppPreferences.getLong(context, AppPreferences.getLastSyncTimeKey(), 0) > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.customAppLayout).getVisibility());
        // Exactly one child shows the row was added only once.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.rootViewGroup)).getChildCount());
        RecyclerView row = home.findViewById(R.id.ad_recycler);
        // The server offers four promoted apps. Position 1 is "Photo Blender", and clicking its
        // title must open that package's store page.
        assertEquals(4, row.getAdapter().getItemCount());
        CustomPromotionViewHolder second = (CustomPromotionViewHolder) row.findViewHolderForAdapterPosition(1);
        assertEquals("Photo Blender", second.getTitle().getText().toString());

        second.getTitle().performClick();
        Host.assertOpensStore("promo.photo.blender", home);
    }

    @Test
    public void storedPromotionsServeEightHoursThenAreFetchedAgain() throws Exception {
        AppPreferences.putString(context, AppPreferences.getCrossAppsKey(), ONE_APP);
        // The stored promotions are one minute under eight hours old, so this start must keep
        // ONE_APP and show its single app.
        AppPreferences.putLong(context, AppPreferences.getLastSyncTimeKey(), System.currentTimeMillis() - EIGHT_HOURS + 60000);
        MainActivity home = startHome();
        assertEquals(ONE_APP, AppPreferences.getString(context, AppPreferences.getCrossAppsKey()));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.ad_recycler)).getAdapter().getItemCount());

        // A time exactly eight hours old is due, so the second start fetches and replaces ONE_APP.
        AppPreferences.putLong(context, AppPreferences.getLastSyncTimeKey(), System.currentTimeMillis() - EIGHT_HOURS);
        startHome();
        assertTrue(AppPreferences.getString(context, AppPreferences.getCrossAppsKey()).contains("Collage Maker"));
    }

    @Test
    public void offlineNeitherFetchesNorShowsTheRow() throws Exception {
        Host.goOffline();
        MainActivity home = startHome();

        // Nothing is seeded and nothing is fetched offline, so the key stays unset and the row
        // stays hidden.
        assertNull(AppPreferences.getString(context, AppPreferences.getCrossAppsKey()));
        assertEquals(View.GONE, home.findViewById(R.id.customAppLayout).getVisibility());
    }

    @Test
    public void failedFetchKeepsTheOldPromotionsAndSyncTime() throws Exception {
        // The server stops before the start, so the due sync (eight hours and one minute old)
        // fails. The stored JSON and time must survive and still fill the visible row.
        server.stop(0);
        long lastSync = System.currentTimeMillis() - EIGHT_HOURS - 60000;
        AppPreferences.putString(context, AppPreferences.getCrossAppsKey(), ONE_APP);
        AppPreferences.putLong(context, AppPreferences.getLastSyncTimeKey(), lastSync);
        MainActivity home = startHome();

        assertEquals(ONE_APP, AppPreferences.getString(context, AppPreferences.getCrossAppsKey()));
        assertEquals(lastSync, AppPreferences.getLong(context, AppPreferences.getLastSyncTimeKey(), 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.customAppLayout).getVisibility());
    }

    /** Starts home and waits for a promotion sync it began, and for the row to be laid out. */
    static MainActivity startHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Joins only the thread the holder records; the idle afterwards lets posted UI work lay
        // out the row.
        Host.joinIfRunning(SyncHolder.getSyncThread());
        Host.idle(200);
        return home;
    }
}
