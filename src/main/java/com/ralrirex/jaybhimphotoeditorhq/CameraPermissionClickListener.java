package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class CameraPermissionClickListener implements View.OnClickListener {
    private MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The camera opens only when both CAMERA and READ_EXTERNAL_STORAGE are granted. Otherwise
        // only CAMERA is requested. loadBannerAd() runs on both branches, and its result is the
        // log tag.
        if (AppUtils.hasPermission((Context)this.activity, "android.permission.CAMERA") && AppUtils.hasPermission((Context)this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            Log.e(this.activity.getTag(), "Permission Granted do Operation");
            MainActivity.openCamera(this.activity);
        } else {
            Log.e(this.activity.getTag(), "Need to Ask Permission");
            MainActivity current = this.activity;
            UnitMarker companion = BaseActivity.companion;
            current.requestPermission(BaseActivity.getPermissionRequestCode(), "android.permission.CAMERA");
        }

    }

    CameraPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
