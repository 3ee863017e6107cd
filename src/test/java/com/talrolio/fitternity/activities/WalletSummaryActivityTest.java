/*
 * Checks the wallet screen against Backend for a user signed in before each test. A session paid
 * from the wallet must appear in the summary with the current balance, and an add-money payment
 * that comes back cancelled must leave the balance unchanged. balance reads the balance straight
 * from Backend, so the expected values follow whatever the account holds instead of fixed amounts.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.payment.PaymentActivity;
import com.talrolio.fitternity.ui.NewPayment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletSummaryActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        AccountTestKit.signIn(context);
    }

    private int balance() throws Exception {
        return Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt();
    }

    private WalletSummaryActivity openWallet() {
        return Robolectric.buildActivity(WalletSummaryActivity.class, new Intent(context, WalletSummaryActivity.class)).setup().get();
    }

    @Test
    public void aSessionPaidFromTheWalletShowsInTheWalletSummary() throws Exception {
        // Rate card 5032 is captured with wallet set to true, and the success call completes it
        // with no gateway involved.
        String txnid = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":5032,\"wallet\":true}").getAsJsonObject("data").get("txnid").getAsString(); // Rs. 199
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\"}"); // the summary's Proceed: nothing left to pay
        // The expected text is built from the balance after payment, so it matches whatever the
        // account started with.
        String left = "Rs. " + balance();

        WalletSummaryActivity wallet = openWallet();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(wallet).contains("Paid for Zumba Class")));
        assertTrue(AccountTestKit.screenText(wallet).contains(left));
    }

    @Test
    public void addingMoneyLeavesTheWalletAsItIsWhenTheGatewayAnswersUnpaid() throws Exception {
        int before = balance();
        WalletSummaryActivity wallet = openWallet();
        assertTrue(AccountTestKit.waitFor(() -> wallet.findViewById(R.id.addFitCash) != null));
        wallet.findViewById(R.id.addFitCash).performClick();

        // addFitCash starts the add-money screen for a result, which is another
        // WalletSummaryActivity built from that intent.
        Intent addIntent = shadowOf(wallet).getNextStartedActivityForResult().intent;
        WalletSummaryActivity add = Robolectric.buildActivity(WalletSummaryActivity.class, addIntent).setup().get();
        add.findViewById(R.id.presetTwo).performClick();
        add.findViewById(R.id.addMoney).performClick();
        // The gateway screen is also started for a result, and its intent is what the cancelled
        // result is delivered against.
        ShadowActivity.IntentForResult payment = AccountTestKit.waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null)
                ? shadowOf(add).getNextStartedActivityForResult() : null;
        String gateway = payment.intent.getComponent().getClassName(); // the payment screen the order's options choose
        assertTrue(gateway.equals(NewPayment.class.getName()) || gateway.equals(PaymentActivity.class.getName()));

        // RESULT_CANCELED with no data acts as the gateway answering unpaid. The screen must stay
        // open and the balance must equal the one read before.
        shadowOf(add).receiveResult(payment.intent, Activity.RESULT_CANCELED, null);
        assertFalse(add.isFinishing());
        assertEquals(before, balance());
    }
}
