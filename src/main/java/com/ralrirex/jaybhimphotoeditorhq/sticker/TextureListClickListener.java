/*
 * Hides the size slider panel, shows the owning dialog's horizontal scroller and fills it with a
 * 100 by 100 pixel thumbnail for each entry in AppUtils.textureIds. Each thumbnail stores its
 * index as a tag and has a TextureItemClickListener that applies that texture to the preview.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class TextureListClickListener implements View.OnClickListener {
  private TextInputDialog dialog;

  TextureListClickListener(TextInputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(final View v) {
    dialog.setSeekBarHidden(true);
    dialog.setScrollHidden(false);

    LinearLayout ll = new LinearLayout(dialog.context);
    ll.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.textureIds.length);
    ll.setLayoutParams(param);
    for (int i = 0; i < AppUtils.textureIds.length; i++) {
      ImageView rdbtn = new ImageView(dialog.context);
      LinearLayout.LayoutParams margin2 =
          new LinearLayout.LayoutParams(100, 100);

      margin2.setMargins(7, 0, 7, 0);
      rdbtn.setTag(i);
      rdbtn.setImageResource(AppUtils.textureIds[i]);
      rdbtn.setLayoutParams(margin2);

      ll.addView(rdbtn);
      rdbtn.setOnClickListener(new TextureItemClickListener(dialog, rdbtn));
    }
    // The scroller holds only one direct child, so the old row is removed before the new one goes
    // in. Every click rebuilds all the thumbnails.
    dialog.scrollView.removeAllViews();
    dialog.scrollView.addView(ll);
    dialog.scrollView.bringToFront();
    Log.e(TextInputDialog.class.getSimpleName(),
        "clrScrollView: " + dialog.scrollView.getChildCount());
  }
}
