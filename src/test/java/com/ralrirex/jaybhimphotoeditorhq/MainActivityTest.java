/*
 * Tests the home screen's buttons. Camera and gallery results each decode an image into
 * SharedBitmapHolder.bitmap and, once the main looper idles, start ImagesActivity. Storage and
 * camera permissions are requested one at a time, and a repeated request shows a settings dialog.
 * Collection opens its screen, Rate Us opens the store, and the share menu links to the store.
 * Each test clears FileProvider's cached roots and the shared bitmap, builds a fresh activity and
 * grants permissions through the shadow application.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static com.ralrirex.jaybhimphotoeditorhq.Host.assertOpensStore;
import static com.ralrirex.jaybhimphotoeditorhq.Host.assertStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Native graphics let Bitmap really encode and decode, so the photos the tests write can be read
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private MainActivity activity;

    @Before
    public void start() throws ReflectiveOperationException {
        clearFileProviderRoots();
        // This is a static field, so it is reset to keep another test's bitmap from passing the
        // not-null checks.
        SharedBitmapHolder.bitmap = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during startup before any click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cameraPhotoGoesThroughTheInterstitialToTheFramesList() throws IOException {
        grant(CAMERA, STORAGE);
        activity.findViewById(R.id.btnCamera).performClick();

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The provider's frames path maps to the Photo Frames folder under external storage, which
        // is where the photo is written next.
        assertEquals("content://com.ralrirex.jaybhimphotoeditorhq.provider/frames/IMG.tmp", output.toString());
        writePhoto(new File(Environment.getExternalStorageDirectory(), "Photo Frames/IMG.tmp"), 80, 60);

        // The data intent is null because a camera result relies on the file written to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // The bitmap is set as soon as the result arrives, while the next screen starts only after
        // the looper idles.
        assertNotNull(SharedBitmapHolder.bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(ImagesActivity.class, activity);
    }

    @Test
    public void pickedImageGoesToTheFramesList() throws IOException {
        grant(STORAGE);
        activity.findViewById(R.id.btnGallery).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picked image is handed back as a file URI in the result's data.
        File photo = writePhoto(new File(activity.getCacheDir(), "picked.png"), 40, 30);

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(SharedBitmapHolder.bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(ImagesActivity.class, activity);
    }

    @Test
    public void cancelledCaptureKeepsHome() {
        grant(CAMERA, STORAGE);
        activity.findViewById(R.id.btnCamera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();

        // A cancelled result decodes nothing and starts nothing.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedBitmapHolder.bitmap);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingPermissionsAreAskedForCameraFirstThenStorage() {
        activity.findViewById(R.id.btnCamera).performClick();
        // Only the camera is asked for first, even though both permissions are missing.
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        grant(CAMERA);
        // The result is delivered by hand with request code 100; once the camera is granted,
        // storage is asked for next.
        activity.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permissionAskedBeforeShowsTheSettingsDialog() {
        activity.findViewById(R.id.btnGallery).performClick();
        // The second click comes after a request has already been made without a grant.
        activity.findViewById(R.id.btnGallery).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        // The first click's permission request is recorded as a started ACTION_REQUEST_PERMISSIONS
        // intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The dialog alone shows; no other screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void collectionAndRateUsOpenTheirScreens() {
        activity.findViewById(R.id.btnCollection).performClick();
        assertArrayEquals(new String[]{STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        grant(STORAGE);
        // Collection opens only once storage has been granted.
        activity.findViewById(R.id.btnCollection).performClick();
        assertStarted(GridViewActivity.class, activity);

        activity.findViewById(R.id.btnRateUs).performClick();
        assertOpensStore("com.ralrirex.jaybhimphotoeditorhq", activity);
    }

    @Test
    public void topMenuSharesTheStoreLink() throws ReflectiveOperationException {
        // ShareActionProvider hands its intent to the support library's (package-private) chooser model.
        Method get = Class.forName("android.support.v7.widget.ActivityChooserModel")
                .getMethod("get", Context.class, String.class);
        // The class is package-private, so its static get needs access; it is invoked with a null
        // receiver.
        get.setAccessible(true);
        // share_history.xml is ShareActionProvider's default history file name, under which the
        // menu's model is kept.
        Object model = get.invoke(null, activity, "share_history.xml");
        Method getIntent = model.getClass().getMethod("getIntent");
        getIntent.setAccessible(true);
        Intent share = (Intent) getIntent.invoke(model);

        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Best HD Photo Frames : https://play.google.com/store/apps/details?id=com.ralrirex.jaybhimphotoeditorhq",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** FileProvider keeps its roots for good; each test has its own external storage folder. */
    static void clearFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, and clearing it makes the provider rebuild its roots for this test's
        // storage folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void grant(String... permissions) {
        // Granting on the application makes the activity's permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static File writePhoto(File file, int width, int height) throws IOException {
        // Creates the Photo Frames folder for a camera photo; the return value is ignored.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the bitmap with one colour, so the file holds a valid image.
        bitmap.eraseColor(0xFF4CAF50);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returned so the caller can build a URI for it.
        return file;
    }
}
