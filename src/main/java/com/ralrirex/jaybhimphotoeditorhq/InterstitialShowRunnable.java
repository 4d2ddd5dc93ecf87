package com.ralrirex.jaybhimphotoeditorhq;

final class InterstitialShowRunnable implements Runnable {
    private BaseActivity adHost;

    @Override
    public final void run() {
        com.google.android.gms.ads.j interstitialAd = adHost.getInterstitialAd();
        interstitialAd.b();
        // The progress dialog is dismissed only after the interstitial call returns.
        adHost.dismissProgressDialog();
    }

    InterstitialShowRunnable(BaseActivity baseActivity) {
        super();
        adHost = baseActivity;
    }
}
