/*
 * Opens a simpledialogfragment colour picker, with custom colours allowed, on the owning dialog's
 * fragment manager. This listener does not apply the picked colour.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.View;

import eltos.simpledialogfragment.color.SimpleColorDialog;

final class ColorPickerClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  ColorPickerClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    SimpleColorDialog.build().title("Choose Color").allowCustom(true)
        .show(dialog.fragmentManager, "COLOR_DIALOG");
  }
}
