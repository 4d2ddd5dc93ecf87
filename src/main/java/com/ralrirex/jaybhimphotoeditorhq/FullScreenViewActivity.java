/*
 * Loads the saved images through AppFileHelper into files and pages through them with a ViewPager,
 * starting at position, the index of the image on screen. The listener classes are each handed the
 * activity. They reach files, position and viewPager, which are private, through the static
 * getters and setters. The delete button leads to handleActionClick, whose confirm listener ends
 * in deleteImage, which keeps files, position and the pager in step after a removal.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ralrirex.jaybhimphotoeditorhq.adapter.FullscreenPagerAdapter;
import com.ralrirex.jaybhimphotoeditorhq.helper.AppFileHelper;
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * Pages through the saved images, starting at the "position" extra, with next, previous, share
 * and delete.
 */
public class FullScreenViewActivity extends BaseActivity {
    public static final LogTagHelper logTagHelper = new LogTagHelper((byte) 0);
    private static final String LOG_TAG = "FullScreenViewActivity";
    private ArrayList<FileModel> files = new ArrayList<>();
    private ViewPager viewPager;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        viewPager = (ViewPager) findViewById(R.id.pager);
        files = new AppFileHelper(this).listImageFiles();
        position = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new FullscreenPagerAdapter(this, files));
        // Called after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new FullScreenPageListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new NextClickListener(this));
        findViewById(R.id.btnPrevious).setOnClickListener(new PreviousClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new FullScreenClickListener(this));
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static int getPosition(FullScreenViewActivity activity) {
        return activity.position;
    }

    public static void setPosition(FullScreenViewActivity activity, int position) {
        activity.position = position;
    }

    public static ArrayList<FileModel> getFiles(FullScreenViewActivity activity) {
        return activity.files;
    }

    public static ViewPager getViewPager(FullScreenViewActivity activity) {
        return activity.viewPager;
    }

    public String getShareText() {
        return "Best HD Photo Frames : " + getStoreUrl();
    }

    /**
     * Asks before the shown image is deleted.
     */
    public static void handleActionClick(FullScreenViewActivity activity) {
        // The listeners are created before the dialog exists, so they hold this holder and read
        // element, assigned below, only when a button is clicked.
        Ref.ObjectRef<AlertDialog> dialog = new Ref.ObjectRef<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete Image");
        builder.setMessage("Do you want to delete this image?");
        builder.setPositiveButton("Delete", new DeleteConfirmListener(activity, dialog));
        builder.setNegativeButton("Cancel", new DismissImageDialogListener(dialog));
        dialog.element = builder.create();
        dialog.element.show();
    }

    /**
     * Deletes the shown image and pages through the rest; with none left the screen closes.
     */
    public static void deleteImage(FullScreenViewActivity activity) {
        // The file on disk goes first, found through the entry at position; removing the entry
        // then shifts every later image down one index.
        new File(activity.files.get(activity.position).getFilePath()).delete();
        activity.files.remove(activity.position);
        if (activity.files.isEmpty()) {
            activity.finish();
            return;
        }
        // Keeps position in range: with three images, deleting index 2 leaves two and position
        // becomes min(2, 1) = 1; deleting index 0 keeps 0, which is now the next image.
        activity.position = Math.min(activity.position, activity.files.size() - 1);
        // A fresh adapter makes the pager build its pages again from the shortened list before it
        // jumps to position.
        activity.viewPager.setAdapter(new FullscreenPagerAdapter(activity, activity.files));
        activity.viewPager.setCurrentItem(activity.position);
    }
}
