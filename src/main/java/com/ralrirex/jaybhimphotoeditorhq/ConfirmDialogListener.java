/*
 * Dialog button handler that asks the activity to apply the wallpaper and then dismisses the
 * activity's wallpaper dialog.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private FrameEditingActivity activity;

    ConfirmDialogListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The wallpaper is applied before the dismiss. When the activity holds no dialog, the
        // dismiss is skipped.
        FrameEditingActivity.applyWallpaper(this.activity);
        AlertDialog wallpaperDialog = this.activity.getWallpaperDialog();
        if (wallpaperDialog != null) {
            wallpaperDialog.dismiss();
        }
    }
}
