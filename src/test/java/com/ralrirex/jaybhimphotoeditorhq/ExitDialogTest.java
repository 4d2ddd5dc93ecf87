/*
 * Stores a promotion list through AppPreferences, starts home with PromotionTest.startHome and
 * presses back. The promo dialog's sections, More, rate, close and exit controls are checked in
 * turn. On the rate dialog, the negative button rates, neutral stays and positive finishes.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrirex.jaybhimphotoeditorhq.adapter.SectionViewHolder;
import com.ralrirex.jaybhimphotoeditorhq.model.AppModel;
import com.ralrirex.jaybhimphotoeditorhq.sync.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** J4: back on home shows the promo dialog when online with stored promotions, else the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    /**
     * Two categories: Photo Tools with two apps and Greetings with one, so Greetings is section 1
     * and Name Art is its only app.
     */
    private static final String TWO_CATEGORIES = "{\"Promotion\":["
            + "{\"categeoryname\":\"Photo Tools\",\"customApps\":[{\"appname\":\"Collage Maker\",\"packagename\":\"promo.collage.maker\",\"applogo\":\"\"},"
            + "{\"appname\":\"Photo Blender\",\"packagename\":\"promo.photo.blender\",\"applogo\":\"\"}]},"
            + "{\"categeoryname\":\"Greetings\",\"customApps\":[{\"appname\":\"Name Art\",\"packagename\":\"promo.name.art\",\"applogo\":\"\"}]}]}";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void promoDialogListsCategoriesAndItsButtonsWork() throws Exception {
        MainActivity home = homeWithPromotions(TWO_CATEGORIES);

        Dialog promo = back(home);
        RecyclerView sections = promo.findViewById(R.id.ad_back_recycler);
        assertEquals(2, sections.getAdapter().getItemCount());
        SectionViewHolder greetings = (SectionViewHolder) sections.findViewHolderForAdapterPosition(1);
        assertEquals("Greetings", greetings.getTitle().getText().toString());
        // Rebinding every row must leave exactly one item decoration on the inner list, not one
        // more per bind.
        sections.getAdapter().notifyDataSetChanged();
        greetings = (SectionViewHolder) Host.holderAt(sections, 1);
        assertEquals(1, greetings.getRecyclerView().getItemDecorationCount());
        // More opens AppsActivity with that section's title and its own app list.
        greetings.getMoreButton().performClick();
        Intent more = Host.assertStarted(AppsActivity.class, home);
        assertEquals("Greetings", more.getStringExtra("category"));
        assertEquals("promo.name.art", ((List<AppModel>) more.getSerializableExtra("app_list")).get(0).getPackagename());

        // Rate me opens this app's store page and closes the dialog.
        promo.findViewById(R.id.rateme).performClick();
        Host.assertOpensStore("com.ralrirex.jaybhimphotoeditorhq", home);
        assertFalse(promo.isShowing());

        // Both close controls dismiss the dialog and leave home running; a fresh back press
        // reopens it each time.
        for (int closer : new int[]{R.id.cancelBtn, R.id.iv_back}) {
            promo = back(home);
            promo.findViewById(closer).performClick();
            assertFalse(promo.isShowing());
            assertFalse(home.isFinishing());
        }

        promo = back(home);
        // Exit dismisses the dialog and also finishes home.
        promo.findViewById(R.id.exitBtn).performClick();
        assertFalse(promo.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutPromotionsBackShowsTheRateDialog() throws Exception {
        MainActivity home = PromotionTest.startHome();

        AlertDialog rate = rateDialogAfterBack(home);
        // Negative rates, neutral dismisses and stays, and positive finishes; a fresh dialog is
        // shown before each click.
        Host.click(rate, DialogInterface.BUTTON_NEGATIVE);
        Host.assertOpensStore("com.ralrirex.jaybhimphotoeditorhq", home);

        rate = rateDialogAfterBack(home);
        Host.click(rate, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(rate.isShowing());
        assertFalse(home.isFinishing());

        Host.click(rateDialogAfterBack(home), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineOrPromotionsThatParseToNothingGiveTheRateDialog() throws Exception {
        // An empty string parses to no sections, so the promotions layout stays hidden and back
        // gives the rate dialog.
        MainActivity home = homeWithPromotions("");
        assertEquals(View.GONE, home.findViewById(R.id.customAppLayout).getVisibility());
        rateDialogAfterBack(home);

        home = homeWithPromotions(TWO_CATEGORIES);
        // Valid promotions are not enough offline; the rate dialog still appears.
        Host.goOffline();
        rateDialogAfterBack(home);
    }

    private MainActivity homeWithPromotions(String json) throws InterruptedException {
        // The list goes under the cross-apps key, and the last sync time is stamped with the
        // current time before home starts.
        AppPreferences.putString(context, AppPreferences.getCrossAppsKey(), json);
        AppPreferences.putLong(context, AppPreferences.getLastSyncTimeKey(), System.currentTimeMillis());
        return PromotionTest.startHome();
    }

    private static Dialog back(MainActivity home) throws InterruptedException {
        home.onBackPressed();
        Host.idle(100);
        // Unlike the rate dialog, the promo dialog is checked only after Host.idle(100).
        assertTrue(home.getPromoDialog().isShowing());
        return home.getPromoDialog();
    }

    private static AlertDialog rateDialogAfterBack(MainActivity home) {
        home.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // The title tells this dialog apart from any other AlertDialog that was shown last.
        assertEquals("Rate Our App!", shadowOf(rate).getTitle().toString());
        return rate;
    }
}
