/*
 * Opens the account holder screen on its refer page for a signed-in user. It checks that the
 * referral code the backend returns and the Rs. 250 terms both appear on screen. The code is
 * fetched first, so the assertion compares against the backend's value rather than a fixed string.
 */
package com.talrolio.fitternity.ui.referandearn;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.fragments.AccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnPPSTest {

    @Test
    public void aSignedInUserSeesHerReferralCodeAndTheTerms() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        String code = Backend.call("GET", "/getreferralcode", null).get("referral_code").getAsString();

        Intent intent = new Intent(context, AccountHolderActivity.class);
        // FRAGMENT_NAME chooses which account page the holder activity shows; here it is the refer
        // page.
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REFER);
        intent.putExtra("isReferAndEarnNotif", false);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();

        // Only this wait allows for the code to load; the terms are then read from the same
        // rendered screen without waiting again.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains(code)));
        assertTrue(AccountTestKit.screenText(activity).contains("You get Rs. 250"));
    }
}
