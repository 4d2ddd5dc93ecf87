/*
 * Keeps a promotion row's image and title and reports a tap on either as the selected AppModel to
 * the adapter's clickListener.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.R

class CustomPromotionViewHolder(private val adapter: CustomPromotionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val image: ImageView = itemView.findViewById(R.id.ad_logo)
    val title: TextView = itemView.findViewById(R.id.ad_title)

    init {
        image.setOnClickListener(this)
        title.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The position is read when the click happens and logged under the adapter's tag before
        // the model is looked up in apps.
        val position = adapterPosition
        Log.e(CustomPromotionAdapter.TAG, "onClick: $position")
        adapter.clickListener.onAppSelected(adapter.apps!![position])
    }
}
