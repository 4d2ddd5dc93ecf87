/*
 * Page-change listener for the full-screen viewer. It logs each selected page index and stores it
 * in the activity as the current position.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.support.v4.view.ViewPager;
import android.util.Log;

public final class FullScreenPageListener extends ViewPager.SimpleOnPageChangeListener {
    private FullScreenViewActivity activity;

    FullScreenPageListener(FullScreenViewActivity fullScreenViewActivity) {
        this.activity = fullScreenViewActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        Log.e(LogTagHelper.tag(FullScreenViewActivity.logTagHelper), "onPageSelected: " + i);
        // Only selection is handled. Scroll and state callbacks keep the superclass's empty
        // behaviour.
        FullScreenViewActivity.setPosition(this.activity, i);
    }
}
