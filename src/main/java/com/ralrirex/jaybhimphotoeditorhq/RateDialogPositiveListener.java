/*
 * Hands the host activity to AppUtils.rateApp when the dialog's button is clicked; the dialog and
 * button index are not used.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.DialogInterface;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class RateDialogPositiveListener implements DialogInterface.OnClickListener {
    private BaseActivity adHost;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.rateApp(adHost);
    }

    RateDialogPositiveListener(BaseActivity baseActivity) {
        this.adHost = baseActivity;
    }
}
