/*
 * Dialog button handler that dismisses the dialog held in a shared reference, when one is set, and
 * then calls FullScreenViewActivity's image deletion for its activity.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * A Kotlin Ref box read at click time, so it yields whatever dialog was stored by then; null
     * is skipped.
     */
    private Ref.ObjectRef dialog;
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = (AlertDialog)this.dialog.element;
        if(alertDialog != null) {
            alertDialog.dismiss();
        }
        FullScreenViewActivity.deleteImage(activity);
    }

    DeleteConfirmListener(FullScreenViewActivity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
