package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the style dialog for the flower category under the "Flower" label.
 */
final class FlowerCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    FlowerCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the list reflects the activity at that moment.
        ArrayList flowerIds = FrameEditingActivity.getFlowerIds(this.activity);
        if (flowerIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, flowerIds, "Flower");
    }
}
