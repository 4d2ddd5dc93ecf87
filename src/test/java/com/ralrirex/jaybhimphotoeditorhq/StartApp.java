/*
 * Walks the app's first-run path screen by screen under Robolectric with native graphics, so views
 * draw real pixels into bitmaps. follow plays the system's part: it takes the intent an activity
 * started and builds the activity that intent names. show renders a root view to a numbered PNG
 * and prints the texts that are visible on it. The shot counter numbers the files in step order.
 * The More step runs only when the promotions dialog is showing after back.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would, under Robolectric: a first-run user taps Get Started,
 * lands on the home screen, presses back and, when the promotions dialog shows, taps its first
 * More. Each screen is saved as target/screens/NN-name.png and its texts are printed. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Incremented before each file name is built, so the first screen is saved as 01-privacy.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        show("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.getstart).performClick();

        MainActivity home = (MainActivity) follow(privacy);
        // Lets posted and delayed work on the home screen run before the screen is drawn.
        Host.idle(3000);
        show("home", home.getWindow().getDecorView());

        home.onBackPressed();
        Host.idle(3000);
        // Captures whichever dialog opened last after back; it does not check that this is the
        // promotions dialog.
        show("exit", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Dialog promo = home.getPromoDialog();
        if (promo != null && promo.isShowing()) {
            ViewGroup sections = promo.findViewById(R.id.ad_back_recycler);
            // Taps More in the first section row, which must start an activity for follow to pick
            // up.
            sections.getChildAt(0).findViewById(R.id.btnMore).performClick();
            Activity apps = follow(home);
            Host.idle(3000);
            show("more", apps.getWindow().getDecorView());
        }
    }

    /** The host's part: starts the activity the given one asked for. */
    private Activity follow(Activity from) {
        // Robolectric gives null when the activity started nothing, and then the next line fails
        // with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component whose class is on the classpath; otherwise it fails with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(String name, View root) throws Exception {
        // The root must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder is relative to the working directory. mkdirs returns false when the folder
        // already exists, and that result is ignored.
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + file + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Visits children depth-first in index order, so texts print in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
