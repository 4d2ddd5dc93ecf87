/*
 * Keeps the owning dialog's remaining-characters counter in step with the input field on every
 * text change.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralrirex.jaybhimphotoeditorhq.R;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class CharCounterWatcher implements TextWatcher {
  private TextInputDialog dialog;

  CharCounterWatcher(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    //no implementation
  }

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    long textCount = AppUtils.countCharacters(s);
    // Shows 100 minus the count from AppUtils.countCharacters, so 104 characters show as -4. Input
    // past 100 is not cut; the counter just switches from the primary colour to the accent colour.
    dialog.counterView.setText(String.valueOf(100 - textCount));
    if (textCount > 100) {
      dialog.counterView.setTextColor(ContextCompat.getColor(dialog.context, R.color.colorAccent));
    } else {
      dialog.counterView.setTextColor(ContextCompat.getColor(dialog.context, R.color.colorPrimary));
    }
  }

  @Override public final void afterTextChanged(Editable s) {
    //no implementation
  }
}
