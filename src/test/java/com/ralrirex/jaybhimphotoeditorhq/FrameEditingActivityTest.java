/*
 * Opens FrameEditingActivity through open, which stores the bundled frame list, puts a 200 by 150
 * bitmap of solid PHOTO colour into SharedBitmapHolder and passes the frame index as imgframe.
 * Each test then clicks the editor's controls and checks what they leave behind. That covers files
 * in Photo Frames, toasts, started intents, the frame background's resource id, the photo view's
 * transform, the stored frame list and the wallpaper. pinch and twoFingers build multi-touch
 * MotionEvents by hand, and assertColor compares colours with a tolerance of 8 per channel.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ralrirex.jaybhimphotoeditorhq.adapter.GalleryImageViewHolder;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J7: the editor: frame over photo, touch, camera and gallery, frames, save, share, wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditingActivityTest {
    /**
     * Opaque fill colour of the test photo, looked for in the saved capture.
     */
    static final int PHOTO = 0xFF2196F3;
    private final Context context = RuntimeEnvironment.getApplication();
    private FrameEditingActivity editor;
    private ImageView photo;

    @Before
    public void openEditor() throws Exception {
        MainActivityTest.clearFileProviderRoots();
        // Frame 3 is loaded before every test.
        editor = open(context, 3);
        photo = editor.findViewById(R.id.img_movable);
    }

    @Test
    public void showsFrameOverPhotoAndSavesAndSharesTheCapture() throws Exception {
        // getCreatedFromResId shows that the frame background came from AppUtils.frames[3], the
        // frame asked for.
        assertEquals(AppUtils.frames[3], shadowOf(editor.getFrameImage().getBackground()).getCreatedFromResId());
        // The photo view shows the very bitmap held in SharedBitmapHolder, not a copy.
        assertSame(SharedBitmapHolder.bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        editor.findViewById(R.id.save).performClick();
        // Save writes one file, named by digits with a .jpg extension, into Photo Frames.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Photo Frames").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        Bitmap capture = BitmapFactory.decodeFile(saved[0].getPath());
        View frame = editor.findViewById(R.id.mainframe);
        // The capture has the size of mainframe, so it is a picture of that view.
        assertEquals(frame.getWidth(), capture.getWidth());
        assertEquals(frame.getHeight(), capture.getHeight());
        // Five pixels in from the left at mid-height the expected edge colour shows, while the
        // centre shows the photo's PHOTO colour.
        assertColor(0xFF283593, capture.getPixel(5, capture.getHeight() / 2));
        assertColor(PHOTO, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        // The path is passed to the media scanner, and the toast confirms the save.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("Image is Saved in  Photo Frames", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.sharebut).performClick();
        // Share starts a chooser. The shared stream is a content URI from the app's provider with
        // a read grant, and it decodes to an image as wide as mainframe.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralrirex.jaybhimphotoeditorhq.provider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Bitmap shared = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(stream));
        assertEquals(frame.getWidth(), shared.getWidth());
        // The share text is the app's store address.
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrirex.jaybhimphotoeditorhq",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveThatCannotWriteSaysSo() throws Exception {
        // A plain file where the folder should be makes the write fail, which must end in the
        // failure toast.
        new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Photo Frames")).close();
        editor.findViewById(R.id.save).performClick();
        assertEquals("Unable to save Image,Try Again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensBeforeAnyFrameListIsStored() {
        // With no frame list stored yet, the editor still opens and shows frames[1].
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(), null);
        Intent intent = new Intent(context, FrameEditingActivity.class).putExtra("imgframe", 1);
        FrameEditingActivity fresh = Robolectric.buildActivity(FrameEditingActivity.class, intent).setup().get();
        assertEquals(AppUtils.frames[1], shadowOf(fresh.getFrameImage().getBackground()).getCreatedFromResId());
        // The image sync time is expected to be written as 0; reading the -1 default would mean it
        // was never set.
        assertEquals(0, AppPreferences.getLong(context, AppPreferences.getImgSyncTimeKey(), -1));
    }

    @Test
    public void dragMovesAndPinchScalesAndTurnsWithinTheClamps() {
        long t = SystemClock.uptimeMillis();
        // One finger moves from (100, 100) to (130, 140), which moves the photo by (30, 40).
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 130, 140, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 130, 140, 0));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(40f, photo.getTranslationY(), 0.01f);

        // Second finger 50 px right of the first, then the span doubles and turns a quarter.
        pinch(new float[]{100, 100, 150, 100}, new float[]{100, 100, 100, 200});
        // Scale becomes 1 × 2 = 2 and rotation 0 + 90 = 90; the drag above moved the photo but
        // neither scaled nor turned it.
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        assertEquals(90f, photo.getRotation(), 0.01f);

        // A span of 10 to 100 is a factor of 10, which would take scale 2 to 20, but it stops at
        // 10. The finger line flips from pointing right to pointing left, and a half turn from 90
        // ends at -90 (270 is the same angle).
        pinch(new float[]{100, 100, 110, 100}, new float[]{100, 100, 0, 100});
        assertEquals(10f, photo.getScaleX(), 0.01f);
        assertEquals(-90f, photo.getRotation(), 0.01f);

        // A span of 100 to 0.4 is a factor of 0.004. 10 × 0.004 = 0.04 stops at the 0.05 floor,
        // and the line still points right, so rotation stays -90.
        pinch(new float[]{100, 100, 200, 100}, new float[]{100, 100, 100.4f, 100});
        assertEquals(0.05f, photo.getScaleX(), 0.001f);
        assertEquals(-90f, photo.getRotation(), 0.01f);
    }

    @Test
    public void cameraAndGalleryReplaceThePhotoUnrotatedAndCancelKeepsIt() throws Exception {
        // Both permissions are granted up front, so the buttons go straight to their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap before = SharedBitmapHolder.bitmap;
        // A rotation of 45 shows which results reset the photo's turn.
        photo.setRotation(45);

        editor.findViewById(R.id.img_camera).performClick();
        Intent capture = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture keeps both the bitmap and the 45° turn.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertSame(before, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertEquals(45f, photo.getRotation(), 0f);

        editor.findViewById(R.id.img_camera).performClick();
        capture = shadowOf(editor).getNextStartedActivity();
        // The photo is written to Photo Frames/IMG.tmp before the OK result, which carries no
        // data, so the new image has to come from that file.
        MainActivityTest.writePhoto(new File(Environment.getExternalStorageDirectory(), "Photo Frames/IMG.tmp"), 40, 30);
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        Bitmap fromCamera = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertNotSame(before, fromCamera);
        // A new photo comes in unrotated.
        assertEquals(0f, photo.getRotation(), 0f);

        editor.findViewById(R.id.img_gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = MainActivityTest.writePhoto(new File(editor.getCacheDir(), "p.png"), 20, 20);
        // A gallery pick supplies the image as the result's data URI.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotSame(fromCamera, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void frameChooserSwitchesFramesAndUnlocksWithTheVideo() throws Exception {
        editor.findViewById(R.id.loadframes).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView frames = chooser.findViewById(R.id.recyclerView);
        Host.idle(100);
        // Ten entries, one for each AppUtils.frames item.
        assertEquals(10, frames.getAdapter().getItemCount());
        chooser.findViewById(R.id.btn_cancel).performClick();
        assertFalse(chooser.isShowing());

        editor.findViewById(R.id.loadframes).performClick();
        chooser = ShadowAlertDialog.getLatestAlertDialog();
        Host.idle(100);
        // Frame 1 is unlocked, so tapping it closes the chooser and applies frames[1] at once.
        frameAt(chooser, 1).getLogo().performClick();
        assertFalse(chooser.isShowing());
        assertEquals(AppUtils.frames[1], shadowOf(editor.getFrameImage().getBackground()).getCreatedFromResId());

        // Taken before the tap so the test can later finish loading the video and grant the
        // reward.
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(editor);
        editor.findViewById(R.id.loadframes).performClick();
        chooser = ShadowAlertDialog.getLatestAlertDialog();
        Host.idle(100);
        // Frame 4 is locked, so its lock layout shows.
        assertEquals(View.VISIBLE, frameAt(chooser, 4).getLockLayout().getVisibility());
        frameAt(chooser, 4).getLogo().performClick();
        // Accepting the offer before the video has loaded ends in the Something Went Wrong! alert.
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Something Went Wrong!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        video.finishLoading();
        frameAt(chooser, 4).getLogo().performClick();
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Once the video is loaded and the reward granted, frame 4 is applied and the stored frame
        // list records it as visible.
        video.earnReward("frame", 1);
        assertEquals(AppUtils.frames[4], shadowOf(editor.getFrameImage().getBackground()).getCreatedFromResId());
        assertTrue(AppPreferences.getString(context, AppPreferences.getFrameImagesKey())
                .contains("{\"position\":4,\"visibility\":true}"));
    }

    @Test
    public void wallpaperGetsTheWindowSizedCaptureAfterYes() throws Exception {
        editor.findViewById(R.id.setwall).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Set this photo frame as Wallpaper?", shadowOf(ask).getMessage().toString());
        // Declining leaves the system wallpaper unset.
        Host.click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(editor);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        editor.findViewById(R.id.setwall).performClick();
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Accepting sets a wallpaper as large as the window's decor view, not as large as
        // mainframe.
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        View window = editor.getWindow().getDecorView();
        assertEquals(window.getWidth(), wallpaper.getWidth());
        assertEquals(window.getHeight(), wallpaper.getHeight());
        assertEquals("WallPaper Applied Successfully...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerPanelSlidesInAndOut() throws Exception {
        View panel = editor.findViewById(R.id.layout_scroll);
        assertEquals(View.GONE, panel.getVisibility());
        editor.findViewById(R.id.img_LeftR).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        editor.findViewById(R.id.btn_close).performClick();
        // The panel is checked after Host.idle(600), not at once.
        Host.idle(600);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The editor as the frames list opens it: the stored frame list, a photo, a frame. */
    static FrameEditingActivity open(Context context, int frame) throws Exception {
        // The frame list comes from the bundled images.json asset and is stamped as synced now.
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(),
                AppUtils.readAsset(context.getAssets(), "images.json"));
        AppPreferences.putLong(context, AppPreferences.getImgSyncTimeKey(), System.currentTimeMillis());
        // The photo is 200 by 150 and filled with PHOTO, so it is easy to find in a capture.
        SharedBitmapHolder.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        SharedBitmapHolder.bitmap.eraseColor(PHOTO);
        Intent intent = new Intent(context, FrameEditingActivity.class).putExtra("imgframe", frame);
        FrameEditingActivity editor = Robolectric.buildActivity(FrameEditingActivity.class, intent).setup().get();
        Host.idle(100);
        return editor;
    }

    private void pinch(float[] start, float[] end) {
        long t = SystemClock.uptimeMillis();
        // Down with finger 0, pointer-down for finger 1, one move to the end points, then both
        // fingers up in reverse order.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        // 1 << 8 puts pointer index 1 into the action's pointer-index bits.
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), start));
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, end));
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << 8), end));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, end[0], end[1], 0));
    }

    /** Pointers 0 and 1 at xy's two points. */
    static MotionEvent twoFingers(long t, int action, float[] xy) {
        // The default id is 0, so only the second pointer needs its id set.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            // xy is flat: x0, y0, x1, y1.
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Two pointers; the remaining arguments are meta state, button state, x and y precision,
        // device id, edge flags, source and flags.
        return MotionEvent.obtain(t, t, action, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static GalleryImageViewHolder frameAt(AlertDialog chooser, int position) {
        return (GalleryImageViewHolder) Host.holderAt(chooser.findViewById(R.id.recyclerView), position);
    }

    static void assertColor(int expected, int actual) {
        // Checks blue, green and red at shifts 0, 8 and 16, each within 8. Alpha at shift 24 is
        // left out, so 0xFF283593 matches 0xFF2A3590.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 8);
        }
    }
}
