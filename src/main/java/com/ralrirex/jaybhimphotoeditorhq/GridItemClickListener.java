/*
 * Grid item click handler that opens FullScreenViewActivity on the tapped image.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private GridViewActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, FullScreenViewActivity.class);
        // Only the adapter position travels in the intent, under the key position; no path or file
        // object is passed.
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    GridItemClickListener(GridViewActivity activity) {
        this.activity = activity;
    }
}
