/*
 * On click, dismisses the host's promo dialog when getPromoDialog returns one, otherwise does
 * nothing; the activity stays open.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    private BaseActivity adHost;

    @Override
    public final void onClick(View view) {
        Dialog promoDialog = this.adHost.getPromoDialog();
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
    }

    DialogDismissListener(BaseActivity baseActivity) {
        super();
        this.adHost = baseActivity;
    }
}
