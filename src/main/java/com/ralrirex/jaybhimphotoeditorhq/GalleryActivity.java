/*
 * Fills a two-column grid from GalleryImageLoader's list and hands taps to
 * GalleryItemClickListener. The image path and the boxed thumbnail copy live in static fields,
 * shared by every instance and read through the static getters. Each onCreate overwrites imagePath
 * with its own extra, or with null when the extra is absent.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.os.Bundle;
import android.widget.GridView;

import com.ralrirex.jaybhimphotoeditorhq.adapter.GalleryAdapter;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

/**
 * Shows the frames for the image named by the "imgpath" extra; a tap opens it in the editor
 * with that frame.
 */
public class GalleryActivity extends BaseActivity {
    public static final GalleryImageLoader companion = new GalleryImageLoader((byte) 0);
    /**
     * Boxed copy of AppUtils.imageResources, filled in the static block with the same length and
     * order, so index i is thumbnail i.
     */
    private static final Integer[] frames = new Integer[AppUtils.imageResources.length];
    private static String imagePath;

    static {
        for (int i = 0; i < frames.length; i++) {
            frames[i] = AppUtils.imageResources[i];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view);
        imagePath = getIntent().getStringExtra("imgpath");
        GridView gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setNumColumns(2);
        gridView.setAdapter(new GalleryAdapter(this, GalleryImageLoader.getGalleryImages(companion)));
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }

    public static Integer[] getFrames() {
        return frames;
    }

    public static String getImagePath() {
        return imagePath;
    }
}
