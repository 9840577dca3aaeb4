/*
 * Robolectric tests of the category list. A tap forwards the category's name and picture to
 * BridgeActivity, and the list length and banner depend on two stored purchase flags. Each listed
 * category must have four words, and the up arrow closes the screen.
 */
package com.gartaza.frenchforkids.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.Model.Words;
import com.gartaza.frenchforkids.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    /**
     * Writes both flags before building, so each activity in a test sees the state asked for, and
     * commit makes the write visible at once.
     */
    private CategoriesActivity start(boolean bought) {
        RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE).edit()
                .putBoolean("openNewSubjects", bought).putBoolean("removeAds", bought).commit();
        return Robolectric.buildActivity(CategoriesActivity.class).setup().get();
    }

    @Test
    public void aTapOpensTheCategoryWithItsNameAndImage() {
        CategoriesActivity categories = start(false);
        Screens.tap(categories, 10);
        RecyclerView rv = categories.findViewById(R.id.recyclerView);
        // Child 10 is card 10 only while the list is unscrolled, with the first card as child 0.
        assertEquals("Animals", ((TextView) rv.getChildAt(10).findViewById(R.id.txtTranslate)).getText().toString());
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Animaux", intent.getStringExtra("name"));
        assertEquals(R.drawable.cat, intent.getIntExtra("image", 0));
    }

    @Test
    public void twentyCategoriesWithTheBannerThirtyWithoutOnceBought() {
        CategoriesActivity basic = start(false);
        // Without the flags, 20 categories are listed and the banner shows.
        assertEquals(20, ((RecyclerView) basic.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, basic.findViewById(R.id.adView).getVisibility());

        CategoriesActivity bought = start(true);
        assertEquals(30, ((RecyclerView) bought.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, bought.findViewById(R.id.adView).getVisibility());
        // Reads the activity's list field directly; any name without a case in Words.of throws and
        // fails the test.
        for (CategoriesModel category : bought.categoriesList) {
            assertEquals(4, Words.of(category.getName()).size());
        }
        // Position 29 is the last of the 30 cards.
        Screens.tap(bought, 29);
        assertEquals("Verbes", shadowOf(bought).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void theUpArrowCloses() {
        CategoriesActivity categories = start(false);
        // android.R.id.home is the item id that the action bar's up arrow sends.
        categories.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(categories.isFinishing());
    }
}
