/*
 * Gallery item click handler that logs the tapped position and opens FrameEditingActivity.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    private GalleryActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String message = "Item : " + position;
        Log.e("Ravi", message);
        Intent intent = new Intent(activity, FrameEditingActivity.class);
        // imgpath takes the path GalleryActivity holds at click time, and imgframe the raw adapter
        // position of the tapped item.
        activity.startActivity(intent.putExtra("imgpath", GalleryActivity.getImagePath()).putExtra("imgframe", position));
    }

    GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }
}
