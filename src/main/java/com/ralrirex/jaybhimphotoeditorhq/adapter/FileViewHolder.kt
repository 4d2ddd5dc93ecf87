/*
 * Keeps a file row's thumbnail and name views and forwards a tap on either to the adapter's
 * UserSelectionListener as the row's position.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.R

class FileViewHolder(private val adapter: FilesAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val image: ImageView = itemView.findViewById(R.id.iv_file_img)
    val name: TextView = itemView.findViewById(R.id.tv_file_name)

    init {
        image.setOnClickListener(this)
        name.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val position = adapterPosition
        Log.e(FilesAdapter.TAG, "onClick: $position")
        // Unlike the other holders, only the index is passed on, not the model at that index.
        adapter.listener.onPositionChanged(position)
    }
}
