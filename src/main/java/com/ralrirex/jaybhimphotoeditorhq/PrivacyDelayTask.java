/*
 * Delays leaving the privacy screen: doInBackground sleeps three seconds off the UI thread, and
 * onPostExecute then opens the main activity on the UI thread.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.os.AsyncTask;

public final class PrivacyDelayTask extends AsyncTask<Void, Void, String> {
    private PrivacyActivity activity;

    // Waits a few seconds in the background before leaving the privacy screen
    @Override
    protected final String doInBackground(Void... voidVarArgs) {
        try {
            Thread.sleep(3000);
            return "hh";
        } catch (InterruptedException e) {
            e.printStackTrace();
            return "hh";
        }
    }

    @Override
    protected final void onPostExecute(String str) {
        super.onPostExecute(str);
        PrivacyActivity.openMainActivity(this.activity);
    }

    public PrivacyDelayTask(PrivacyActivity privacyActivity) {
        this.activity = privacyActivity;
    }
}
