/*
 * Treats the keyboard's done action like the confirm buttons: the owning dialog closes, then the
 * text listener, if set, gets the preview view.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
  private TextInputDialog dialog;

  EditorActionListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    boolean handled = false;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      dialog.dismiss();
      if (dialog.textListener != null) {
        dialog.textListener.onTextSelected(dialog.previewText);
      }
      handled = true;
    }
    // Returning false for every other action leaves it to the field's default handling.
    return handled;
  }
}
