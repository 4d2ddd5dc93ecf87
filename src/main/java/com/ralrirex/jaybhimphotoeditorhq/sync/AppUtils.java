/*
 * Process-wide statics and stateless helpers that screens call with their own context or activity.
 * frames and imageResources pair up by index, so adding a frame means adding to both arrays at the
 * same index. textureIds and fontNames stand alone.
 */
package com.ralrirex.jaybhimphotoeditorhq.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.ralrirex.jaybhimphotoeditorhq.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers shared by the screens, and the bundled frames, thumbnails, textures and fonts.
 */
public final class AppUtils {
    /**
     * The file the camera writes to, kept here because the camera result carries no data.
     */
    public static Uri imageUri;

    /**
     * Frames by position; the stored frame list and imageResources use the same positions.
     */
    public static final int[] frames = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
            R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7,
            R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10};

    /**
     * Thumbnail of each frame, at the frame's position.
     */
    public static final int[] imageResources = {R.drawable.thumb_1, R.drawable.thumb_2,
            R.drawable.thumb_3, R.drawable.thumb_4, R.drawable.thumb_5, R.drawable.thumb_6,
            R.drawable.thumb_7, R.drawable.thumb_8, R.drawable.thumb_9, R.drawable.thumb_10};

    /**
     * Six textures, with no paired thumbnail array.
     */
    public static final int[] textureIds = {R.drawable.texture_1, R.drawable.texture_2,
            R.drawable.texture_3, R.drawable.texture_4, R.drawable.texture_5, R.drawable.texture_6};

    /**
     * Font files under assets/font.
     */
    public static final String[] fontNames = {"DejaVuSans-Bold.ttf", "DejaVuSerif-Italic.ttf",
            "DejaVuSansMono.ttf", "DejaVuSansCondensed-Oblique.ttf"};

    private AppUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens this app's store listing, or its web page when no store app answers.
     */
    public static void rateApp(Context context) {
        // The package name serves as the store id, so the same call rates whichever app is running
        // it.
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /**
     * Shows the dialog at once and returns nothing, so callers can't dismiss it later. Cancel's
     * null listener just closes the dialog; OK runs okListener, and a null okListener also just
     * closes it.
     */
    public static void showAlertDialog(Activity activity, String title, String message,
                                       DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .show();
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From Android N the one-argument fromHtml is deprecated, so the flags form runs there.
        // FROM_HTML_MODE_LEGACY gives the same block spacing that older versions get.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Counts characters as the user sees them: an emoji made of two chars counts once.
     */
    public static long countCharacters(CharSequence text) {
        // Example: "hi" plus one emoji has length 4, because the emoji is a surrogate pair, but
        // counts 3. Null text throws at text.length().
        return Character.codePointCount(text, 0, text.length());
    }

    /**
     * Reads the whole asset into memory. try-with-resources closes the stream even when a read
     * throws, and any IOException, including a missing asset reported by open, reaches the caller.
     */
    public static String readAsset(AssetManager assets, String name) throws IOException {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // read returns -1 only at the end. Each write copies just the count read, so a short
            // last chunk adds no stale bytes from the buffer.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoded once at the end, so a multi-byte UTF-8 character split across two 4 KB
            // chunks still comes out whole.
            return out.toString("UTF-8");
        }
    }
}
