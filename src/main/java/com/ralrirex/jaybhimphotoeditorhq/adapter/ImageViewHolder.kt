/*
 * Keeps a gallery row's image and caption and reports a tap on either to the adapter's
 * IndexChangeListener, passing the resource id stored for that row.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.R

class ImageViewHolder(private val adapter: ImagesAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val image: ImageView = itemView.findViewById(R.id.iv_like_image)
    val name: TextView = itemView.findViewById(R.id.tv_name)

    init {
        image.setOnClickListener(this)
        name.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val position = adapterPosition
        Log.e(ImagesAdapter.TAG, "onClick: $position")
        // Passes the Int from places, the same value the adapter loads into the image, rather than
        // the position.
        adapter.listener.onIndexChanged(adapter.places[position])
    }
}
