/*
 * Dialog button handler that closes both the activity's current alert dialog and the one held in
 * the ObjectRef. It then records the given NaiveUser as the selected item and starts a rewarded
 * ad.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser;

final class UnlockPositiveListener implements DialogInterface.OnClickListener {
    private FrameEditingActivity activity;
    private Ref.ObjectRef dialogRef;
    private NaiveUser user;

    UnlockPositiveListener(FrameEditingActivity frameEditingActivity, Ref.ObjectRef dialogRef, NaiveUser naiveUser) {
        this.activity = frameEditingActivity;
        this.dialogRef = dialogRef;
        this.user = naiveUser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both dialogs are dismissed first, each skipped when null, so neither stays open behind
        // the ad.
        AlertDialog currentAlertDialog = this.activity.getAlertDialog();
        if (currentAlertDialog != null) {
            currentAlertDialog.dismiss();
        }
        AlertDialog alertDialog = (AlertDialog) this.dialogRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The selection is stored before showRewardAd is called, so it is already set when the ad
        // flow begins.
        FrameEditingActivity.setSelectedItem(this.activity, this.user);
        FrameEditingActivity.showRewardAd(this.activity);
    }
}
