package com.ralrirex.jaybhimphotoeditorhq.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.f_2;
import com.a.a.j_2;
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter that shows one square thumbnail per file, each thumbSize by thumbSize pixels, in
 * the list order.
 */
public final class AppImageAdapter extends BaseAdapter {
    private static BitmapDecoder decoder = new BitmapDecoder((byte) 0);
    private final Activity activity;
    private final ArrayList<FileModel> filePaths;
    private final int thumbSize;

    public AppImageAdapter(Activity _activity, ArrayList<FileModel> _filePaths, int thumbSize) {
        a.d.a.a_2.b(_activity, "_activity");
        a.d.a.a_2.b(_filePaths, "_filePaths");
        this.activity = _activity;
        this.filePaths = _filePaths;
        this.thumbSize = thumbSize;
    }

    @Override
    public final int getCount() {
        return this.filePaths.size();
    }

    @Override
    public final Object getItem(int position) {
        Object obj = this.filePaths.get(position);
        a.d.a.a_2.a(obj, "this._filePaths[position]");
        return obj;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever the list shifts.
        return (long) position;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        a.d.a.a_2.b(viewGroup, "parent");
        // A recycled view is reused as is, so any convertView passed here must be an ImageView.
        ImageView simpleImageView = view == null ? new ImageView(this.activity) : (ImageView) view;
        String path = ((FileModel) this.filePaths.get(i)).getFilePath();
        if (path == null) {
            a.d.a.a_2.a();
        }
        BitmapDecoder.decodeSampled(path, this.thumbSize, this.thumbSize);
        simpleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Elevation and camera distance exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            simpleImageView.setElevation(20.0f);
            // Width is 0 before the view is laid out, which gives a camera distance of 0.
            simpleImageView.setCameraDistance((float) (simpleImageView.getWidth() * 10));
        }
        // AbsListView params are used because the view goes straight into the list or grid parent.
        simpleImageView.setLayoutParams(new AbsListView.LayoutParams(this.thumbSize, this.thumbSize));
        j_2 imageLoader = f_2.a(this.activity);
        String filePath = ((FileModel) this.filePaths.get(i)).getFilePath();
        if (filePath == null) {
            a.d.a.a_2.a();
        }
        imageLoader.a(new File(filePath)).a(0.1f).a(simpleImageView);
        return simpleImageView;
    }
}
