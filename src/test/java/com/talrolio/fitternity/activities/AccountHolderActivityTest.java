/*
 * Signs the demo user in before each test, then opens AccountHolderActivity on the fragment chosen
 * by the FRAGMENT_NAME extra. The test waits for the profile to show the fetched email and phone,
 * then edits the address in EditProfileFragment. Finally it asks the backend for the customer
 * again to check that the saved address line persisted.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.AccountFragment;
import com.talrolio.fitternity.fragments.EditProfileFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountHolderActivityTest {

    private AccountHolderActivity activity;

    @Before
    public void signIn() throws Exception {
        AccountTestKit.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * The fragment argument is an AccountFragment constant passed as an int extra; setup drives
     * the activity through resume.
     */
    private AccountHolderActivity open(int fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", fragment);
        return Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();
    }

    @Test
    public void aSignedInUserSeesHerProfileAndSavesAnEdit() throws Exception {
        // the phone shown is then the fetched one, and editing waits for the fetched details
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setUserMob(null);
        activity = open(AccountFragment.PROFILE);
        TextView email = activity.findViewById(R.id.profile_email);
        TextView phone = activity.findViewById(R.id.profile_phone);
        // Polls while idling the main looper, and returns a flag rather than failing, so the
        // assertion message can include what the fields showed.
        boolean shown = AccountTestKit.waitFor(() -> "demo@example.com".contentEquals(email.getText())
                && "9876543210".contentEquals(phone.getText()));
        assertTrue("the profile shows " + email.getText() + " " + phone.getText(), shown);

        // The fragment swap happens on the main looper, so the test waits for the container to
        // hold EditProfileFragment before it fills the fields.
        activity.findViewById(R.id.edit_profile).performClick();
        assertTrue(AccountTestKit.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container_account_holder) instanceof EditProfileFragment));
        ((EditText) activity.findViewById(R.id.flat)).setText("12 Sea View");
        ((EditText) activity.findViewById(R.id.pincode)).setText("400053");
        // The wait below for the edit fragment to leave orders the backend read after the save has
        // finished.
        activity.findViewById(R.id.save_update_profile).performClick();

        assertTrue(AccountTestKit.waitFor(() -> !(activity.getSupportFragmentManager()
                .findFragmentById(R.id.container_account_holder) instanceof EditProfileFragment)));
        // Reads back through the backend with the same token rather than from the screen, so this
        // proves the address was stored.
        assertEquals("12 Sea View", Backend.call("GET", "/getcustomerdetail", null)
                .getAsJsonObject("customer").getAsJsonObject("address").get("line1").getAsString());
    }
}
