package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.widget.TextView;

/**
 * The receiver gets the preview TextView itself, carrying text, size, typeface and any shader. It
 * is called after the dialog has been dismissed.
 */
public interface OnTextSelectedListener {

  /**
   * on text selected
   *
   * @param textView is a preview textView
   */
  void onTextSelected(TextView textView);
}
