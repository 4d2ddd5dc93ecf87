/*
 * Click handler that opens the activity's style picker with the comic item IDs, labelled "Comics".
 * The list is read again on each click.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

final class ComicsCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    ComicsCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList comicIds = FrameEditingActivity.getComicIds(this.activity);
        // A null list throws a NullPointerException here instead of reaching the dialog.
        if (comicIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, comicIds, "Comics");
    }
}
