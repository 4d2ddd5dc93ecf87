/*
 * Click handler that moves FullScreenViewActivity's pager one image forward, wrapping from the
 * last image to the first, and prints the position before moving.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.support.v4.view.ViewPager;
import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(View view) {
        String message = "Ravi check image position " + FullScreenViewActivity.getPosition(this.activity);
        System.out.println(message);
        // A position past the last index, or any position with an empty list (last index -1),
        // matches neither branch, so the click does nothing.
        if (FullScreenViewActivity.getPosition(this.activity) < FullScreenViewActivity.getFiles(this.activity).size() - 1) {
            // The activity's position changes first and the pager is then set from it, keeping
            // both in step; with 5 files, position 2 goes to 3 and position 4 wraps to 0.
            FullScreenViewActivity.setPosition(this.activity, FullScreenViewActivity.getPosition(this.activity) + 1);
            ViewPager pager = FullScreenViewActivity.getViewPager(this.activity);
            pager.setCurrentItem(FullScreenViewActivity.getPosition(this.activity));
        } else if (FullScreenViewActivity.getPosition(this.activity) == FullScreenViewActivity.getFiles(this.activity).size() - 1) {
            // Wrap around to the first image
            FullScreenViewActivity.setPosition(this.activity, 0);
            ViewPager pager = FullScreenViewActivity.getViewPager(this.activity);
            pager.setCurrentItem(FullScreenViewActivity.getPosition(this.activity));
        }

    }

    NextClickListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
