/*
 * Copies the typed message into the owning dialog's current text and preview, then closes the
 * entry dialog.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

final class AddTextConfirmListener implements View.OnClickListener {
  private TextInputDialog dialog;
  private EditText input;
  private Dialog textDialog;

  AddTextConfirmListener(TextInputDialog dialog, EditText input, Dialog td) {
    this.dialog = dialog;
    this.input = input;
    this.textDialog = td;
  }

  @Override public void onClick(View v) {

    // Empty input keeps the previous text, but the entry dialog still closes. Input made only of
    // spaces is not empty, so it is accepted.
    if (!TextUtils.isEmpty(input.getText().toString())) {
      dialog.currentText = input.getText().toString();
      dialog.previewText.setText(dialog.currentText);
    }
    textDialog.dismiss();
  }
}
