/*
 * Click handler that opens the camera through MainActivity when the app already holds both the
 * camera and storage-read permissions, and otherwise logs the need and has the activity request
 * the camera permission with BaseActivity's request code.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.util.Log;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class CameraPermissionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor; both branches use it for the permission checks, the log tag and
     * the follow-up call.
     */
    private MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The camera opens only when both CAMERA and READ_EXTERNAL_STORAGE are granted. Otherwise
        // only CAMERA is requested.
        if (AppUtils.hasPermission(this.activity, "android.permission.CAMERA") && AppUtils.hasPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            Log.e(this.activity.getTag(), "Permission Granted do Operation");
            MainActivity.openCamera(this.activity);
        } else {
            Log.e(this.activity.getTag(), "Need to Ask Permission");
            this.activity.requestPermission(BaseActivity.getPermissionRequestCode(), "android.permission.CAMERA");
        }

    }

    CameraPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
