/*
 * Opens FrameEditingActivity through FrameEditingActivityTest.open and exercises the sticker flow.
 * A category button opens a style dialog, and a pick adds a StickerView as the last child of the
 * mainframe. Touches on that sticker move, scale, rotate, flip or delete it. Sticker geometry is
 * read by reflection from the view's private bitmap and matrix. Every touch is followed by a
 * one-pixel draw, because the sticker places its handles while drawing. The seeded ad count
 * decides when the interstitial is used, and the photo view's touch listener shows which view
 * currently owns touches.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.jaybhimphotoeditorhq.adapter.ImageViewHolder;
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** J8: the sticker categories, picking a sticker, the interstitial count, editing stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FrameEditingActivity editor;
    private ViewGroup frame;

    @Before
    public void openEditor() throws Exception {
        // Each test gets a new editor on frame index 0; frame is the container that stickers are
        // added to.
        editor = FrameEditingActivityTest.open(context, 0);
        frame = editor.findViewById(R.id.mainframe);
    }

    @Test
    public void styleDialogListsTheCategoryAndAPickAddsAStickerInEditMode() throws Exception {
        Dialog styles = openStyles(R.id.btn_cake);
        assertEquals("Choose Cake Style", ((TextView) styles.findViewById(R.id.title_text)).getText().toString());
        RecyclerView grid = styles.findViewById(R.id.dialog_recyclerView);
        // There are twenty cake stickers in two columns. Names count from 1, so position 1 is
        // "Cake 2".
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Cake 2", ((ImageViewHolder) grid.findViewHolderForAdapterPosition(1)).getName().getText().toString());
        styles.findViewById(R.id.fab).performClick();
        // The floating button closes the dialog without adding a sticker.
        assertFalse(styles.isShowing());

        StickerView first = pick(R.id.btn_comic, 0);
        assertEquals("Choose Comics Style", lastTitle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A pick closes its dialog and appends the sticker on top of the frame's children.
        assertSame(first, frame.getChildAt(frame.getChildCount() - 1));
        assertTrue(inEdit(first));

        StickerView second = pick(R.id.btn_goggles, 3);
        assertEquals("Choose Goggles Style", lastTitle());
        assertTrue(inEdit(second));
        // Only one sticker is in edit mode at a time, and a new pick takes edit mode from the
        // previous sticker.
        assertFalse(inEdit(first));
        assertEquals(2, FrameEditingActivity.Companion.getStickerViews(editor).size());
    }

    @Test
    public void interstitialShowsEveryFourthUseCountedAcrossPicksAndTheFab() throws Exception {
        // A shown interstitial is no longer loaded, so a false result marks an ad. Each use checks
        // the current count, shows the ad on a multiple of four, and then counts up. Trace: a pick
        // at 3 shows no ad, a pick at 4 shows one, fab closes at 5 to 7 show none, and the fab at
        // 8 shows one, leaving 9 stored.
        AppPreferences.putInt(context, AppPreferences.getAdCountKey(), 3);
        pick(R.id.btn_love, 0);
        assertTrue("no ad at 3", editor.isInterstitialLoaded());
        pick(R.id.btn_love, 1);
        assertFalse("ad at 4", editor.isInterstitialLoaded());
        // Gives the editor time to load the next interstitial, which the checks at 5 to 7 expect
        // to be loaded.
        Host.idle(100);

        for (int count = 5; count < 8; count++) {
            openStyles(R.id.btn_face).findViewById(R.id.fab).performClick();
            assertTrue("no ad at " + count, editor.isInterstitialLoaded());
        }
        openStyles(R.id.btn_face).findViewById(R.id.fab).performClick();
        assertFalse("ad at 8", editor.isInterstitialLoaded());
        assertEquals(9, AppPreferences.getInt(context, AppPreferences.getAdCountKey(), 0));
    }

    @Test
    public void editHandlesMoveScaleTurnFlipAndDelete() throws Exception {
        StickerView sticker = pick(R.id.btn_emoji, 0);
        // The corners come as x,y pairs: [0,1] top-left, [2,3] top-right, [4,5] bottom-left and
        // [6,7] bottom-right. The centre used below is the midpoint of top-left and bottom-right.
        float[] before = corners(sticker);

        // A drag that starts at the centre and moves by (20, 10) must shift every corner by the
        // same amount.
        touch(sticker, MotionEvent.ACTION_DOWN, (before[0] + before[6]) / 2, (before[1] + before[7]) / 2);
        touch(sticker, MotionEvent.ACTION_MOVE, (before[0] + before[6]) / 2 + 20, (before[1] + before[7]) / 2 + 10);
        touch(sticker, MotionEvent.ACTION_UP, 0, 0);
        float[] moved = corners(sticker);
        assertEquals(before[0] + 20, moved[0], 0.01f);
        assertEquals(before[1] + 10, moved[1], 0.01f);

        // The bottom-right handle scales and turns. Pulling it 30 left and 40 down must lengthen
        // the top edge and tilt it off the horizontal.
        touch(sticker, MotionEvent.ACTION_DOWN, moved[6], moved[7]);
        touch(sticker, MotionEvent.ACTION_MOVE, moved[6] - 30, moved[7] + 40);
        touch(sticker, MotionEvent.ACTION_UP, 0, 0);
        float[] turned = corners(sticker);
        assertTrue(side(turned) > side(moved));
        assertTrue(Math.abs(turned[3] - turned[1]) > 1);

        // A tap on the bottom-left handle mirrors the picture about its vertical centre line, so x
        // becomes 2·centreX − x and y stays the same.
        touch(sticker, MotionEvent.ACTION_DOWN, turned[4], turned[5]);
        touch(sticker, MotionEvent.ACTION_UP, 0, 0);
        float[] flipped = corners(sticker);
        float centreX = (turned[0] + turned[6]) / 2;
        assertEquals(2 * centreX - turned[0], flipped[0], 0.5f);
        assertEquals(turned[1], flipped[1], 0.5f);

        // The top-right handle deletes on touch down alone, removing the sticker from both the
        // frame and the editor's list.
        touch(sticker, MotionEvent.ACTION_DOWN, flipped[2], flipped[3]);
        assertEquals(-1, frame.indexOfChild(sticker));
        assertTrue(FrameEditingActivity.Companion.getStickerViews(editor).isEmpty());
    }

    @Test
    public void pinchScalesOnlyWhileTheFingersMoveApart() throws Exception {
        StickerView sticker = pick(R.id.btn_emoji, 0);
        float[] before = corners(sticker);
        float x = (before[0] + before[6]) / 2;
        float y = (before[1] + before[7]) / 2;
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        // Sends ACTION_POINTER_DOWN with pointer index 1 in the bits above
        // ACTION_POINTER_INDEX_SHIFT (8). The two fingers sit 100 px apart on one row.
        twoFingers(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), x, y, 100);
        twoFingers(sticker, MotionEvent.ACTION_MOVE, x, y, 150);
        double once = side(corners(sticker));
        assertTrue(once > side(before));
        // The second move keeps the same 150 px spacing, so the size must not change; only the
        // first move, from 100 to 150, enlarges it.
        twoFingers(sticker, MotionEvent.ACTION_MOVE, x, y, 150);
        assertEquals(once, side(corners(sticker)), 0.01);
    }

    @Test
    public void touchedStickerTakesTheEditAndThePhotoGetsTouchesBackTwoSecondsLater() throws Exception {
        StickerView first = pick(R.id.btn_flower, 0);
        StickerView second = pick(R.id.btn_flower, 1);
        float[] c = corners(first);

        touch(first, MotionEvent.ACTION_DOWN, (c[0] + c[6]) / 2, (c[1] + c[7]) / 2);
        assertTrue(inEdit(first));
        assertFalse(inEdit(second));
        // While a sticker is being touched, the photo view has no touch listener, so the photo
        // cannot be dragged at the same time.
        assertNull(shadowOf((View) editor.findViewById(R.id.img_movable)).getOnTouchListener());

        touch(first, MotionEvent.ACTION_UP, 0, 0);
        // After the finger lifts, 1.5 s is not yet enough. By 2.2 s the listener is back and the
        // sticker has left edit mode, so the hand-back happens between the two.
        Host.idle(1500);
        assertNull(shadowOf((View) editor.findViewById(R.id.img_movable)).getOnTouchListener());
        Host.idle(700);
        assertNotNull(shadowOf((View) editor.findViewById(R.id.img_movable)).getOnTouchListener());
        assertFalse(inEdit(first));

        c = corners(first);
        // Touching the delete corner of a sticker that is not in edit mode must not remove it.
        touch(first, MotionEvent.ACTION_DOWN, c[2], c[3]);
        assertSame(frame, first.getParent());
    }

    private Dialog openStyles(int category) throws InterruptedException {
        editor.findViewById(category).performClick();
        Host.idle(100);
        return ShadowDialog.getLatestDialog();
    }

    private StickerView pick(int category, int position) throws Exception {
        // Runs pending main-thread work first, so the style dialog opened next is the latest one.
        Host.idle(50);
        RecyclerView grid = openStyles(category).findViewById(R.id.dialog_recyclerView);
        ((ImageViewHolder) grid.findViewHolderForAdapterPosition(position)).getImage().performClick();
        StickerView sticker = (StickerView) frame.getChildAt(frame.getChildCount() - 1);
        drawn(sticker);
        return sticker;
    }

    private static String lastTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString();
    }

    private static void touch(StickerView sticker, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Dispatched straight to the sticker, so the frame and the photo never see these events.
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        drawn(sticker);
    }

    private static void twoFingers(StickerView sticker, int action, float x, float y, float apart) {
        sticker.dispatchTouchEvent(FrameEditingActivityTest.twoFingers(SystemClock.uptimeMillis(), action,
                new float[]{x, y, x + apart, y}));
        drawn(sticker);
    }

    /** Handles take touches where the last draw put them. */
    private static void drawn(StickerView sticker) {
        sticker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    /** Top-left, top-right, bottom-left and bottom-right of the sticker's picture on screen. */
    private static float[] corners(StickerView sticker) throws ReflectiveOperationException {
        Bitmap bitmap = field(sticker, "stickerBitmap");
        float[] points = {0, 0, bitmap.getWidth(), 0, 0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight()};
        ((Matrix) field(sticker, "matrix")).mapPoints(points);
        return points;
    }

    private static double side(float[] corners) {
        // Gives the length of the top edge, which grows with scale whatever the rotation.
        return Math.hypot(corners[2] - corners[0], corners[3] - corners[1]);
    }

    static boolean inEdit(StickerView sticker) throws ReflectiveOperationException {
        return StickerTest.<Boolean>field(sticker, "inEdit");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(StickerView sticker, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at StickerView itself, so renaming these fields or moving
        // them to a superclass makes these tests fail with NoSuchFieldException.
        Field field = StickerView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(sticker);
    }
}
