package com.ralrirex.jaybhimphotoeditorhq;

import a.d.a.b;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

final class ImageDeleteListener implements DialogInterface.OnClickListener {
    private b dialog;
    private NaiveUser user;
    private ImagesActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = (AlertDialog)this.dialog.a;
        if(alertDialog != null) {
            alertDialog.dismiss();
        }

        // The user is stored before showRewardedVideo is called, so the selection is already in
        // place when that call runs.
        ImagesActivity.setSelectedUser(this.activity, user);
        ImagesActivity.showRewardedVideo(activity);
    }

    ImageDeleteListener(ImagesActivity activity, b dialog, NaiveUser user) {
        this.activity = activity;
        this.dialog = dialog;
        this.user = user;
    }
}
