package com.talrolio.fitternity.ui;

import static com.talrolio.fitternity.activities.BookingActivityTest.idle;
import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.india.Model.PayuResponse;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity;
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewPaymentTest {

    @Test
    public void aGatewayThatAnswersUnpaidLeavesTheOrderPending() throws Exception {
        int order = PendingPaymentActivityTest.pendingOrder(RuntimeEnvironment.getApplication());
        PendingPaymentActivity summary = PendingPaymentActivityTest.resume(order);
        summary.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(summary).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(summary).getNextStartedActivityForResult().intent;
        NewPayment payment = Robolectric.buildActivity(NewPayment.class, intent).setup().get();
        // what the PayU SDK answers with no saved cards (its servers are out of reach here)
        payment.onPaymentRelatedDetailsResponse(new PayuResponse());

        RecyclerView wallets = payment.findViewById(R.id.firstOptionRecycler);
        layout(wallets);
        assertEquals("Paytm", ((TextView) wallets.getChildAt(0).findViewById(R.id.title)).getText().toString());
        wallets.getChildAt(0).performClick();
        wallets.getChildAt(0).findViewById(R.id.payBtn).performClick();
        idle();

        assertEquals("Transaction cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
        int paid = Integer.parseInt(intent.getStringExtra("ORDER_DATA").replaceAll(".*\"orderid\":(\\d+).*", "$1"));
        assertEquals("pending", Backend.call("GET", "/getcapturedata/" + paid, null)
                .getAsJsonObject("data").get("status").getAsString());
    }
}
