/*
 * Click handler that opens the activity's style picker with the cake item IDs, labelled "Cake".
 * The ID list is fetched fresh on every click.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

final class CakeCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    CakeCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList cakeIds = FrameEditingActivity.getCakeIds(this.activity);
        // A null list throws a NullPointerException here, so the dialog never receives null.
        if (cakeIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, cakeIds, "Cake");
    }
}
