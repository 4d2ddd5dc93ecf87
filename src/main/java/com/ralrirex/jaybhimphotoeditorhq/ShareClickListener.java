/*
 * Share button handler that sends the image at FullScreenViewActivity's current position through
 * the system share chooser, as a content URI together with the activity's share text.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import java.io.File;

final class ShareClickListener implements View.OnClickListener {
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // The position is read from the activity on every click and must index its file list, or
        // get throws IndexOutOfBoundsException.
        Log.e("Ravi", "" + FullScreenViewActivity.getFiles(this.activity).get(FullScreenViewActivity.getPosition(this.activity)));
        Log.e("On sharemyimg", "position\n" + FullScreenViewActivity.getPosition(this.activity));
        // The app's FileProvider gives the chosen app a content URI for the stored path.
        Uri uri = FileProvider.getUriForFile(this.activity, "com.ralrirex.jaybhimphotoeditorhq.provider", new File(FullScreenViewActivity.getFiles(this.activity).get(FullScreenViewActivity.getPosition(this.activity)).getFilePath()));
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", this.activity.getShareText());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent = Intent.createChooser(intent, "Share Image");
        this.activity.startActivity(intent);
    }

    ShareClickListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
