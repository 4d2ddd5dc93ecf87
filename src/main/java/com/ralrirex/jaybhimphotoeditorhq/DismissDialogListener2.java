/*
 * Dialog button handler that only dismisses the activity's wallpaper dialog and applies nothing,
 * unlike ConfirmDialogListener.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    private FrameEditingActivity activity;

    DismissDialogListener2(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is fetched on each click, and a null one is skipped.
        AlertDialog wallpaperDialog = this.activity.getWallpaperDialog();
        if (wallpaperDialog != null) {
            wallpaperDialog.dismiss();
        }
    }
}
