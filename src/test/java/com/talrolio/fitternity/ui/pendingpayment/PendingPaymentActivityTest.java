package com.talrolio.fitternity.ui.pendingpayment;

import static com.talrolio.fitternity.activities.BookingActivityTest.shows;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.NewPayment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingPaymentActivityTest {

    @Test
    public void anUnpaidMembershipOrderIsResumedToThePaymentPage() throws Exception {
        PendingPaymentActivity activity = resume(pendingOrder(RuntimeEnvironment.getApplication()));

        activity.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());
    }

    /** The pending payment screen of an order, once it shows the order's lines from the backend. */
    public static PendingPaymentActivity resume(int orderId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PendingPaymentActivity activity = Robolectric.buildActivity(PendingPaymentActivity.class,
                new Intent(app, PendingPaymentActivity.class).putExtra("TRIAL_ID", String.valueOf(orderId))).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && shows(activity.findViewById(R.id.container), "Rs. 6000"));
        return activity;
    }

    /** A membership order of the signed-in demo user left unpaid (3 months at Iron Temple Gym). */
    public static int pendingOrder(Context app) throws Exception {
        Backend.signIn(app);
        JsonObject order = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":5003,\"type\":\"memberships\"}");
        return order.getAsJsonObject("data").get("orderid").getAsInt();
    }
}
