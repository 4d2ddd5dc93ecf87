/*
 * Launches AppsActivity with the two extras a section's More button sends, then checks the title,
 * the grid's item count and a bound row's text. A tap on that row's logo must open the store for
 * that row's own package, and the up button must finish the screen.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralrirex.jaybhimphotoeditorhq.adapter.AppViewHolder;
import com.ralrirex.jaybhimphotoeditorhq.model.AppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** J5: one category's apps; a tap opens the app's store listing. */
@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    @Test
    public void listsTheCategoryAppsAndOpensTheTappedOnesListing() throws Exception {
        // Name Art sits at position 1, so the tap below proves the listener gets the tapped row's
        // app and not the first one.
        ArrayList<AppModel> apps = new ArrayList<>(Arrays.asList(
                new AppModel("Birthday Cards", "promo.birthday.cards", ""),
                new AppModel("Name Art", "promo.name.art", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class)
                .putExtra("app_list", apps).putExtra("category", "Greetings");
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class, intent).setup().get();
        Host.idle(100);

        // The category extra becomes the activity title.
        assertEquals("Greetings", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppViewHolder nameArt = (AppViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Name Art", nameArt.getTitle().getText().toString());

        nameArt.getLogo().performClick();
        Host.assertOpensStore("promo.name.art", activity);

        // android.R.id.home is the up arrow that setDisplayHomeAsUpEnabled turns on.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
