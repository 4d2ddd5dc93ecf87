/*
 * Click handler that opens the activity's style picker with the cartoon item IDs, labelled
 * "Cartoon". The list is read at click time, not when the listener is built.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

final class CartoonCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    CartoonCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList cartoonIds = FrameEditingActivity.getCartoonIds(this.activity);
        // A null list throws a NullPointerException before the dialog is shown.
        if (cartoonIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, cartoonIds, "Cartoon");
    }
}
