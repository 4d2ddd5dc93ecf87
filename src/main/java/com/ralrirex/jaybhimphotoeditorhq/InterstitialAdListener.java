/*
 * Reacts to interstitial ad events on behalf of a BaseActivity. A finished load calls the host's
 * onInterstitialLoaded only when the host's requested flag is false; a failed load only logs the
 * error code; closing the ad dismisses the host's progress dialog and then calls
 * onInterstitialClosed.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {
    private BaseActivity adHost;

    @Override
    public final void onAdLoaded() {
        boolean interstitialRequested;
        Log.e(BaseActivity.getBaseTag(), "onAdLoaded called");
        // Only when the host has no interstitial flagged does a finished load notify
        // onInterstitialLoaded.
        // Otherwise nothing more happens here.
        interstitialRequested = BaseActivity.isInterstitialRequested(adHost);

        if (!interstitialRequested) {
            adHost.onInterstitialLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Log.e(BaseActivity.getBaseTag(), "Alex onAdFailedToLoad errorCode :" + i);
        // Codes 0 to 3 each print a named error; any other code, such as 4 or -1, falls to the
        // default, which uses print, so no line break follows it.
        switch (i) {
            case 0:
                System.out.println("Alex ERROR_CODE_INTERNAL_ERROR Error Occurred ");
                break;
            case 1:
                System.out.println("Alex ERROR_CODE_INVALID_REQUEST Error Occurred ");
                break;
            case 2:
                System.out.println("Alex ERROR_CODE_NETWORK_ERROR Error Occurred ");
                break;
            case 3:
                System.out.println("Alex ERROR_CODE_NO_FILL Error Occurred ");
                break;
            default:
                System.out.print("Alex Different Error");
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        // Runs on every close, whatever the load path was.
        Log.e(BaseActivity.getBaseTag(), "onAdClosed called");
        // The progress dialog is dismissed before the host's onInterstitialClosed runs.
        adHost.dismissProgressDialog();
        adHost.onInterstitialClosed();
    }

    InterstitialAdListener(BaseActivity baseActivity) {
        super();
        adHost = baseActivity;
    }
}
