/*
 * Holds one app card's logo and title views and turns a tap on either into an AppSelectionListener
 * callback for that row's AppModel.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.R

class AppViewHolder(private val adapter: AppListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val logo: ImageView
    val title: TextView

    init {
        this.logo = itemView.findViewById(R.id.ad_logo)
        this.title = itemView.findViewById(R.id.ad_title)
        logo.setOnClickListener(this)
        title.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // adapterPosition is read at click time, so the model comes from the row's current
        // position in the adapter's list.
        adapter.clickListener.onAppSelected(adapter.appList!![adapterPosition])
    }
}
