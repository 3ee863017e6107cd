/*
 * Reaches the promo screen the way a user does, through the dashboard's account tab and its promo
 * item, and applies three codes in turn. apply() fills the code field, taps apply, waits for a new
 * alert dialog, reads its message and closes it. balance() reads the wallet balance from the
 * backend, so each answer is checked against the wallet it leaves behind.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromoFragmentTest {

    /**
     * Reads the integer "balance" field of the wallet summary.
     */
    private static int balance() throws Exception {
        return Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt();
    }

    /** Types the code, taps apply and reads the answer the screen shows (then closes it). */
    private static String apply(AccountHolderActivity promo, String code) throws InterruptedException {
        // Dialogs are compared by reference. The wait ends only when a dialog other than the one
        // last shown appears, so the answer to an earlier code is never read again.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) promo.findViewById(R.id.promo_edittext)).setText(code);
        promo.findViewById(R.id.apply_button_promo).performClick();
        assertTrue(AccountTestKit.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(answer).getMessage().toString();
        // Closing the answer leaves the screen ready for the next code.
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    @Test
    public void aPromoCodeFromTheAccountScreenAddsItsCashToHerWalletOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        ActivityController<Dashboard> home = Robolectric.buildActivity(Dashboard.class).setup();
        ((TabLayout) home.get().findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        // Waits until the tab at index 5 has put its promo item on screen.
        assertTrue(AccountTestKit.waitFor(() -> home.get().findViewById(R.id.promo_item) != null));
        home.get().findViewById(R.id.promo_item).performClick();
        // The promo screen is built from the Intent the item started.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<AccountHolderActivity> promoScreen = Robolectric.buildActivity(AccountHolderActivity.class, next).setup();

        assertEquals("The promo code NOSUCHCODE1 is not valid", apply(promoScreen.get(), "NOSUCHCODE1"));
        assertEquals(0, balance());
        // The balance goes from 0 to 250 after the lower-case code, then stays at 250 when the
        // same code in capitals is refused as used. So codes match whatever their case, and the
        // message shows the code in capitals.
        assertEquals("Welcome aboard! Rs. 250 is now in your wallet", apply(promoScreen.get(), "welcome250"));
        assertEquals(250, balance());
        assertEquals("You have already used the code WELCOME250", apply(promoScreen.get(), "WELCOME250"));
        assertEquals(250, balance());
        promoScreen.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
