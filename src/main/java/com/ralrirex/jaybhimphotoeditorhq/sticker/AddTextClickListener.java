/*
 * Opens a second dialog for typing the message shown in the owning TextInputDialog's preview. Each
 * click builds a new dialog. Its add button reads the edit field and writes back to the owner, and
 * its cancel button only closes it.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralrirex.jaybhimphotoeditorhq.R;

final class AddTextClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  AddTextClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    final Dialog textDialog;
    // The Material light alert theme exists only from Lollipop on, so older devices fall back to
    // the default dialog theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      textDialog = new Dialog(dialog.context, android.R.style.Theme_Material_Light_Dialog_Alert);
    } else {
      textDialog = new Dialog(dialog.context);
    }

    textDialog.setContentView(R.layout.text_dialog);
    textDialog.setTitle("Add Message Here...");

    final EditText input = (EditText) textDialog.findViewById(R.id.edit_text);
    Button addBtn = (Button) textDialog.findViewById(R.id.add_btn);
    Button cancelBtn = (Button) textDialog.findViewById(R.id.cancel_btn);

    addBtn.setOnClickListener(new AddTextConfirmListener(dialog, input, textDialog));

    cancelBtn.setOnClickListener(new DialogCancelListener(dialog, textDialog));

    textDialog.show();
  }
}
