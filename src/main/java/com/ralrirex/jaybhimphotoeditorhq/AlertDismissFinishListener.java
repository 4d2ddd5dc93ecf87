/*
 * Handles a dialog button press by dismissing the AlertDialog held in a shared Kotlin ObjectRef
 * and then finishing the host activity; the ref is read at click time, so a dialog stored after
 * construction is found.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDismissFinishListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;
    private Ref.ObjectRef dialogRef;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog alertDialog = (AlertDialog) dialogRef.element;
        // A null element means no dialog was stored; finish still runs.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        activity.finish();
    }

    AlertDismissFinishListener(BaseActivity baseActivity, Ref.ObjectRef objectRef) {
        super();
        activity = baseActivity;
        dialogRef = objectRef;
    }
}
