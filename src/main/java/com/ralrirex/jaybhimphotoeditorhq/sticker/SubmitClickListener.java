/*
 * Runs when the header's done label is tapped. It closes the owning dialog, then passes the
 * preview view to the text listener if one is set.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  SubmitClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(final View v) {
    dialog.dismiss();
    if (dialog.textListener != null) {
      dialog.textListener.onTextSelected(dialog.previewText);
    }
  }
}
