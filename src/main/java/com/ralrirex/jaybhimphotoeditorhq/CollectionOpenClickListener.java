package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Context;
import android.content.Intent;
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
        int permissionCheck = ContextCompat.checkSelfPermission((Context) this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        // A nonzero result means the permission is not granted (PERMISSION_GRANTED is 0), so the
        // user is asked instead of being sent to the collection.
        if (permissionCheck != 0) {
            Log.e(this.activity.getTag(), "Need to Ask Permission");
            MainActivity mainActivity = this.activity;
            UnitMarker uMarker = BaseActivity.companion;
            mainActivity.requestPermission(BaseActivity.getPermissionRequestCode(), "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            Log.e(this.activity.getTag(), "Permission Granted do Operation");
            BaseActivity activity = this.activity;
            // Only reached with read access granted. The collection screen is started from the
            // host activity, not from the clicked view.
            Intent intent = new Intent((Context) activity, GridViewActivity.class);
            activity.startActivity(intent);
        }
    }
}
