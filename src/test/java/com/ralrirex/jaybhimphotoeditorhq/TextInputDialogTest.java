/*
 * Opens the text sticker dialog from the editor's img_RightR button and drives it through its
 * toolbar buttons. Each button either opens a small input dialog or fills the shared horizontal
 * scroll view with a row of options. The preview TextView tv_string reflects changes to text,
 * font, texture, size and colour. Done, the keyboard's done action and img_done each add the text
 * as a StickerView on the mainframe, while back and cancel leave the frame unchanged. Colour comes
 * from a SimpleColorDialog fragment hosted by the editor, and the ad-count preference shows that
 * adding counts as one use.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView;
import com.ralrirex.jaybhimphotoeditorhq.sticker.TextInputDialog;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

import eltos.simpledialogfragment.color.SimpleColorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** J9: the text sticker dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextInputDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FrameEditingActivity editor;
    private TextInputDialog dialog;
    private TextView preview;

    @Before
    public void openTextDialog() throws Exception {
        editor = FrameEditingActivityTest.open(context, 0);
        editor.findViewById(R.id.img_RightR).performClick();
        dialog = editor.getTextInputDialog();
        // The preview is looked up once; tests that reopen the dialog fetch it again from
        // getTextInputDialog.
        preview = dialog.findViewById(R.id.tv_string);
        // Runs posted work so the dialog is fully shown before any clicks.
        Host.idle(50);
    }

    @Test
    public void stylesThePreviewAndDoneAddsItAsASticker() throws Exception {
        assertTrue(dialog.isShowing());
        assertEquals("Your Text Here", preview.getText().toString());

        addText("Hello");
        assertEquals("Hello", preview.getText().toString());
        Typeface before = preview.getTypeface();
        ViewGroup fonts = row(R.id.img_dlg_font);
        // There are four fonts. Labels count from 1, so child 1 is "Style 2".
        assertEquals(4, fonts.getChildCount());
        assertEquals("Style 2", ((TextView) fonts.getChildAt(1)).getText().toString());
        fonts.getChildAt(1).performClick();
        assertNotSame(before, preview.getTypeface());
        ViewGroup textures = row(R.id.img_dlg_texture);
        assertEquals(6, textures.getChildCount());
        textures.getChildAt(2).performClick();
        // A texture is applied as a paint shader, not as a text colour.
        assertNotNull(preview.getPaint().getShader());

        Host.idle(50);
        dialog.findViewById(R.id.tv_action_done).performClick();
        assertFalse(dialog.isShowing());
        ViewGroup frame = editor.findViewById(R.id.mainframe);
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof StickerView);
        // The count starts unset, so a single done makes it 1; adding a text sticker counts toward
        // the interstitial.
        assertEquals(1, AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0));
    }

    @Test
    public void emptyTextKeepsTheOldAndCancelCloses() {
        addText("Hello");
        addText("");
        // Empty input is ignored, so "Hello" stays instead of the preview being cleared.
        assertEquals("Hello", preview.getText().toString());

        dialog.findViewById(R.id.img_dlg_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("Never");
        // Cancel drops the typed "Never"; only add_btn copies text into the preview.
        input.findViewById(R.id.cancel_btn).performClick();
        assertFalse(input.isShowing());
        assertEquals("Hello", preview.getText().toString());
    }

    @Test
    public void sizeBarKeepsTheTextSizeWithin30AndMax() {
        dialog.findViewById(R.id.img_dlg_seekbar).performClick();
        SeekBar size = (SeekBar) ((ViewGroup) dialog.findViewById(R.id.seekbar_linear)).getChildAt(0);
        assertEquals(View.VISIBLE, ((View) size.getParent()).getVisibility());

        // Values below 30 are raised, so 20 ends as 30. The expected values below show setting 95
        // leaves both the bar and the text size at 120.
        size.setProgress(20);
        assertEquals(30, size.getProgress());
        assertEquals(30f, preview.getTextSize(), 0.01f);
        size.setProgress(60);
        assertEquals(60f, preview.getTextSize(), 0.01f);
        size.setProgress(95);
        assertEquals(120, size.getProgress());
        assertEquals(120f, preview.getTextSize(), 0.01f);
    }

    @Test
    public void pickedColourComesBackThroughTheEditorAndReplacesTheTexture() {
        row(R.id.img_dlg_texture).getChildAt(0).performClick();
        assertNotNull(preview.getPaint().getShader());

        dialog.findViewById(R.id.img_dlg_color).performClick();
        // The picker is a fragment. Idling the main looper commits its transaction, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        SimpleColorDialog picker = (SimpleColorDialog) editor.getSupportFragmentManager().findFragmentByTag("COLOR_DIALOG");
        // The swatches are in the first GridLayout found in the picker's views, and the third
        // swatch is clicked.
        GridLayout swatches = find(picker.getDialog().getWindow().getDecorView(), GridLayout.class);
        swatches.getChildAt(2).performClick();

        // The colour comes back through the editor, removes the texture shader and sets the text
        // colour.
        assertNull(preview.getPaint().getShader());
        assertEquals(0xFFF44336, preview.getCurrentTextColor());
    }

    @Test
    public void counterShowsTheCharactersLeftInAccentPastTheLimit() {
        EditText input = dialog.findViewById(R.id.et_bubble_input);
        TextView counter = dialog.findViewById(R.id.tv_show_count);
        // The input is "Hi " plus one surrogate pair. That counts as four characters, not five
        // UTF-16 units, so 100 − 4 = 96 remain.
        input.setText("Hi \uD83D\uDE00");
        assertEquals("96", counter.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), counter.getCurrentTextColor());

        // 101 characters is one over the limit of 100, so the counter shows -1 and switches to the
        // accent colour.
        input.setText(new String(new char[101]).replace('\0', 'a'));
        assertEquals("-1", counter.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent), counter.getCurrentTextColor());
    }

    @Test
    public void backAddsNothingAndTheKeyboardsDoneAddsASticker() throws Exception {
        ViewGroup frame = editor.findViewById(R.id.mainframe);
        int children = frame.getChildCount();
        dialog.findViewById(R.id.tv_back).performClick();
        assertFalse(dialog.isShowing());
        // Back closes the dialog without adding a child to the frame.
        assertEquals(children, frame.getChildCount());

        editor.findViewById(R.id.img_RightR).performClick();
        dialog = editor.getTextInputDialog();
        Host.idle(50);
        ((EditText) dialog.findViewById(R.id.et_bubble_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, frame.getChildCount());

        editor.findViewById(R.id.img_RightR).performClick();
        Host.idle(50);
        // img_done is a third way to add, and each add puts exactly one child on the frame.
        editor.getTextInputDialog().findViewById(R.id.img_done).performClick();
        assertEquals(children + 2, frame.getChildCount());
    }

    private void addText(String text) {
        dialog.findViewById(R.id.img_dlg_text).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText(text);
        input.findViewById(R.id.add_btn).performClick();
        // The input dialog closes on add, even when the text is empty.
        assertFalse(input.isShowing());
    }

    private ViewGroup row(int button) {
        dialog.findViewById(button).performClick();
        // All option rows share this scroll view. Its single child holds the options of the button
        // clicked last.
        ViewGroup scroll = dialog.findViewById(R.id.hr_scrollView);
        assertEquals(View.VISIBLE, scroll.getVisibility());
        return (ViewGroup) scroll.getChildAt(0);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first and returns the first match, or null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
