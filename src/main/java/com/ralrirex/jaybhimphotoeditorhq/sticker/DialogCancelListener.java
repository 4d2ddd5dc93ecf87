/*
 * Closes the message entry dialog without touching the owning dialog, so the preview keeps its
 * earlier message.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
  private Dialog textDialog;

  DialogCancelListener(TextInputDialog dialog, Dialog td) {
    this.textDialog = td;
  }

  @Override public void onClick(View v) {
    textDialog.dismiss();
  }
}
