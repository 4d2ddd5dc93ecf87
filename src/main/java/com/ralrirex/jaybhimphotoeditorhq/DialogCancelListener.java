/*
 * Dismisses the host activity's promo dialog on click, if one exists, leaving the activity open; a
 * null dialog makes the click do nothing.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private BaseActivity adHost;

    @Override
    public final void onClick(View view) {
        Dialog promoDialog = this.adHost.getPromoDialog();
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
    }

    DialogCancelListener(BaseActivity baseActivity) {
        super();
        this.adHost = baseActivity;
    }
}
