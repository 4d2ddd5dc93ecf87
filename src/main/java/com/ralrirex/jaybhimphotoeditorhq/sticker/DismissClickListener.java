/*
 * Closes the owning dialog without calling its text listener, so nothing is passed back.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  DismissClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(final View v) {
    dialog.dismiss();
  }
}
