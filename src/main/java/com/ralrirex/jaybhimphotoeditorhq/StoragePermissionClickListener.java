/*
 * Opens the gallery through MainActivity when a view is clicked and external storage read access
 * is granted; otherwise it logs and asks MainActivity to request that permission using
 * BaseActivity's shared request code.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

final class StoragePermissionClickListener implements View.OnClickListener {
    private MainActivity activity;

    StoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, takes the request
        // branch.
        int permissionCheck = ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        // Without the permission the user is asked first instead of opening the gallery.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.e(this.activity.getTag(), "Need to Ask Permission");
            this.activity.requestPermission(BaseActivity.getPermissionRequestCode(), "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            Log.e(this.activity.getTag(), "Permission Granted do Operation");
            MainActivity.openGallery(this.activity);
        }
    }
}
