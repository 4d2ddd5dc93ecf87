/*
 * Fills a RecyclerView of app cards from a list of AppModel, binding each card's title and
 * Glide-loaded logo and playing a zoom animation on the logo. The Context passed in also serves as
 * the selection listener, and AppViewHolder reads the adapter's clickListener and appList when a
 * card is tapped.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.listener.AppSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.AppModel

class AppListAdapter(private val context: Context, val appList: List<AppModel>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val clickListener: AppSelectionListener

    init {
        // The cast throws ClassCastException if the context does not implement
        // AppSelectionListener, so the adapter must be built from such a context.
        clickListener = context as AppSelectionListener
    }


    override fun getItemCount(): Int {
        // A null list shows as zero rows.
        return appList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppViewHolder)
        val model = appList!![position]
        if (model != null) {
            holder.title.text = model.appname
            Glide.with(context).load(model.applogo).into(holder.logo)
            val anim = AnimationUtils.loadAnimation(context, R.anim.zoom)

            // Marks the logo with transient state before the animation starts, because
            // RecyclerView will not recycle a view in that state.
            holder.logo.setHasTransientState(true)
            anim.setAnimationListener(AnimationEndResetListener(holder))
            holder.logo.startAnimation(anim)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.card_view_list, null)
        return AppViewHolder(this, v)
    }

}
