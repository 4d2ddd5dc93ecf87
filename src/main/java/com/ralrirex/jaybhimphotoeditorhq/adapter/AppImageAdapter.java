/*
 * Grid adapter that shows one square, center-cropped thumbnail per FileModel, loaded from its file
 * path with Glide. A view the list passes back is reused. Every call resizes and restyles the view
 * before the image load starts, so a recycled cell never keeps stale layout.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel;

import java.io.File;
import java.util.ArrayList;

public final class AppImageAdapter extends BaseAdapter {
    private static BitmapDecoder decoder = new BitmapDecoder((byte) 0);
    private final Activity activity;
    /**
     * Held as passed, not copied, and read live by getCount and getView, so the adapter must be
     * notified after the list changes.
     */
    private final ArrayList<FileModel> filePaths;
    private final int thumbSize;

    public AppImageAdapter(Activity _activity, ArrayList<FileModel> _filePaths, int thumbSize) {
        Intrinsics.checkParameterIsNotNull(_activity, "_activity");
        Intrinsics.checkParameterIsNotNull(_filePaths, "_filePaths");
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
        Intrinsics.checkExpressionValueIsNotNull(obj, "this._filePaths[position]");
        return obj;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // A passed-back view is cast to ImageView, so it must be one this adapter created.
        ImageView simpleImageView = view == null ? new ImageView(this.activity) : (ImageView) view;
        String path = this.filePaths.get(i).getFilePath();
        // A null path throws a NullPointerException here rather than later inside File or Glide.
        if (path == null) {
            Intrinsics.throwNpe();
        }
        BitmapDecoder.decodeSampled(path, this.thumbSize, this.thumbSize);
        simpleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Elevation and camera distance exist only from API 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= 21) {
            simpleImageView.setElevation(20.0f);
            simpleImageView.setCameraDistance((float) (simpleImageView.getWidth() * 10));
        }
        simpleImageView.setLayoutParams(new AbsListView.LayoutParams(this.thumbSize, this.thumbSize));
        RequestManager imageLoader = Glide.with(this.activity);
        String filePath = this.filePaths.get(i).getFilePath();
        if (filePath == null) {
            Intrinsics.throwNpe();
        }
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads.
        imageLoader.load(new File(filePath)).thumbnail(0.1f).into(simpleImageView);
        return simpleImageView;
    }
}
