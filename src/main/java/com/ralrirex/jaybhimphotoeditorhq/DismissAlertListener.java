/*
 * Dialog button handler that dismisses whichever AlertDialog a Kotlin ObjectRef holds at the
 * moment of the click.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener {
    private Ref.ObjectRef dialogRef;

    DismissAlertListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The ref is read at click time, so it can be filled after this listener is built. A null
        // element is skipped.
        AlertDialog alertDialog = (AlertDialog) this.dialogRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
