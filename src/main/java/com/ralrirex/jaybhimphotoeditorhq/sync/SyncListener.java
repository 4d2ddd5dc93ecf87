/*
 * Callback whose onFinished CallbackNotifier runs after a promotion sync attempt.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

public interface SyncListener {
    void onFinished();
}
