/*
 * Tests the frames list with the bundled images.json stored as the frame list and a fresh sync
 * time. They check a two-column grid of 10 items with lock overlays, and that an unlocked tap
 * opens the editor with that frame index. They check that a locked tap asks to unlock and, with no
 * video loaded, shows an error and leaves both the lock and the stored JSON unchanged. They check
 * that an earned reward hides the lock, and keeps it hidden in a new activity instance, for that
 * frame only. Finally, they check that an empty stored list starts a sync thread through
 * SyncHolder which rewrites the list and then clears itself.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ralrirex.jaybhimphotoeditorhq.adapter.ImageViewHolder2;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;
import com.ralrirex.jaybhimphotoeditorhq.sync.SyncHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J6: the frames list, and unlocking a locked frame with the rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    /**
     * With the bundled asset, this position and the one after it show a lock, while position 1
     * does not.
     */
    private static final int LOCKED = 4;
    /**
     * Backs both the preferences and the asset reads, so every test sees the same stored state.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gridShowsLocksAndAnUnlockedTapOpensTheEditorWithThatFrame() throws Exception {
        ImagesActivity frames = startWithStoredFrames();
        RecyclerView grid = frames.findViewById(R.id.recyclerView);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, holder(frames, 1).getLockLayout().getVisibility());
        assertEquals(View.VISIBLE, holder(frames, LOCKED).getLockLayout().getVisibility());

        // The click goes to the logo view inside the holder, not to the item view.
        holder(frames, 1).getLogo().performClick();

        // Opening the editor also finishes the list.
        assertTrue(frames.isFinishing());
        Intent editor = Host.assertStarted(FrameEditingActivity.class, frames);
        assertEquals(1, editor.getIntExtra("imgframe", -1));
        FrameEditingActivity editing = Robolectric.buildActivity(FrameEditingActivity.class, editor).setup().get();
        assertEquals(AppUtils.frames[1], shadowOf(editing.getFrameImage().getBackground()).getCreatedFromResId());
    }

    @Test
    public void lockedTapWithNoVideoLoadedKeepsTheLock() throws Exception {
        ImagesActivity frames = startWithStoredFrames();
        // Handle used to drive and inspect the rewarded video's loading, reward and close states.
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(frames);

        AlertDialog unlock = tapLocked(frames);
        assertEquals(context.getString(R.string.consent_text), shadowOf(unlock).getMessage().toString());
        Host.click(unlock, DialogInterface.BUTTON_NEGATIVE);
        // The negative button only dismisses; the assertions below show nothing else changes.
        assertFalse(unlock.isShowing());

        // A fresh dialog is needed because the first one was dismissed.
        Host.click(tapLocked(frames), DialogInterface.BUTTON_POSITIVE);
        // With no video loaded, the positive button shows an error dialog and starts a load
        // instead of unlocking.
        assertEquals("Something Went Wrong!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(video.isLoading());
        assertFalse(video.isLoaded());
        assertEquals(View.VISIBLE, holder(frames, LOCKED).getLockLayout().getVisibility());
        // The stored JSON still equals the asset, so no unlock was written.
        assertEquals(AppUtils.readAsset(context.getAssets(), "images.json"),
                AppPreferences.getString(context, AppPreferences.getFrameImagesKey()));
    }

    @Test
    public void rewardUnlocksTheFrameForGood() throws Exception {
        ImagesActivity frames = startWithStoredFrames();
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(frames);
        // Marks the video as loaded so that the positive button can show it.
        video.finishLoading();

        Host.click(tapLocked(frames), DialogInterface.BUTTON_POSITIVE);
        video.earnReward("frame", 1);
        // Gives the unlock write and the toast time to reach the main thread.
        Host.idle(100);

        assertEquals("Frame Successfully Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, holder(frames, LOCKED).getLockLayout().getVisibility());
        video.close();
        // Closing the video starts the next load.
        assertTrue(video.isLoading());

        // A new instance reads the stored list again. Position LOCKED staying open proves the
        // unlock was saved, and LOCKED + 1 staying locked proves only the tapped frame changed.
        ImagesActivity again = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        Host.idle(200);
        assertEquals(View.GONE, holder(again, LOCKED).getLockLayout().getVisibility());
        assertEquals(View.VISIBLE, holder(again, LOCKED + 1).getLockLayout().getVisibility());
    }

    @Test
    public void emptyStoredListResetsTheSyncTimeAndSyncsAgain() throws Exception {
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(), "[]");
        // A fresh sync time together with an empty list; the test expects a sync anyway.
        AppPreferences.putLong(context, AppPreferences.getImgSyncTimeKey(), System.currentTimeMillis());
        ImagesActivity frames = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        // Read right after setup, because the holder is null again once the sync ends.
        Thread sync = SyncHolder.getImageSyncThread();

        assertEquals(0, ((RecyclerView) frames.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Waits for the sync to finish; if it already ended and cleared itself, there is nothing
        // to join.
        Host.joinIfRunning(sync);
        assertEquals(AppUtils.readAsset(context.getAssets(), "images.json"),
                AppPreferences.getString(context, AppPreferences.getFrameImagesKey()));
        // The holder is cleared once the sync has finished.
        assertNull(SyncHolder.getImageSyncThread());
    }

    private ImagesActivity startWithStoredFrames() throws Exception {
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(),
                AppUtils.readAsset(context.getAssets(), "images.json"));
        // Records the list as just synced.
        AppPreferences.putLong(context, AppPreferences.getImgSyncTimeKey(), System.currentTimeMillis());
        ImagesActivity frames = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        // Lets posted work settle before any holder is read.
        Host.idle(200);
        return frames;
    }

    private static AlertDialog tapLocked(ImagesActivity frames) {
        holder(frames, LOCKED).getLogo().performClick();
        // The latest dialog is the one the logo click just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock Frame?", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static ImageViewHolder2 holder(ImagesActivity frames, int position) {
        // Every holder in this list is cast to ImageViewHolder2.
        return (ImageViewHolder2) Host.holderAt(frames.findViewById(R.id.recyclerView), position);
    }
}
