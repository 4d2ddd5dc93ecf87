/*
 * Keeps the preview's text size equal to the slider's progress, clamped to a lower bound of 30.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.util.Log;
import android.widget.SeekBar;

final class FontSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
  private TextInputDialog dialog;

  FontSizeChangeListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Log.e(TextInputDialog.class.getSimpleName(), "onProgressChanged: " + 30);
    int min = 30;// your minimum text progress
    int max = seekBar.getMax();// your maximum text progress

    // Progress at or above max minus 30 snaps to max, so with max 120 a value of 95 becomes 120.
    // Progress at or below 30 becomes 30. The nested callback sees the snapped value and sets it
    // unchanged, which does not notify again.
    if (seekBar.getProgress() >= max - min) {
      seekBar.setProgress(max);
    } else if (seekBar.getProgress() <= min) {
      seekBar.setProgress(min);
    }
    dialog.previewText.setTextSize(seekBar.getProgress());
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {

  }
}
