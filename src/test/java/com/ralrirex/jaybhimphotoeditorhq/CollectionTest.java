/*
 * Tests write real image files into the Photo Frames folder on external storage with save, which
 * refuses duplicate names. viewerAt opens the viewer at a chosen index, and pager returns its
 * ViewPager so the page, count and position can be read. Together they exercise GridViewActivity
 * and FullScreenViewActivity against the same files.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** J10: the collection grid of saved images and the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same folder the grid lists and the viewer deletes from.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frames");

    @Test
    public void gridListsTheSavedImagesAndATapOpensTheViewerThere() throws Exception {
        save("1.jpg", "2.png", "3.jpg");
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridView images = grid.findViewById(R.id.grid_view);
        assertEquals(3, images.getAdapter().getCount());
        // Three columns and a spacing of 8 match GridConstants.numColumns and gridPadding.
        assertEquals(3, images.getNumColumns());
        assertEquals(8, images.getHorizontalSpacing());

        // Taps index 2, the third image; the viewer must be started with that index and must show
        // it.
        images.performItemClick(null, 2, 2);
        Intent open = Host.assertStarted(FullScreenViewActivity.class, grid);
        assertEquals(2, open.getIntExtra("position", -1));
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, open).setup().get();
        assertEquals(2, pager(viewer).getCurrentItem());

        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }

    @Test
    public void gridTakesImageExtensionsInAnyCaseAndSaysWhenTheFolderIsEmpty() throws Exception {
        // With no folder at all, the grid is empty.
        GridViewActivity noFolder = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        assertEquals(0, ((GridView) noFolder.findViewById(R.id.grid_view)).getAdapter().getCount());

        folder.mkdirs();
        // An existing but empty folder triggers the toast checked next.
        Robolectric.buildActivity(GridViewActivity.class).setup();
        assertEquals("Photo Frames is empty. Please load some images in it !", ShadowToast.getTextOfLatestToast());

        // Only a.JPG, b.Jpeg and c.png count. Extensions match ignoring case, notes.txt has the
        // wrong one, and a file named just jpg has no extension.
        save("a.JPG", "b.Jpeg", "c.png", "notes.txt", "jpg");
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        assertEquals(3, ((GridView) grid.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void viewerPagesWrapAroundAndSharesTheShownImage() throws Exception {
        MainActivityTest.clearFileProviderRoots();
        save("1.jpg", "2.jpg", "3.jpg");
        FullScreenViewActivity viewer = viewerAt(0);
        ViewPager pager = pager(viewer);

        // With three images the buttons wrap: previous from 0 goes to 2, next from 2 goes to 0,
        // then next goes to 1.
        viewer.findViewById(R.id.btnPrevious).performClick();
        assertEquals(2, pager.getCurrentItem());
        viewer.findViewById(R.id.btnNext).performClick();
        assertEquals(0, pager.getCurrentItem());
        viewer.findViewById(R.id.btnNext).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Moving the pager directly must update the activity's position too, since share and
        // delete act on position.
        pager.setCurrentItem(2);
        assertEquals(2, FullScreenViewActivity.getPosition(viewer));
        viewer.findViewById(R.id.btnShare).performClick();
        // The started activity is a chooser, and the share intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shown = FullScreenViewActivity.getFiles(viewer).get(2).getFilePath();
        // The stream is a content URI under the app's provider, built from the shown file's name.
        // It carries a read grant so the receiving app can open it. The text is getShareText's
        // output.
        assertEquals(Uri.parse("content://com.ralrirex.jaybhimphotoeditorhq.provider/frames/" + new File(shown).getName()),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("Best HD Photo Frames : https://play.google.com/store/apps/details?id=com.ralrirex.jaybhimphotoeditorhq",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheShownImageAndTheLastOneClosesTheViewer() throws Exception {
        save("1.jpg", "2.jpg");
        // Starts on the second of two images, so the delete has a neighbour to fall back to.
        FullScreenViewActivity viewer = viewerAt(1);
        String second = FullScreenViewActivity.getFiles(viewer).get(1).getFilePath();

        viewer.findViewById(R.id.btnDelete).performClick();
        // Cancel must leave the file on disk.
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(second).exists());

        viewer.findViewById(R.id.btnDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        Host.click(ask, DialogInterface.BUTTON_POSITIVE);
        assertFalse(ask.isShowing());
        assertFalse(new File(second).exists());
        // One page is left, and position is clamped from 1 to min(1, 0) = 0, with the viewer still
        // open.
        assertEquals(1, pager(viewer).getAdapter().getCount());
        assertEquals(0, pager(viewer).getCurrentItem());
        assertFalse(viewer.isFinishing());

        // Deleting the last remaining image empties the folder and finishes the viewer.
        viewer.findViewById(R.id.btnDelete).performClick();
        Host.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, folder.listFiles().length);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void closeButtonOnAPageFinishesTheViewer() throws Exception {
        save("1.jpg");
        FullScreenViewActivity viewer = viewerAt(0);
        // btnClose lives in each page's layout and is found here through the pager's first child.
        pager(viewer).getChildAt(0).findViewById(R.id.btnClose).performClick();
        assertTrue(viewer.isFinishing());
    }

    private FullScreenViewActivity viewerAt(int position) throws InterruptedException {
        Intent intent = new Intent(context, FullScreenViewActivity.class).putExtra("position", position);
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        Host.idle(50);
        return viewer;
    }

    private static ViewPager pager(FullScreenViewActivity viewer) {
        return viewer.findViewById(R.id.pager);
    }

    private void save(String... names) throws Exception {
        // Each name may appear once; a repeat would overwrite a file and throw off the expected
        // counts.
        Set<String> unique = new HashSet<>();
        for (String name : names) {
            assertTrue(unique.add(name));
            MainActivityTest.writePhoto(new File(folder, name), 30, 20);
        }
    }
}
