/*
 * Binds a list of AppModel promotion entries to a RecyclerView, using a row layout chosen by the
 * caller. Each row shows the title and a Glide-loaded logo and plays a zoom_show animation. Taps
 * go through CustomPromotionViewHolder to the context, which must implement AppSelectionListener.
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

class CustomPromotionAdapter(private val context: Context, var apps: List<AppModel>?, private val layoutResId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val clickListener: AppSelectionListener

    init {
        clickListener = context as AppSelectionListener
    }


    override fun getItemCount(): Int {
        // apps is a var and may be null; null counts as zero rows.
        return apps?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CustomPromotionViewHolder) {
            // The safe call gives null only when apps itself is null; an index outside the list
            // still throws.
            val model = apps?.get(position)

            if (model != null) {
                holder.title.text = model.appname
                System.out.print(model.applogo)
                Glide.with(context).load(model.applogo).into(holder.image);

            } else {
                System.out.print("Error occured $model")
            }
            // The animation runs whether or not a model was found, so the image animates even when
            // nothing was loaded into it.
            val anim = AnimationUtils.loadAnimation(context, R.anim.zoom_show)
            holder.image.startAnimation(anim);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent and false applies the parent's layout params without attaching the view,
        // which RecyclerView does itself.
        val v = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        return CustomPromotionViewHolder(this, v)
    }

    companion object {
        @JvmStatic
        val TAG = "CustomPromotionAdapter"
    }

}
