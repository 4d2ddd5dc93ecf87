/*
 * Shows a list of drawable resource ids, loaded with Glide, as gallery rows captioned with a
 * shared title and the row's one-based number. The context must implement IndexChangeListener,
 * which ImageViewHolder calls with the tapped row's value.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.listener.IndexChangeListener
import java.util.ArrayList

class ImagesAdapter(private val context: Context, var places: ArrayList<Int>, private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: IndexChangeListener

    init {
        listener = context as IndexChangeListener
    }


    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ImageViewHolder) {
            val p = places[position]

            if (p != null) {
                // The number is one-based: with title "Frame", the third row, at position 2, reads
                // "Frame 3".
                holder.name.text = "$title ${(position + 1)}"
                // Disk caching is turned off for these loads, so Glide keeps no disk copy of them.
                Glide.with(context).load(p).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false)
        return ImageViewHolder(this, v)
    }

    companion object {
        @JvmStatic
        val TAG = "ImagesAdapter"
    }

}
