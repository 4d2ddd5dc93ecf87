/*
 * Click handler that closes the activity's frames dialog and then counts this use in app
 * preferences. It shows an interstitial ad whenever the stored count is a multiple of four.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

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
        Context context = this.activity;
        // A missing count reads as 0, so the first click shows an ad. EditorAdTrigger uses the
        // same key, so both paths advance one shared counter.
        int adCount = AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0);
        Log.e(FrameEditingActivity.getTag(), "Alex Count = " + adCount);
        // An interstitial ad is shown on every fourth use
        if (adCount % 4 == 0) {
            Log.e(FrameEditingActivity.getTag(), "ad Condition Satisfied" + adCount);
            this.activity.showInterstitialAd();
        }
        // The count is written after the check. Stored values 0, 4 and 8 trigger an ad, while 1 to
        // 3 do not.
        AppPreferences.putInt(context, AppPreferences.getAdCountKey(), adCount + 1);
    }
}
