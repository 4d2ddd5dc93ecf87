/*
 * Dialog button handler whose only effect is dismissing the dialog held in a Kotlin Ref box.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private Ref.ObjectRef dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The box is read at click time, so a dialog stored after construction is still found;
        // null is skipped.
        AlertDialog alertDialog = (AlertDialog)this.dialog.element;
        if(alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    DismissDialogListener(Ref.ObjectRef dialog) {
        this.dialog = dialog;
    }
}
