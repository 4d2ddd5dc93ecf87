/*
 * Click listener that finishes the activity FullscreenPagerAdapter.getActivity returns for the
 * adapter given at construction.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

import android.view.View;

final class ActivityFinishListener implements View.OnClickListener {
    private FullscreenPagerAdapter owner;

    ActivityFinishListener(FullscreenPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FullscreenPagerAdapter.getActivity(owner).finish();
    }
}
