/*
 * Click handler that forwards every tap to FullScreenViewActivity.handleActionClick for the
 * activity it was built with, adding no logic of its own.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.view.View;

final class FullScreenClickListener implements View.OnClickListener {
    private FullScreenViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullScreenViewActivity.handleActionClick(this.activity);
    }

    FullScreenClickListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
