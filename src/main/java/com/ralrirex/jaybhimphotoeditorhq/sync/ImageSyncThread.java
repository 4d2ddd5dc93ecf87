/*
 * Background thread that copies the images.json asset text into preferences under the frame images
 * key, then records the current time under the image sync time key. Any exception is logged and
 * skips the remaining writes.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

import android.content.Context;
import android.util.Log;


final class ImageSyncThread extends Thread {
    private Context context;

    ImageSyncThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String json = AppUtils.readAsset(context
                    .getAssets(), "images.json");
            Log.e(RemoteLoader.getTag(SyncHolder.companion), "json Sam:" + json);
            AppPreferences.putString(context,
                    AppPreferences.getFrameImagesKey(), json);
            AppPreferences.putLong(context,
                    AppPreferences.getImgSyncTimeKey(),
                    System.currentTimeMillis());

        } catch (Exception e) {
            Log.e(RemoteLoader.getTag(SyncHolder.companion), "run: " + e);
            e.printStackTrace();
        }

        // Cleared after success or failure, so getImageSyncThread returns null once this run ends.
        SyncHolder.setImageSyncThread(null);
    }
}
