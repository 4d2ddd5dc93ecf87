/*
 * Sets offsets only and draws nothing. Every side gets space, so neighbouring items end up 2 ×
 * space apart while the list edges get space once; a space of 8 gives 16 between items.
 */
package com.ralrirex.jaybhimphotoeditorhq.model;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same space, in pixels, on every side of each item.
 */
public class EqualSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public EqualSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
