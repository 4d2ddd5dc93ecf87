/*
 * Swaps the scroller out and shows the font size slider panel in its place.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.view.View;

final class SeekBarToggleListener implements View.OnClickListener {

  private TextInputDialog dialog;

  SeekBarToggleListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.setScrollHidden(true);
    dialog.setSeekBarHidden(false);

    // The slider is removed before being added again, because a view that still has a parent
    // cannot be added a second time.
    dialog.seekBarContainer.removeAllViews();
    dialog.seekBarContainer.addView(dialog.seekBar);
    dialog.seekBarContainer.bringToFront();
  }
}
