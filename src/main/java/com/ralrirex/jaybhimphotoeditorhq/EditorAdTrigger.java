package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.sticker.OnTextSelectedListener;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

/**
 * Captures the selected text view as a bitmap, adds it as a sticker, then advances the ad counter
 * it shares with DialogAdClickListener through the same preference key.
 */
final class EditorAdTrigger implements OnTextSelectedListener {
    private FrameEditingClickListener owner;

    EditorAdTrigger(FrameEditingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextSelected(TextView textView) {
        Intrinsics.checkExpressionValueIsNotNull(textView, "str");
        Bitmap captureView = FrameEditingActivity.captureView(textView);
        FrameEditingActivity.addStickerView(this.owner.activity, captureView);
        AppPreferences appPreferences = AppPreferences.instance;
        Context context = this.owner.activity;
        AppPreferences appPreferences2 = AppPreferences.instance;
        // A missing key reads as 0, so the very first use shows an ad.
        int i = AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0);
        FrameEditingHelper helper = FrameEditingActivity.requestCodes;
        Log.e(FrameEditingActivity.getTag(), "Alex Count = " + i);
        // An interstitial ad is shown on every fourth use
        if (i % 4 == 0) {
            helper = FrameEditingActivity.requestCodes;
            Log.e(FrameEditingActivity.getTag(), "ad Condition Satisfied" + i);
            this.owner.activity.showInterstitialAd();
        }
        // Saved only after the check, so a read of 4 shows an ad and stores 5, and reads of 5 to 7
        // show none.
        int i2 = i + 1;
        AppPreferences appPreferences3 = AppPreferences.instance;
        AppPreferences appPreferences4 = AppPreferences.instance;
        AppPreferences.putInt(context, AppPreferences.getAdCountKey(), i2);
    }
}
