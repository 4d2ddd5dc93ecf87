/*
 * Dialog button handler that dismisses the shared dialog if set, stores the given user as
 * ImagesActivity's selected user, then starts the rewarded video.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

final class ImageDeleteListener implements DialogInterface.OnClickListener {
    private Ref.ObjectRef dialog;
    private NaiveUser user;
    private ImagesActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = (AlertDialog)this.dialog.element;
        if(alertDialog != null) {
            alertDialog.dismiss();
        }

        // The user is stored before the video call, so the selection is already in place when that
        // call runs.
        ImagesActivity.setSelectedUser(this.activity, user);
        ImagesActivity.showRewardedVideo(activity);
    }

    ImageDeleteListener(ImagesActivity activity, Ref.ObjectRef dialog, NaiveUser user) {
        this.activity = activity;
        this.dialog = dialog;
        this.user = user;
    }
}
