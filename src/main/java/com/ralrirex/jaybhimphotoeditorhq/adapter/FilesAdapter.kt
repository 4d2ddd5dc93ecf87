/*
 * Shows a list of FileModel entries as rows with the file name and a Glide image loaded from the
 * file path. The context is kept for inflation and image loading and is also cast to the
 * UserSelectionListener that FileViewHolder calls with a tapped row's position.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.listener.UserSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel

class FilesAdapter(mContext: Context, var files: List<FileModel>?, layoutResId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context
    val listener: UserSelectionListener
    private val itemLayoutResId: Int

    init {
        context = mContext
        // Throws ClassCastException at construction if the context does not implement
        // UserSelectionListener.
        listener = context as UserSelectionListener
        // Rows always use the file list item layout
        itemLayoutResId = R.layout.file_list_item
    }

    override fun getItemCount(): Int {
        // files must be set before the RecyclerView asks for a count, since a null list throws
        // here.
        return files!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is FileViewHolder) {
            val model = files?.get(position)

            if (model != null) {
                holder.name.text = model.fileName
                // Loading the path with Glide shows the file's own image as the thumbnail.
                Glide.with(context).load(model.filePath).into(holder.image);
            } else {
                System.out.print("Error occured " + model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(itemLayoutResId, parent, false)
        return FileViewHolder(this, v)
    }

    companion object {

        @JvmStatic
        val TAG = "FilesAdapter"
    }


}
