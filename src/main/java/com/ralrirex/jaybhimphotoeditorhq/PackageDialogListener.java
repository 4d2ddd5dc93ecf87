/*
 * Opens the store listing for this app's own package name, then dismisses the host's promo dialog
 * if one is present; the listing is opened before the dialog closes.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.view.View;

final class PackageDialogListener implements View.OnClickListener {
    private BaseActivity adHost;

    @Override
    public final void onClick(View view) {
        String packageName = this.adHost.getPackageName();
        this.adHost.openStoreListing(packageName);
        Dialog promoDialog = this.adHost.getPromoDialog();
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
    }

    PackageDialogListener(BaseActivity baseActivity) {
        super();
        this.adHost = baseActivity;
    }
}
