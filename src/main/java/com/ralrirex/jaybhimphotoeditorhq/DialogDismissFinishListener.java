/*
 * Dismisses the host's promo dialog if present and then finishes the host activity; finish runs
 * even when no dialog exists.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.Dialog;
import android.view.View;

final class DialogDismissFinishListener implements View.OnClickListener {
    private BaseActivity adHost;

    @Override
    public final void onClick(View view) {
        Dialog promoDialog = this.adHost.getPromoDialog();
        if (promoDialog != null) {
            promoDialog.dismiss();
        }
        this.adHost.finish();
    }

    DialogDismissFinishListener(BaseActivity baseActivity) {
        super();
        this.adHost = baseActivity;
    }
}
