/*
 * Click listener bound to one section. On click it passes the item list and section name captured
 * at construction to the AppSelectionListener that SectionListAdapter.getListener returns for the
 * adapter.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.listener.AppSelectionListener;

import java.util.List;

final class SectionClickListener implements View.OnClickListener {
    private SectionListAdapter adapter;
    private List items;
    private String sectionName;

    SectionClickListener(SectionListAdapter adapter, List items, String sectionName) {
        this.adapter = adapter;
        this.items = items;
        this.sectionName = sectionName;
    }

    @Override
    public final void onClick(View view) {
        // Looked up on each click rather than stored, so it reflects what the adapter returns at
        // that moment.
        AppSelectionListener listener = SectionListAdapter.getListener(adapter);
        List items = this.items;
        // Throws before the listener is called if the list or name given to the constructor was
        // null.
        Intrinsics.checkExpressionValueIsNotNull(items, "singleSectionItems");
        String sectionName = this.sectionName;
        Intrinsics.checkExpressionValueIsNotNull(sectionName, "sectionName");
        listener.onAppsSelected(items, sectionName);
    }
}
