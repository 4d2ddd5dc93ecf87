/*
 * Background thread that fetches text from the promotion URL through RemoteLoader.fetchContent,
 * stores it under the cross-apps key and records the sync time. Any exception is logged and skips
 * the remaining writes.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

import android.content.Context;
import android.util.Log;

import android.os.Handler;
import android.os.Looper;

final class PromoSyncThread extends Thread {
    private Context context;

    PromoSyncThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String json = RemoteLoader.fetchContent(SyncHolder.companion,
                    AppPreferences.getPromoUrl());
            Log.e(RemoteLoader.getTag(SyncHolder.companion), "json Sam:" + json);
            AppPreferences.putString(context,
                    AppPreferences.getCrossAppsKey(), json);
            AppPreferences.putLong(context,
                    AppPreferences.getLastSyncTimeKey(),
                    System.currentTimeMillis());

        } catch (Exception e) {
            Log.e(RemoteLoader.getTag(SyncHolder.companion), "run: " + e);
            e.printStackTrace();
        }
        // Posted after success or failure, so the callback runs on the main thread once per
        // attempt; the thread reference is cleared after posting.
        new Handler(Looper.getMainLooper()).post(CallbackNotifier.instance);
        SyncHolder.setSyncThread(null);
    }
}
