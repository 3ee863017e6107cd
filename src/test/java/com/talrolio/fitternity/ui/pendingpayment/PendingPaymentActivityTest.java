/*
 * Checks that an unpaid membership is resumed rather than created again. The test makes an order
 * through NewPaymentTest's helpers and reads its capture data. It then uses resume to go from the
 * vendor page through the pay-first dialog into PendingPaymentActivity. Proceeding there must
 * start NewPayment for the same order number, leave exactly one order in the history, and keep the
 * start date and pending status. resume is public and static so other tests can reach the same
 * screen.
 */
package com.talrolio.fitternity.ui.pendingpayment;

import static com.talrolio.fitternity.activities.BookingActivityTest.idle;
import static com.talrolio.fitternity.activities.BookingActivityTest.shows;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.NewPaymentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PendingPaymentActivityTest {

    @Test
    public void anUnpaidMembershipIsResumedFromTheVendorPageAsTheSameOrder() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        int order = NewPaymentTest.orderOf(NewPaymentTest.toThePaymentPage(NewPaymentTest.vendorPage()));
        // This capture data is the baseline: its start_date is compared with the value read after
        // resuming.
        JsonObject before = Backend.call("GET", "/getcapturedata/" + order, null).getAsJsonObject("data");

        PendingPaymentActivity activity = resume();
        activity.findViewById(R.id.proceedBtn).performClick();
        // peek leaves the intent queued, so the wait does not consume it; the get on the next line
        // then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());

        // The same order id, together with a history of one order, shows that proceeding reused
        // the pending order instead of adding another.
        assertEquals(order, NewPaymentTest.orderOf(payment));
        assertEquals(1, Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").size());
        JsonObject after = Backend.call("GET", "/getcapturedata/" + order, null).getAsJsonObject("data");
        assertEquals(before.get("start_date"), after.get("start_date"));
        assertEquals("pending", after.get("status").getAsString());
    }

    /**
     * The signed-in user's unpaid membership at Iron Temple Gym, resumed as its vendor page offers it:
     * buying there asks to pay it first. The screen, once it shows the order's lines.
     */
    public static PendingPaymentActivity resume() throws Exception {
        VendorPage page = NewPaymentTest.vendorPage();
        NewPaymentTest.buy(page).performClick();
        // The buy tap raises a dialog rather than starting an activity. Its message must quote the
        // Rs. 6000 owed and is also used as the failure text.
        AlertDialog payFirst = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(payFirst).getMessage()), shadowOf(payFirst).getMessage().toString().contains("waits for its payment of Rs. 6000"));
        // The positive button is what leads on to the pending-payment screen; idle runs before the
        // started intent is read from the page's shadow.
        payFirst.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        PendingPaymentActivity activity = Robolectric.buildActivity(PendingPaymentActivity.class, intent).setup().get();
        // Both the PurchaseSummary fragment and the amount inside the container are awaited, so
        // callers get a screen that has loaded the order's lines.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && shows(activity.findViewById(R.id.container), "Rs. 6000"));
        return activity;
    }
}
