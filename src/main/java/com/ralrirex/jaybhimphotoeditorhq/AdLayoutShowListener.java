/*
 * Reveals the host activity's ad container once a banner ad finishes loading, by fetching it
 * through BaseActivity and setting it visible before the base callback runs.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public final class AdLayoutShowListener extends AdListener {
    private BaseActivity adHost;

    AdLayoutShowListener(BaseActivity baseActivity) {
        super();
        adHost = baseActivity;
    }

    @Override
    public final void onAdLoaded() {
        LinearLayout adLayout = BaseActivity.getAdContainer(adHost);
        adLayout.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
