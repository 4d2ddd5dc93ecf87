package com.ralrirex.jaybhimphotoeditorhq;

import a.d.a.b;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private b dialog;
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = (AlertDialog)this.dialog.a;
        // The held AlertDialog may be null, so dismissal is skipped then. Deletion runs either
        // way.
        if(alertDialog != null) {
            alertDialog.dismiss();
        }
        FullScreenViewActivity.deleteImage(activity);
    }

    DeleteConfirmListener(FullScreenViewActivity activity, b dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
