/*
 * Builds one full-screen page per FileModel for a ViewPager. Each page inflates a layout holding a
 * TouchImageView, loads the file path into it with Glide, and wires its close button to
 * ActivityFinishListener. Pages are added to the container when instantiated and removed when
 * destroyed. The inflated RelativeLayout root also serves as the page key compared in
 * isViewFromObject. The companion getActivity exposes the hosting activity to callers outside the
 * class.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.helper.TouchImageView
import com.ralrirex.jaybhimphotoeditorhq.model.FileModel
import java.util.ArrayList

class FullscreenPagerAdapter(// Declare Variables
        internal var activity: Activity,
        internal var files: ArrayList<FileModel>) : PagerAdapter() {
    internal var inflater: LayoutInflater? = null


    override fun getCount(): Int {
        return files.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the page's root view, so an identity comparison
        // is enough; the cast expects the layout root to be a RelativeLayout.
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Declare Variables
        val imgDisplay: TouchImageView
        val btnClose: Button

        // The inflater is fetched again for each page and kept in the field.
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout = inflater!!.inflate(R.layout.layout_fullscreen_image, container,
                false)

        // Locate the image view in the page layout
        imgDisplay = viewLayout.findViewById<View>(R.id.imgDisplay) as TouchImageView
        // Locate the close button in the page layout

        btnClose = viewLayout.findViewById<View>(R.id.btnClose) as Button

        Glide.with(activity).load(files.get(position).filePath).into(imgDisplay)

        // Capture button clicks
        btnClose.setOnClickListener(ActivityFinishListener(this))


        // Add the page layout to the ViewPager
        (container as ViewPager).addView(viewLayout)

        return viewLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Remove the page layout from the ViewPager
        (container as ViewPager).removeView(`object` as RelativeLayout)

    }

    companion object {
        @JvmStatic
        fun getActivity(adapter: FullscreenPagerAdapter) = adapter.activity
    }
}
