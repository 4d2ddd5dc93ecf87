/*
 * Keeps one section row's title, inner item list and "more" button, which SectionListAdapter fills
 * in on each bind.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralrirex.jaybhimphotoeditorhq.R

class SectionViewHolder(adapter: SectionListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.itemTitle)
    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view_list)
    val moreButton: Button = view.findViewById(R.id.btnMore)
}
