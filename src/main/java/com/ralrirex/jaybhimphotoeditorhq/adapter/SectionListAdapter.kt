/*
 * Builds a vertical list of sections, each showing a title, a horizontally scrolling two-row grid
 * of its items, and a "more" button. Each bind puts a fresh AppListAdapter and GridLayoutManager
 * on the section's inner RecyclerView and attaches a SectionClickListener carrying the section's
 * items and title. listener requires the hosting context to implement AppSelectionListener.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralrirex.jaybhimphotoeditorhq.R
import com.ralrirex.jaybhimphotoeditorhq.listener.AppSelectionListener
import com.ralrirex.jaybhimphotoeditorhq.model.EqualSpaceItemDecoration
import com.ralrirex.jaybhimphotoeditorhq.model.SectionDataModel

class SectionListAdapter(private val context: Context, private val sections: List<SectionDataModel>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The hosting context receives the app clicks
    val listener: AppSelectionListener = context as AppSelectionListener


    /**
     * A null sections list counts as empty, so onBindViewHolder never runs in that case and its !!
     * holds.
     */
    override fun getItemCount(): Int = sections?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val sectionViewHolder = holder as SectionViewHolder

        val sectionName = sections!![i].headerTitle
        val singleItems = sections[i].allItemsInSection
        sectionViewHolder.title.text = sectionName
        val adapter = AppListAdapter(context, singleItems)
        sectionViewHolder.recyclerView.setHasFixedSize(true)
        // With HORIZONTAL orientation the span count of 2 gives two rows that scroll sideways.
        val mLayoutManager = GridLayoutManager(
                context, 2,
                GridLayoutManager.HORIZONTAL, false
        )
        sectionViewHolder.recyclerView.layoutManager = mLayoutManager
        sectionViewHolder.recyclerView.adapter = adapter
        val spacing = 10
        // Recycled holders already carry the decoration, so adding it on every bind would stack
        // the spacing again each time.
        if (sectionViewHolder.recyclerView.itemDecorationCount == 0)
            sectionViewHolder.recyclerView.addItemDecoration(EqualSpaceItemDecoration(spacing))
        // The inner list does not take part in nested scrolling with the outer list.
        sectionViewHolder.recyclerView.setNestedScrollingEnabled(false);

        // Replaces any listener left from a previously bound section, so the button always refers
        // to this row's items and title.
        sectionViewHolder.moreButton.setOnClickListener(SectionClickListener(this, singleItems, sectionName))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item, null)

        return SectionViewHolder(this, view)
    }

    companion object {
        /**
         * Gives Java callers a static accessor for the adapter's listener.
         */
        @JvmStatic
        fun getListener(adapter: SectionListAdapter) = adapter.listener
    }
}
