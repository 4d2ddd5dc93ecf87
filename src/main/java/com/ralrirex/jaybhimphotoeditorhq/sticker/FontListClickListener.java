/*
 * Hides the size slider panel, shows the owning dialog's horizontal scroller and fills it with one
 * sample label per entry in AppUtils.fontNames. Each label is drawn in its own font. Each label
 * carries its index as a tag and has a FontItemClickListener that applies that font to the
 * preview.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.R;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class FontListClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  FontListClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(final View v) {
    dialog.setSeekBarHidden(true);
    dialog.setScrollHidden(false);

    LinearLayout ll = new LinearLayout(dialog.context);
    ll.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.fontNames.length);
    ll.setLayoutParams(param);

    ll.setBackgroundColor(ContextCompat.getColor(dialog.context, R.color.light_gray));

    for (int i = 0; i < AppUtils.fontNames.length; i++) {
      // Labels are 150 pixels high with 7 pixel side margins and are numbered from 1, so index 0
      // reads Style 1.
      TextView rdbtn = new TextView(dialog.context);
      LinearLayout.LayoutParams margin2 =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 150);

      margin2.setMargins(7, 0, 7, 0);
      rdbtn.setTag(i);
      rdbtn.setText("Style " + (i + 1));
      rdbtn.setTextSize(25);
      rdbtn.setLayoutParams(margin2);

      Typeface ty1 = Typeface.createFromAsset(dialog.context.getAssets(),
          "font/" + AppUtils.fontNames[i]);

      rdbtn.setTypeface(ty1);
      ll.addView(rdbtn);
      rdbtn.setOnClickListener(new FontItemClickListener(dialog, rdbtn));
    }
    // A HorizontalScrollView takes only one direct child, so the old row is removed before the new
    // one is added. Every click rebuilds the whole row.
    dialog.scrollView.removeAllViews();
    dialog.scrollView.addView(ll);
    dialog.scrollView.bringToFront();
    Log.e(TextInputDialog.class.getSimpleName(),
        "clrScrollView: " + dialog.scrollView.getChildCount());
  }
}
