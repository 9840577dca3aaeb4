/*
 * Checks the store screen against the billing client of this test build: the prices it shows, the
 * flags a purchase writes to the "store" preferences, how owned items are restored, and how an
 * owned item is refused. flags() reads those preferences. dialogMessage() gives the message of the
 * latest AlertDialog, or null when ShadowDialog has none. TestStore.setPaid decides whether a
 * purchase flow succeeds, and it is turned off after every test.
 */
package com.gartaza.frenchforkids.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.TestStore;
import com.gartaza.frenchforkids.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * Not final, because one test replaces it with a new screen to check the restore.
     */
    private StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();

    private SharedPreferences flags() {
        return store.getSharedPreferences("store", 0);
    }

    private String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @After
    public void unpaid() {
        TestStore.setPaid(false);
    }

    @Test
    public void showsThePricesAndAnUnpaidPurchaseSavesNothing() {
        // These are the prices the billing client's catalogue gives for the three skus.
        assertEquals("$1.99", ((TextView) store.findViewById(R.id.store_remove_ads_price)).getText().toString());
        assertEquals("$2.99", ((TextView) store.findViewById(R.id.store_more_price)).getText().toString());
        assertEquals("$3.99", ((TextView) store.findViewById(R.id.store_more_and_ads_price)).getText().toString());
        store.findViewById(R.id.btnMoreAndAds).performClick();
        // An unpaid flow ends cancelled, so no key is written at all.
        assertTrue(flags().getAll().isEmpty());
    }

    @Test
    public void aPaidPurchaseSavesItsFlagsAndIsRestoredLater() {
        TestStore.setPaid(true);
        store.findViewById(R.id.btnNoAds).performClick();
        assertTrue(flags().getBoolean("removeAds", false));
        assertFalse(flags().getBoolean("openNewSubjects", false));
        store.findViewById(R.id.btnMoreAndAds).performClick();
        assertTrue(flags().getBoolean("noAdsMoreSub", false));

        // With the flags wiped, the new screen must rebuild every flag from the purchases the
        // client still reports as owned, openNewSubjects included.
        flags().edit().clear().commit();
        store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertTrue(flags().getBoolean("removeAds", false));
        assertTrue(flags().getBoolean("openNewSubjects", false));
        assertTrue(flags().getBoolean("noAdsMoreSub", false));
    }

    @Test
    public void anOwnedItemIsNotSoldAgain() {
        // Owning both single items is enough to have the combined one refused.
        flags().edit().putBoolean("removeAds", true).putBoolean("openNewSubjects", true).commit();
        store.findViewById(R.id.btnMoreAndAds).performClick();
        assertEquals("You already own this item", dialogMessage());
        // Clearing the recorded dialogs means the next check sees only what btnMore shows, and it
        // shows none.
        ShadowDialog.reset();
        store.findViewById(R.id.btnMore).performClick();
        assertNull(dialogMessage());
    }
}
