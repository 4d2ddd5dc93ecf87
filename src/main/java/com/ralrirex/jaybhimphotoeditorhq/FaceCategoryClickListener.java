package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the style dialog for the face category under the "Face" label.
 */
final class FaceCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    FaceCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the list reflects the activity at that moment.
        ArrayList faceIds = FrameEditingActivity.getFaceIds(this.activity);
        if (faceIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, faceIds, "Face");
    }
}
