/*
 * A shared, stateless scan-completion callback whose onScanCompleted does nothing, so a media scan
 * can be started without handling its result.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }

    MediaScanListener() {
        super();
    }
}
