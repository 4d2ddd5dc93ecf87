/*
 * Applies one font, named in AppUtils.fontNames and loaded from the assets font folder, to the
 * preview text when its list item is clicked.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class FontItemClickListener implements View.OnClickListener {

  private TextView view;
  private TextInputDialog dialog;

  FontItemClickListener(TextInputDialog dialog, TextView v) {
    this.dialog = dialog;
    this.view = v;
  }

  @Override public void onClick(View v) {
    // The tag holds the Integer index set when the list was built, so its string form parses back
    // to that same index.
    int index = Integer.parseInt(view.getTag().toString());
    Typeface ty = Typeface.createFromAsset(dialog.context.getAssets(),
        "font/" + AppUtils.fontNames[index]);

    dialog.previewText.setTypeface(ty);
    Log.e(TextInputDialog.class.getSimpleName(),
        "changeTexture: Shader Checking " + dialog.previewText.getPaint().getShader());
  }
}
