/*
 * Checks the main menu's buttons on a menu that Robolectric builds and runs through create, start
 * and resume for each test. Results are read through started() and dialogView(). started() takes
 * the next intent the menu launched off Robolectric's queue, so each call moves on to the next
 * one, or gives null once none is left. dialogView() finds a view in the most recent dialog.
 * Preferences written in one step are read back by later steps and by a second menu in the same
 * test.
 */
package com.gartaza.frenchforkids.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartaza.frenchforkids.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own freshly started
     * menu.
     */
    private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent started() {
        return shadowOf(menu).getNextStartedActivity();
    }

    private View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void startOpensCategoriesFirstDirectlyThenThroughTheInterstitial() {
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.imgStart).performClick();
        assertEquals(CategoriesActivity.class.getName(), started().getComponent().getClassName());
        // The first Start clears first_time_start, which defaults to true when it is unset.
        assertFalse(menu.getSharedPreferences("firstTime", Context.MODE_PRIVATE).getBoolean("first_time_start", true));

        // A second menu in the same test shares the preferences, so its Start takes the later-run
        // path through the interstitial; the interstitial used in these tests closes as soon as it
        // is shown, so the menu still reaches categories.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        later.findViewById(R.id.imgStart).performClick();
        assertEquals(CategoriesActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAndBackAskBeforeClosing() {
        menu.findViewById(R.id.imgExit).performClick();
        // No dismisses the confirm dialog and leaves the menu running.
        dialogView(R.id.txtNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(menu.isFinishing());

        // Back must raise the same confirm dialog, and Close there finishes the activity.
        menu.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        dialogView(R.id.txtClose).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOnlyWhenSomethingHandlesIt() {
        menu.findViewById(R.id.imgRate).performClick();
        // With nothing registered to handle the store page, the click starts no activity.
        assertNull(started());

        Intent page = new Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse(
                "https://play.google.com/store/apps/details?id=com.gartaza.frenchforkids"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a fake browser with the shadow PackageManager for exactly this intent, so a
        // resolve check on it now finds a handler.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(page, browser);
        menu.findViewById(R.id.imgRate).performClick();
        assertEquals(page.getData(), started().getData());
    }

    @Test
    public void moreAppsSharesContactsAndShowsTheNativeAdOnlyWithAds() {
        menu.findViewById(R.id.imgMore).performClick();
        // The native ad template shows while removeAds is unset.
        assertEquals(View.VISIBLE, dialogView(R.id.my_template).getVisibility());
        dialogView(R.id.lnShare).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("French for Kids\n"));
        dialogView(R.id.lnContact).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());

        // commit writes at once; onResume is then called by hand, so the same menu picks up
        // removeAds and the next dialog hides the ad.
        menu.getSharedPreferences("store", Context.MODE_PRIVATE).edit().putBoolean("removeAds", true).commit();
        menu.onResume();
        menu.findViewById(R.id.imgMore).performClick();
        assertEquals(View.GONE, dialogView(R.id.my_template).getVisibility());
    }

    @Test
    public void theSumGateOpensTheStoreOnlyForTheRightDigit() {
        for (int wrong = 0; wrong < 2; wrong++) {
            menu.findViewById(R.id.btnStore).performClick();
            // The question is three space-separated tokens, such as "7 - 3".
            String[] sum = ((TextView) dialogView(R.id.txtQue)).getText().toString().split(" ");
            // "7 - 3" gives 7 + (-1) * 3 = 4.
            int answer = Integer.parseInt(sum[0]) + (sum[1].equals("+") ? 1 : -1) * Integer.parseInt(sum[2]);
            // On the first pass the digit is the answer; on the second it is the next digit mod
            // 10, so an answer of 4 gives button4 and then button5, and 9 wraps to button0.
            int digit = (answer + wrong) % 10;
            // The button is looked up by its resource name; getIdentifier gives 0 when no id has
            // that name.
            Button button = (Button) dialogView(menu.getResources().getIdentifier("button" + digit, "id", menu.getPackageName()));
            assertEquals(String.valueOf(digit), button.getText().toString());
            button.performClick();
            // Either answer closes the dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Intent store = started();
            // Only the right digit starts StoreActivity; after a wrong one, nothing or some other
            // screen is started.
            assertEquals(wrong == 0, store != null && store.getComponent().getClassName().equals(StoreActivity.class.getName()));
        }
    }
}
