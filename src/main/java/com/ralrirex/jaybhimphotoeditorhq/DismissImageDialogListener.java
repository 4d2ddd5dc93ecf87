package com.ralrirex.jaybhimphotoeditorhq;

import a.d.a.b;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissImageDialogListener implements DialogInterface.OnClickListener {
    private b dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The held AlertDialog may be null. In that case the click does nothing.
        AlertDialog alertDialog = (AlertDialog)this.dialog.a;
        if(alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    DismissImageDialogListener(b dialog) {
        this.dialog = dialog;
    }
}
