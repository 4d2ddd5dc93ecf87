// Stand-in for Google Mobile Ads (not served): what a watched video pays out.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
