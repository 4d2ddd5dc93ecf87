package com.ralrirex.jaybhimphotoeditorhq;

import android.util.Log;

public final class FullScreenPageListener implements android.support.v4.view.bc {
    private FullScreenViewActivity activity;

    FullScreenPageListener(FullScreenViewActivity fullScreenViewActivity) {
        this.activity = fullScreenViewActivity;
    }

    /**
     * Logs each newly selected page index and stores it on the activity as the current page.
     */
    @Override
    public final void a(int i) {
        Log.e(LogTagHelper.tag(FullScreenViewActivity.logTagHelper), "onPageSelected: " + i);
        FullScreenViewActivity.setCurrentPage(this.activity, i);
    }
}
