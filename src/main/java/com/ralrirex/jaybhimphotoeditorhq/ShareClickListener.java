package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.model.FileModel;

import java.io.File;

final class ShareClickListener implements View.OnClickListener {
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // The current position must index into getFiles(), otherwise get() throws before sharing
        // starts.
        Log.e("Ravi", "" + FullScreenViewActivity.getFiles(this.activity).get(FullScreenViewActivity.getPosition(this.activity)));
        Log.e("On sharemyimg", "position\n" + FullScreenViewActivity.getPosition(this.activity));
        // Uri.fromFile yields a file-scheme URI for the stored path.
        Uri uri = Uri.fromFile(new File(((FileModel)FullScreenViewActivity.getFiles(this.activity).get(FullScreenViewActivity.getPosition(this.activity))).getFilePath()));
        intent.putExtra("android.intent.extra.STREAM", (Parcelable)uri);
        intent.putExtra("android.intent.extra.TEXT", this.activity.getShareText());
        intent.addFlags(524288);
        FullScreenViewActivity current = this.activity;
        // The chooser wraps the SEND intent so the user picks the target app.
        intent = Intent.createChooser(intent, (CharSequence)"Share Image");
        current.startActivity(intent);
    }

    ShareClickListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
