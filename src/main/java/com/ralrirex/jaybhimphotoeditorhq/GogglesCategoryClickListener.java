package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the style dialog for the glass ID list under the "Goggles" label.
 */
final class GogglesCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    GogglesCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the list reflects the activity at that moment.
        ArrayList glassIds = FrameEditingActivity.getGlassIds(this.activity);
        if (glassIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, glassIds, "Goggles");
    }
}
