/*
 * Opens GridViewActivity from MainActivity when a view is clicked, but only once read access to
 * external storage is granted; otherwise it logs and asks MainActivity to request that permission,
 * using BaseActivity's shared request code.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

final class CollectionOpenClickListener implements View.OnClickListener {
    private MainActivity activity;

    CollectionOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, so any result other
        // than granted, such as denied, takes the request branch.
        int permissionCheck = ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        // Without the permission the user is asked instead of being sent to the collection.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.e(this.activity.getTag(), "Need to Ask Permission");
            this.activity.requestPermission(BaseActivity.getPermissionRequestCode(), "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            Log.e(this.activity.getTag(), "Permission Granted do Operation");
            Intent intent = new Intent(this.activity, GridViewActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
