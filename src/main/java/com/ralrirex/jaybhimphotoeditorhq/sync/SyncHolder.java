/*
 * Process-wide static state for syncing: the sync listener, the running promotion and image
 * threads, and a log tag. Each sync thread sets its own reference here to null when its run ends.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

public final class SyncHolder {
    public static final RemoteLoader companion = new RemoteLoader((byte) 0);

    private static final String TAG;
    private static SyncListener listener;
    /**
     * Set to null by PromoSyncThread at the end of its run.
     */
    private static Thread syncThread;
    /**
     * Set to null by ImageSyncThread at the end of its run.
     */
    private static Thread imageSyncThread;

    public static final String getTag() {
        return TAG;
    }

    public static final void setListener(SyncListener syncListener) {
        listener = syncListener;
    }

    public static final void setSyncThread(Thread thread) {
        syncThread = thread;
    }

    public static final SyncListener getListener() {
        return listener;
    }

    public static final void setImageSyncThread(Thread thread) {
        imageSyncThread = thread;
    }

    public static final Thread getSyncThread() {
        return syncThread;
    }

    public static final Thread getImageSyncThread() {
        return imageSyncThread;
    }

    static {
        // The fully qualified name of this class.
        TAG = SyncHolder.class.getName();
    }
}
