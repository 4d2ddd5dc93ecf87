/*
 * Records privacy acceptance and moves on: a click stores true under the key privacycheck in the
 * app's preferences, then opens the main activity.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class PrivacyAcceptClickListener implements View.OnClickListener {
    private PrivacyActivity activity;

    PrivacyAcceptClickListener(PrivacyActivity privacyActivity) {
        super();
        this.activity = privacyActivity;
    }

    @Override
    public final void onClick(View view) {

        // The preferences file is named after the package and private to the app.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(this.activity.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("privacycheck", true);
        // commit writes synchronously, so the flag is saved before openMainActivity runs.
        editor.commit();

        PrivacyActivity.openMainActivity(this.activity);
    }
}
