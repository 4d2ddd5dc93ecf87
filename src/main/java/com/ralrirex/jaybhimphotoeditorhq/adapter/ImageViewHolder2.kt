/*
 * Handles taps on an ImagesAdapter2 row: the holder keeps the logo and lock overlay views that the
 * adapter binds, and a logo click passes the tapped item and its current adapterPosition to the
 * adapter's listener.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ralrirex.jaybhimphotoeditorhq.R

class ImageViewHolder2(private val adapter: ImagesAdapter2, itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener{
    val logo = itemView.findViewById<ImageView>(R.id.logo)
    val lockLayout = itemView.findViewById<RelativeLayout>(R.id.lock_layout)

    init { logo.setOnClickListener(this) }

    override fun onClick(view: View) {
        val position = adapterPosition
        Log.e(ImagesAdapter2.TAG,"onClick: "+position)
        adapter.listener.onUserSelected(adapter.images[position],adapterPosition) }
}
