/*
 * Closes the owning dialog first. If a text listener is set, it then receives the preview view
 * with its current text, font, size and paint.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  ConfirmClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(final View v) {
    dialog.dismiss();
    if (dialog.textListener != null) {
      dialog.textListener.onTextSelected(dialog.previewText);
    }
  }
}
