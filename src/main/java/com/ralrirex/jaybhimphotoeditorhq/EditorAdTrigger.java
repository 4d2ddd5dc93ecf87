/*
 * Text-selection callback that renders the chosen TextView to a bitmap and adds it to the frame
 * editor as a sticker. It then advances the ad counter stored in app preferences and shows an
 * interstitial ad when the count is a multiple of four. It reaches the activity through its owning
 * FrameEditingClickListener.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.sticker.OnTextSelectedListener;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

final class EditorAdTrigger implements OnTextSelectedListener {
    private FrameEditingClickListener owner;

    EditorAdTrigger(FrameEditingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextSelected(TextView textView) {
        // Throws when the TextView is null, before any capture or sticker is made.
        Intrinsics.checkExpressionValueIsNotNull(textView, "str");
        Bitmap captureView = FrameEditingActivity.captureView(textView);
        FrameEditingActivity.addStickerView(this.owner.activity, captureView);
        Context context = this.owner.activity;
        // Shares its key with DialogAdClickListener. A missing value reads as 0, so the first use
        // shows an ad.
        int adCount = AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0);
        Log.e(FrameEditingActivity.getTag(), "Alex Count = " + adCount);
        // An interstitial ad is shown on every fourth use
        if (adCount % 4 == 0) {
            Log.e(FrameEditingActivity.getTag(), "ad Condition Satisfied" + adCount);
            this.owner.activity.showInterstitialAd();
        }
        // Written after the check, so counts 0, 4 and 8 show an ad and 1 to 3 do not.
        AppPreferences.putInt(context, AppPreferences.getAdCountKey(), adCount + 1);
    }
}
