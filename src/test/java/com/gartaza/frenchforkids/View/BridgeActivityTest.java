/*
 * Robolectric tests of the category screen. They cover which cards a category gets and which game
 * screen each opens, the drawing-or-writing dialog for numbers, the close and back exits, and the
 * banner hiding once the "removeAds" preference is set. Started activities are read back from the
 * shadow activity, not really launched.
 */
package com.gartaza.frenchforkids.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaza.frenchforkids.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BridgeActivityTest {

    // The screens that the cards open, in order
    private void assertCards(String category, Class<?>... screens) {
        BridgeActivity bridge = Screens.bridge(category);
        // The card count must equal the number of expected screens, so an extra or missing card
        // fails even if the listed ones open correctly.
        assertEquals(screens.length, ((RecyclerView) bridge.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            Screens.tap(bridge, i);
            // getNextStartedActivity removes and returns the oldest recorded start, so each tap's
            // intent is consumed before the next tap.
            Intent intent = shadowOf(bridge).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The category name must travel on as the "name" extra, since the game screens look up
            // their words with it.
            assertEquals(category, intent.getStringExtra("name"));
        }
    }

    @Test
    public void eachCardOpensItsScreen() {
        BridgeActivity bridge = Screens.bridge("Animaux");
        assertEquals("Animaux", ((TextView) bridge.findViewById(R.id.txtCategoryName)).getText().toString());
        assertEquals(View.VISIBLE, bridge.findViewById(R.id.adView).getVisibility());
        assertCards("Animaux", ShowActivity.class, Writing.class, FindTheWord.class, FindThePic.class);
        // Alphabet gets three cards, with drawing in place of writing and word finding, and Temps
        // lacks the writing card.
        assertCards("Alphabet", ShowActivity.class, MainDraw.class, FindThePic.class);
        assertCards("Temps", ShowActivity.class, FindTheWord.class, FindThePic.class);
    }

    @Test
    public void numbersAskDrawingOrWriting() {
        BridgeActivity bridge = Screens.bridge("Nombres");
        Screens.tap(bridge, 1);
        // Null here shows that the tap on card 1 started nothing directly and only opened a
        // dialog.
        assertNull(shadowOf(bridge).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout1).performClick();
        assertEquals(MainDraw.class.getName(), shadowOf(bridge).getNextStartedActivity().getComponent().getClassName());
        // The same dialog is still reachable after the first choice, so both options are checked
        // from one tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout2).performClick();
        Intent writing = shadowOf(bridge).getNextStartedActivity();
        assertEquals(Writing.class.getName(), writing.getComponent().getClassName());
        assertEquals("Nombres", writing.getStringExtra("name"));
    }

    @Test
    public void closeAndBackFinishAndTheBannerHidesWithoutAds() {
        BridgeActivity bridge = Screens.bridge("Animaux");
        Screens.tap(bridge, 0);
        bridge.findViewById(R.id.close).performClick();
        assertTrue(bridge.isFinishing());
        BridgeActivity back = Screens.bridge("Animaux");
        back.onBackPressed();
        assertTrue(back.isFinishing());

        RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE).edit()
                .putBoolean("removeAds", true).commit();
        assertEquals(View.GONE, Screens.bridge("Animaux").findViewById(R.id.adView).getVisibility());
    }
}
