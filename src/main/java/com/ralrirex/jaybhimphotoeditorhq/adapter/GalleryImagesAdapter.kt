/*
 * Shows a list of NaiveUser entries as gallery thumbnails. onCreateViewHolder inflates
 * item_gallery_image into a GalleryImageViewHolder, and onBindViewHolder uses each entry's
 * position to pick a picture from AppUtils.imageResources and shows or hides a lock overlay.
 * Clicks flow from the holder back through listener to the hosting context.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.listener.UserSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.NaiveUser
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils

/**
 * Construction throws ClassCastException unless context implements UserSelectionListener.
 */
class GalleryImagesAdapter(private val context: Context, val images: List<NaiveUser>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The hosting context receives the image clicks
    val listener: UserSelectionListener = context as UserSelectionListener

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = images[position]
        // The cast holds because onCreateViewHolder creates only GalleryImageViewHolder instances.
        val image = holder as GalleryImageViewHolder
        Log.e(TAG,"Sam Images Pos : "+user.position)
        // Both branches set visibility because holders are recycled, so an overlay shown for an
        // earlier row would otherwise carry over. The overlay hides when visibility is true and
        // shows when it is false.
        if(user.visibility)
            image.lockLayout.visibility = View.GONE
        else
            image.lockLayout.visibility = View.VISIBLE
       // DiskCacheStrategy.NONE stops Glide from keeping these images in its disk cache.
       Glide.with(context)
                .load(AppUtils.imageResources.get(user.position))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
               .into(image.logo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int):
            RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_gallery_image, parent, false)
        return GalleryImageViewHolder(this, view)
    }

    companion object {
        @JvmStatic
        val TAG = "ImagesAdapter"
    }
}
