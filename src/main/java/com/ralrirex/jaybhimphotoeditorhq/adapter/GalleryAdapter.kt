/*
 * Feeds an AdapterView from an array of drawable resource ids, showing each id's image in the logo
 * ImageView of a gallery_grid_item row; getItem returns the raw id.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.ralrirex.jaybhimphotoeditorhq.R

class GalleryAdapter(mContext: Context, images: Array<Int>) : BaseAdapter() {
    private val context: Context
    private var imageList: Array<Int>

    init {
        context = mContext
        imageList = images
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun getItem(position: Int): Any {
        return imageList[position]
    }

    override fun getItemId(position: Int): Long {
        // All rows share id 0, so the id cannot be used to tell items apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // A reused convertView keeps its layout and gets this position's image.
        if (cv == null) {
            // Inflated with a null parent, so the layout params on the row's XML root are not
            // applied.
            cv = vi.inflate(R.layout.gallery_grid_item, null)
        }
        val imageView = cv!!.findViewById<ImageView>(R.id.logo)
        imageView.setImageResource(imageList[position])
        return cv
    }

}
