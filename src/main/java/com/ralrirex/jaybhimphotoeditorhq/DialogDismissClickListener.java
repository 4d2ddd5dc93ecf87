/*
 * Closes the AlertDialog of the activity reached through a FrameEditingClickListener when a view
 * is clicked; the dialog is looked up at click time and a null one is skipped.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    private FrameEditingClickListener holder;

    @Override
    public final void onClick(View v) {
        AlertDialog alertDialog = this.holder.activity.getAlertDialog();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    DialogDismissClickListener(FrameEditingClickListener frameEditingClickListener) {
        super();
        this.holder = frameEditingClickListener;
    }
}
