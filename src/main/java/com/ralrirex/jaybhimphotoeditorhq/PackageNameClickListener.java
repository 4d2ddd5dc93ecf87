/*
 * Opens the store listing for the app's own package, taken from MainActivity's getPackageName,
 * whenever the bound view is clicked.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.view.View;

final class PackageNameClickListener implements View.OnClickListener {
    private MainActivity activity;

    PackageNameClickListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String packageName = this.activity.getPackageName();
        this.activity.openStoreListing(packageName);
    }
}
