/*
 * Paints the preview text with a tiled texture from AppUtils.textureIds when its thumbnail is
 * clicked. The index comes from the thumbnail's Integer tag.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

final class TextureItemClickListener implements View.OnClickListener {
  private ImageView view;
  private TextInputDialog dialog;

  TextureItemClickListener(TextInputDialog dialog, ImageView iv) {
    this.dialog = dialog;
    this.view = iv;
  }

  @Override public void onClick(View v) {
    int index = Integer.parseInt(view.getTag().toString());
    // The preview is reset to the last accepted message before the texture is applied.
    dialog.previewText.setText(dialog.currentText);
    Bitmap bitmap =
        BitmapFactory.decodeResource(dialog.context.getResources(), AppUtils.textureIds[index]);
    Log.e(TextInputDialog.class.getSimpleName(), "changeTexture: " + bitmap);
    // REPEAT on both axes tiles the bitmap across the glyphs. The shader replaces the text colour
    // until setColor clears it, and the font stays as it was.
    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    dialog.previewText.getPaint().setShader(shader);
    Log.e(TextInputDialog.class.getSimpleName(),
        "changeTexture: TypeFace Checking " + dialog.previewText.getPaint().getTypeface());
  }
}
