/*
 * Launches the gallery screen with an image path and checks two things. First, its grid adapter
 * mirrors AppUtils.imageResources, including when a view is reused. Second, a tapped frame index
 * and the path carry through the started intent, so that the editor's background comes from
 * AppUtils.frames at that index.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: the frames for an image path, and the editor with the tapped frame. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void tappedFrameOpensTheEditorWithThePathAndThatFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the stored frame list with the bundled asset before the activity is built.
        AppPreferences.putString(context, AppPreferences.getFrameImagesKey(),
                AppUtils.readAsset(context.getAssets(), "images.json"));
        Intent intent = new Intent(context, GalleryActivity.class).putExtra("imgpath", "/photos/me.jpg");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        GridView frames = gallery.findViewById(R.id.grid_view);
        assertEquals(AppUtils.imageResources.length, frames.getAdapter().getCount());
        assertEquals(AppUtils.imageResources[2], frames.getAdapter().getItem(2));
        // Passing position 0's view as the convert view checks that the adapter rebinds a reused
        // view to position 1's resource.
        View reused = frames.getAdapter().getView(1, frames.getAdapter().getView(0, null, frames), frames);
        ImageView logo = reused.findViewById(R.id.logo);
        assertEquals(AppUtils.imageResources[1], shadowOf(logo.getDrawable()).getCreatedFromResId());

        // A null view and id 0 show the listener acts on the position alone.
        frames.performItemClick(null, 2, 0);
        Intent edit = Host.assertStarted(FrameEditingActivity.class, gallery);
        assertEquals("/photos/me.jpg", edit.getStringExtra("imgpath"));
        assertEquals(2, edit.getIntExtra("imgframe", -1));
        FrameEditingActivity editor = Robolectric.buildActivity(FrameEditingActivity.class, edit).setup().get();
        // The resource id the background was created from ties index 2 to AppUtils.frames[2].
        assertEquals(AppUtils.frames[2], shadowOf(editor.getFrameImage().getBackground()).getCreatedFromResId());
    }
}
