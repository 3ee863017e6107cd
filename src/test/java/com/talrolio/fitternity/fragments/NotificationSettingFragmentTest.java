/*
 * Drives the notification settings fragment of the account screen. The master switch is turned
 * off, a single box is ticked and the choices are saved. The customer record is then read back
 * from the backend to check that only the ticked choice is stored as 1.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Switch;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingFragmentTest {

    @Test
    public void notificationChoicesAreSavedAtTheBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.NOTIFICATION);
        ActivityController<AccountHolderActivity> screen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
        AccountHolderActivity activity = screen.get();

        CheckBox allOffers = activity.findViewById(R.id.checkBox_allOffer);
        CheckBox nearby = activity.findViewById(R.id.checkBox_near);
        CheckBox reminder = activity.findViewById(R.id.checkBox_reminder);
        Switch all = activity.findViewById(R.id.switch_notification);
        // all off, then one box: the switch comes on with that box alone
        if (!all.isChecked()) {
            all.performClick();
        }
        all.performClick();
        // Switching off clears all three boxes.
        assertFalse(allOffers.isChecked() || nearby.isChecked() || reminder.isChecked());
        allOffers.performClick();
        assertTrue(all.isChecked());
        assertTrue(allOffers.isChecked());
        assertFalse(nearby.isChecked() || reminder.isChecked());
        activity.findViewById(R.id.save_button).performClick();

        // The toast marks the end of the save, so the backend is read only once it holds the new
        // values.
        assertTrue(AccountTestKit.waitFor(() -> "Notification settings saved".equals(ShadowToast.getTextOfLatestToast())));
        com.google.gson.JsonObject stored = Backend.call("GET", "/getcustomerdetail", null)
                .getAsJsonObject("customer").getAsJsonObject("notification");
        // Expected values: all_offers is 1 for the ticked box, and nearby_offers and trials_booked
        // are 0 for the two boxes left clear.
        assertEquals(1, stored.get("all_offers").getAsInt());
        assertEquals(0, stored.get("nearby_offers").getAsInt());
        assertEquals(0, stored.get("trials_booked").getAsInt());
        screen.pause().stop().destroy();
    }
}
