/*
 * Click handler that moves FullScreenViewActivity's pager one image back, wrapping from the first
 * image to the last, and prints the position before moving.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.support.v4.view.ViewPager;
import android.view.View;

final class PreviousClickListener implements View.OnClickListener {
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(View view) {
        String message = "Ravi check image position " + FullScreenViewActivity.getPosition(this.activity);
        System.out.println(message);
        // A negative position matches neither branch and the click does nothing; otherwise the
        // activity's position changes first and the pager follows it.
        if (FullScreenViewActivity.getPosition(this.activity) > 0) {
            // Example with 5 files: position 3 goes to 2, and position 0 wraps to 4.
            FullScreenViewActivity.setPosition(this.activity, FullScreenViewActivity.getPosition(this.activity) - 1);
            ViewPager pager = FullScreenViewActivity.getViewPager(this.activity);
            pager.setCurrentItem(FullScreenViewActivity.getPosition(this.activity));
        } else if (FullScreenViewActivity.getPosition(this.activity) == 0) {
            // Wrap around to the last image
            FullScreenViewActivity.setPosition(this.activity, FullScreenViewActivity.getFiles(this.activity).size() - 1);
            ViewPager pager = FullScreenViewActivity.getViewPager(this.activity);
            pager.setCurrentItem(FullScreenViewActivity.getPosition(this.activity));
        }

    }

    PreviousClickListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
