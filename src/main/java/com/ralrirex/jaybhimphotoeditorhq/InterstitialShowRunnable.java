/*
 * Shows the host's interstitial ad and then dismisses the progress dialog, so the dialog closes
 * right after show is called.
 */
package com.ralrirex.jaybhimphotoeditorhq;

final class InterstitialShowRunnable implements Runnable {
    private BaseActivity adHost;

    @Override
    public final void run() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = adHost.getInterstitialAd();
        interstitialAd.show();
        adHost.dismissProgressDialog();
    }

    InterstitialShowRunnable(BaseActivity baseActivity) {
        super();
        adHost = baseActivity;
    }
}
