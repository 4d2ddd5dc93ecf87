/*
 * Full-screen dialog for building a styled text sticker around a preview text view. The package's
 * listener classes change its message, font, texture, colour and size by reading and writing its
 * package-private fields directly. The constructor inflates the layout, finds the views and
 * attaches one listener per control. Each confirm path dismisses the dialog and then hands the
 * preview view to the OnTextSelectedListener. The font and texture buttons show the scroller and
 * hide the slider panel, and the size button does the reverse.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.R;

public final class TextInputDialog extends Dialog {
  private final String defaultText;
  OnTextSelectedListener textListener;
  TextView previewText;
  EditText inputEditText;
  TextView counterView;
  /**
   * The last accepted message. It starts as the default_text string and is written back to the
   * preview whenever a texture is picked.
   */
  String currentText;
  /**
   * Size slider created in code rather than taken from the layout; SeekBarToggleListener places it
   * into seekBarContainer.
   */
  SeekBar seekBar;
  Context context;
  LinearLayout seekBarContainer;
  FragmentManager fragmentManager;
  HorizontalScrollView scrollView;

  public TextInputDialog(Context context, FragmentManager fragmentManager) {
    super(context, R.style.AppTheme_NoActionBar);

    this.fragmentManager = fragmentManager;
    this.context = context;
    defaultText = context.getResources().getString(R.string.default_text);
    // The layout must be set before the findViewById calls below, which would otherwise return
    // null.
    setContentView(R.layout.view_input_dialog);
    currentText = defaultText;


    doneView = (TextView) findViewById(R.id.tv_action_done);
    backView = (TextView) findViewById(R.id.tv_back);
    previewText = (TextView) findViewById(R.id.tv_string);
    scrollView = (HorizontalScrollView) findViewById(R.id.hr_scrollView);
    seekBarContainer = (LinearLayout) findViewById(R.id.seekbar_linear);
    Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.pattern2);

    // Tiles the pattern bitmap across the done label's glyphs, so the label is drawn with that
    // pattern instead of a flat colour.
    BitmapShader shader2 = new BitmapShader(bitmap2, TileMode.REPEAT, TileMode.REPEAT);

    doneView.getPaint().setShader(shader2);

    inputEditText = (EditText) findViewById(R.id.et_bubble_input);
    counterView = (TextView) findViewById(R.id.tv_show_count);
    previewText.setText(currentText);


    inputEditText.addTextChangedListener(new CharCounterWatcher(this));
    inputEditText.setOnEditorActionListener(new EditorActionListener(this));
    backView.setOnClickListener(new DismissClickListener(this));
    doneView.setOnClickListener(new SubmitClickListener(this));

    // An eight-colour horizontal gradient over the first 300 pixels, with the end colour held
    // beyond that. It becomes the progress drawable of the layout's seekbar_font slider, which is
    // a different view from the seekBar field.
    LinearGradient test = new LinearGradient(0.f, 0.f, 300.f, 0.0f,
        new int[] {
            0xFF000000, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFFFF00, 0xFFFFFFFF
        },
        null, TileMode.CLAMP);
    ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
    mDrawable.getPaint().setShader(test);

    SeekBar slider = (SeekBar) findViewById(R.id.seekbar_font);
    slider.setProgressDrawable(mDrawable);

    textButton = (ImageView) findViewById(R.id.img_dlg_text);
    fontButton = (ImageView) findViewById(R.id.img_dlg_font);
    colorButton = (ImageView) findViewById(R.id.img_dlg_color);
    textureButton = (ImageView) findViewById(R.id.img_dlg_texture);
    doneImage = (ImageView) findViewById(R.id.img_done);
    seekBarButton = (ImageView) findViewById(R.id.img_dlg_seekbar);


    textButton.setOnClickListener(new AddTextClickListener(this));
    fontButton.setOnClickListener(new FontListClickListener(this));
    textureButton.setOnClickListener(new TextureListClickListener(this));
    doneImage.setOnClickListener(new ConfirmClickListener(this));
    seekBarButton.setOnClickListener(new SeekBarToggleListener(this));
    colorButton.setOnClickListener(new ColorPickerClickListener(this));

    LinearLayout.LayoutParams margin2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    margin2.setMargins(7, 0, 7, 0);
    seekBar = new SeekBar(context);
    // Progress is set while the default maximum of 100 still applies, and only then is the maximum
    // raised to 120. The preview starts at size 30.
    seekBar.setProgress(30);
    seekBar.setMax(120);
    previewText.setTextSize(seekBar.getProgress());
    seekBar.setLayoutParams(margin2);

    // The change listener is attached last, so the starting progress does not run its clamping.
    seekBar.setOnSeekBarChangeListener(new FontSizeChangeListener(this));
  }

  private TextView doneView, backView;
  private ImageView textButton, fontButton, colorButton, textureButton, doneImage, seekBarButton;

  /**
   * Called together with setSeekBarHidden by the font, texture and size buttons. GONE also frees
   * the hidden panel's space.
   */
  void setScrollHidden(boolean hide) {
    if (hide) {
      scrollView.setVisibility(View.GONE);
    } else {
      scrollView.setVisibility(View.VISIBLE);
    }
  }

  final void setSeekBarHidden(boolean hide) {
    if (hide) {
      seekBarContainer.setVisibility(View.GONE);
    } else {
      seekBarContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Clears any texture shader first, because a paint shader overrides the text colour.
   */
  public final void setColor(int colorCode) {
    previewText.getPaint().setShader(null);
    previewText.setTextColor(colorCode);
  }

  /**
   * Sets the callback which receives the preview text view when the input is confirmed
   *
   * @param textListener listener to receive the preview text view
   */
  public final void setTextListener(OnTextSelectedListener textListener) {
    this.textListener = textListener;
  }

  /**
   * The keyboard is hidden using the edit text's window token before the dialog closes, while the
   * token is still there, so it does not stay up over the screen beneath.
   */
  @Override public final void dismiss() {
    InputMethodManager imm = (InputMethodManager) inputEditText.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    super.dismiss();
  }

  @Override public final void show() {
    super.show();

  }
}
