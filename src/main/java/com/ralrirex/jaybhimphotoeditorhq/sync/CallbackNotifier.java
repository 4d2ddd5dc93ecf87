/*
 * Runnable, posted to the main looper by PromoSyncThread, calling onFinished on
 * RemoteLoader.getCallback's result when non-null.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

final class CallbackNotifier implements Runnable {
    public static final CallbackNotifier instance = new CallbackNotifier();

    @Override
    public final void run() {
        SyncListener callback = RemoteLoader.getCallback(SyncHolder.companion);
        if (callback != null) {
            callback.onFinished();
        }
    }
}
