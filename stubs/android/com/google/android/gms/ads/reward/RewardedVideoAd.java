// Stand-in for Google Mobile Ads (not served). The rewarded video is what unlocks frames, so it
// never loads by itself: loadAd only records the request, and only a test's own call of
// finishLoading, earnReward or close goes on from there.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String requestedAdUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the request, where the SDK would fetch the video; finishLoading delivers it.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        requestedAdUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The SDK would later report the reward and the closing itself; here earnReward and close do
     * that.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
    }

    /** Test hook: the requested video arrives. */
    public void finishLoading() {
        if (requestedAdUnitId == null) {
            throw new IllegalStateException("no video was requested");
        }
        requestedAdUnitId = null;
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    /** Test hook: the viewer watched the video to its end. */
    public void earnReward(String type, int amount) {
        listener.onRewarded(new RewardItem() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public int getAmount() {
                return amount;
            }
        });
    }

    /** Test hook: the viewer closed the video. */
    public void close() {
        listener.onRewardedVideoAdClosed();
    }

    /** Test hook: whether a load was asked for and has not arrived. */
    public boolean isLoading() {
        return requestedAdUnitId != null;
    }
}
