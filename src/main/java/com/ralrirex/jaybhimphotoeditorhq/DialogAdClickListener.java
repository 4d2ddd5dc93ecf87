package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

/**
 * Dismisses the frames dialog, then advances the ad counter it shares with EditorAdTrigger through
 * the same preference key.
 */
final class DialogAdClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    DialogAdClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog framesDialog = FrameEditingActivity.getFramesDialog(this.activity);
        if (framesDialog != null) {
            framesDialog.dismiss();
        }
        AppPreferences appPreferences = AppPreferences.instance;
        Context context = this.activity;
        AppPreferences appPreferences2 = AppPreferences.instance;
        // With no stored value the count starts at 0, so the first click shows an ad.
        int i = AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0);
        FrameEditingHelper helper = FrameEditingActivity.requestCodes;
        Log.e(FrameEditingActivity.getTag(), "Alex Count = " + i);
        // An interstitial ad is shown on every fourth use
        if (i % 4 == 0) {
            helper = FrameEditingActivity.requestCodes;
            Log.e(FrameEditingActivity.getTag(), "ad Condition Satisfied" + i);
            this.activity.showInterstitialAd();
        }
        // Saved after the check, so reading 8 shows an ad and stores 9.
        int i2 = i + 1;
        AppPreferences appPreferences3 = AppPreferences.instance;
        AppPreferences appPreferences4 = AppPreferences.instance;
        AppPreferences.putInt(context, AppPreferences.getAdCountKey(), i2);
    }
}
