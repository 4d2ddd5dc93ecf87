/*
 * Dismisses, on a dialog button press, the AlertDialog held in a shared ObjectRef, reading the ref
 * at click time so a dialog assigned after construction is found.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    private Ref.ObjectRef dialogRef;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = (AlertDialog) dialogRef.element;
        // A null element means there is no dialog to close, so the click does nothing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    AlertDismissListener(Ref.ObjectRef objectRef) {
        super();
        dialogRef = objectRef;
    }
}
