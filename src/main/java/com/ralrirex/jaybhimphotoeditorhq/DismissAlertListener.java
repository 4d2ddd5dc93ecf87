package com.ralrirex.jaybhimphotoeditorhq;

import a.d.a.b;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dismisses whatever alert dialogRef holds at click time. A null entry makes the click do nothing.
 */
final class DismissAlertListener implements DialogInterface.OnClickListener {
    private b dialogRef;

    DismissAlertListener(b dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = (AlertDialog) this.dialogRef.a;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
