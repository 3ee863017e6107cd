/*
 * Checks that refunding a paid membership credits its price to the wallet. A signed-in account
 * buys the membership. The refund screen is opened for that order, and the refund is confirmed in
 * its dialog. The wallet balance the backend reports must then be higher by exactly the price.
 */
package com.talrolio.fitternity.ui.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MembershipRefundActivityTest {

    @Test
    public void aRefundOfAMembershipGoesToTheWallet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        int order = AccountTestKit.buyPaid(context, 5013, 1); // Sunrise Yoga Studio membership, Rs. 3000
        // The balance is read before the refund so that the final check measures only what the
        // refund adds, whatever the account already held.
        int before = Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt();

        Intent intent = new Intent(context, MembershipRefundActivity.class); // as an order's "refund" action opens it
        // The screen receives the order id as a String, built by concatenating the int that the
        // purchase returned.
        intent.putExtra("ORDER_ID", "" + order);
        MembershipRefundActivity activity = Robolectric.buildActivity(MembershipRefundActivity.class, intent).setup().get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Rs. 3000")));

        activity.findViewById(R.id.refundBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.exit_yes).performClick();
        // The wait ends once some other dialog is the latest one shown, which the test takes as
        // the refund having been answered; without it the balance below could be read too early.
        assertTrue(AccountTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != confirm));

        // The expected balance is the earlier one plus the full 3000, so a partial refund or a
        // double credit fails the test.
        assertEquals(before + 3000, Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt());
    }
}
