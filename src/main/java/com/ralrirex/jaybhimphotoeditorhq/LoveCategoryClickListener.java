package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the style dialog for the love category under the "Love" label.
 */
final class LoveCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    LoveCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the list reflects the activity at that moment.
        ArrayList loveIds = FrameEditingActivity.getLoveIds(this.activity);
        if (loveIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, loveIds, "Love");
    }
}
