/*
 * Robolectric tests that drive the booking order summary against the test backend: a session or
 * membership is brought to the summary, Proceed is tapped, and the test checks which screen starts
 * next and what it shows. Wallet money is set up first by capturing a wallet top-up and reporting
 * it paid, so the summary can pay fully from the wallet (leading to the success page) or partly
 * (leading to the payment page for the rest). Helpers from other test classes open the vendor page
 * and walk the booking form, and waitFor is used wherever a backend answer arrives asynchronously.
 */
package com.talrolio.fitternity.fragments.booking;

import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.BookingActivityTest.shows;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.payu.india.Model.PaymentParams;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.ui.coupon.CouponList;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.NewPaymentTest;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSummaryTest {

    @Test
    public void aSessionPaidFromTheWalletShowsTheSuccessPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sign-in and the stored name and mobile are set before BookingActivity is built, because
        // setup() below runs its whole start-up in one call.
        Backend.signIn(app);
        SharedPreferenceUtils.getInstance(app).setUserName("Demo User");
        SharedPreferenceUtils.getInstance(app).setUserMob("9876543210");
        ModelToBook toBook = new ModelToBook(app); // a single session at Iron Temple Gym, Rs. 299
        toBook.setType("workout-session");
        toBook.setRateCardId(5002);
        toBook.setServiceId(1001);
        toBook.setFinderId(101);
        toBook.setAmount(299);
        toBook.setSkipShareDetails(true);
        // The DIRECT_SUMMARY and TO_BOOK extras hand the model to the activity, and a single
        // Proceed tap below is then enough to pay, with no date step as in the form flow.
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, new Intent(app, BookingActivity.class)
                .putExtra("DIRECT_SUMMARY", true).putExtra("TO_BOOK", toBook)).setup().get();
        // Polls until mainLayout turns visible, the sign that the summary has loaded from the
        // backend.
        waitFor(() -> activity.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.proceedBtn).performClick(); // the Rs. 500 in the wallet covers it
        // Success is started with startActivity, not for result, so the plain queue is polled;
        // peek leaves the intent queued for getNextStartedActivity to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Success.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so Success is built from
        // it by hand to check its content.
        Success success = Robolectric.buildActivity(Success.class, next).setup().get();
        waitFor(() -> shows(success.findViewById(R.id.fragContainer), "Order successful"));
    }

    @Test
    public void aMembershipPaidFromTheWalletShowsTheBalanceLeft() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        // Rs. 3500 added to her wallet, the top-up paid by the test's own report of the payment
        String txnid = Backend.call("POST", "/walletordercapture", "{\"amount\":3500}").getAsJsonObject("data").get("txnid").getAsString();
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\",\"payment_id\":\"PAY-" + txnid + "\"}");
        // toTheSummary walks the vendor's first membership through the booking form and waits
        // until the summary shows Rs. 3000.
        BookingActivity activity = NewPaymentTest.toTheSummary(NewPaymentTest.vendorPage("sunrise-yoga-studio-bandra-west"), "Rs. 3000");
        // each line once: what she buys (her month) among its lines, its price among the price lines alone
        View summary = activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView();
        // Both summary sections are laid out before their text is read, so their rows are in
        // textOf's output.
        layout(summary.findViewById(R.id.service_summary));
        layout(summary.findViewById(R.id.purchase_summary));
        // Runs of newlines collapse to one, so empty views between labels do not break the
        // substring match below.
        String shown = DashboardTest.textOf(summary).replaceAll("\n+", "\n");
        // split gives length 2 only when "Price\n" appears once and not at the very end:
        // "Price\nRs. 3000\n" yields ["", "Rs. 3000\n"], while a second Price line makes it 3. The
        // first argument prints the whole text if the check fails.
        assertTrue(shown, shown.contains("Duration\n1 month\n") && shown.split("Price\n").length == 2);

        // The wallet covers the whole price here, so Proceed starts Success directly rather than
        // the payment page.
        summary.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Success success = Robolectric.buildActivity(Success.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(success.findViewById(R.id.fragContainer), "Order successful"));
        // The balance assumes the new account's wallet started at zero: 3500 added minus the 3000
        // price leaves the ₹500 shown.
        assertEquals("\u20b9500", ((TextView) success.findViewById(R.id.fitcash_amount)).getText().toString());
    }

    @Test
    public void theKitPopupClosesWhenHerAddressIsSavedWhileSheIsAwayFromTheApp() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        // The address saved on the profile here is what the kit popup offers later, checked below
        // as "14 Hill Road, 400050".
        Backend.call("POST", "/customer/update", "{\"address\":{\"line1\":\"14 Hill Road\",\"pincode\":\"400050\"}}");
        // Forge Crossfit Box's 3 months, with a fitness kit, paid from Rs. 10500 added to her wallet
        String txnid = Backend.call("POST", "/walletordercapture", "{\"amount\":10500}").getAsJsonObject("data").get("txnid").getAsString();
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\",\"payment_id\":\"PAY-" + txnid + "\"}");
        // The 10500 added equals the price the summary must show, so the wallet pays it all and
        // Proceed leads to Success.
        BookingActivity activity = NewPaymentTest.toTheSummary(NewPaymentTest.vendorPage("forge-crossfit-box-baner"), "Rs. 10500");
        activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<Success> success = Robolectric.buildActivity(Success.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The first fragment of Success is taken as the page, and its child fragment manager is
        // polled until the popup has been added there.
        Fragment page = success.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        // The first child is taken as the kit popup; the cast fails the test if it is not a
        // DialogFragment.
        DialogFragment popup = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        assertTrue(shows(popup.getDialog().getWindow().getDecorView(), "14 Hill Road, 400050"));
        // Confirming the address starts the request whose answer is meant to arrive while the
        // activity is stopped.
        BookingSummaryDetailsFragmentTest.find(popup.getDialog().getWindow().getDecorView(), "Send it here").performClick();
        success.pause().stop(); // she leaves the app before the answers come
        // The popup must be removed even while Success is stopped; waitFor keeps polling until
        // isAdded turns false.
        waitFor(() -> !popup.isAdded());
        success.start().resume();
        // After coming back to the foreground, no child fragment remains, so the popup is not
        // shown again on resume.
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aMembershipPaidPartlyFromTheWalletShowsThatPartAndAsksThePaymentPageForTheRest() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        String txnid = Backend.call("POST", "/walletordercapture", "{\"amount\":1000}").getAsJsonObject("data").get("txnid").getAsString();
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\",\"payment_id\":\"PAY-" + txnid + "\"}");
        // 1000 in the wallet against the Rs. 6000 price: 1000 comes off and Rs. 5000 is left to
        // pay.
        BookingActivity activity = NewPaymentTest.toTheSummary(NewPaymentTest.vendorPage(), "Rs. 6000");

        // the summary says what the wallet pays and what is left
        View summary = activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView();
        // All three texts must be on the summary: the wallet line's label, the deduction as -Rs.
        // 1000, and the remaining Rs. 5000.
        assertTrue(shows(summary, "Paid from wallet") && shows(summary, "-Rs. 1000") && shows(summary, "Rs. 5000"));
        summary.findViewById(R.id.proceedBtn).performClick();
        // With money still owed, the payment page is started for result, so the for-result queue
        // is polled, not the plain one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());
        // The gateway parameters carry only the remainder, as a string: 6000 - 1000 = "5000".
        assertEquals("5000", ((PaymentParams) payment.getParcelableExtra("payment_params")).getAmount());
    }

    @Test
    public void anUnknownCouponIsRefusedWithTheServersReason() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        // No wallet top-up here; the coupon is tried on the Rs. 6000 summary.
        BookingActivity activity = NewPaymentTest.toTheSummary(NewPaymentTest.vendorPage(), "Rs. 6000");
        activity.findViewById(R.id.couponLayout).performClick();
        // The coupon screen's for-result start is read straight from the queue, without waiting.
        ShadowActivity.IntentForResult coupons = shadowOf(activity).getNextStartedActivityForResult();
        // CouponList is built from that intent, the code typed, and Apply tapped; its result
        // intent is whatever Apply set.
        CouponList list = Robolectric.buildActivity(CouponList.class, coupons.intent).setup().get();
        ((EditText) list.findViewById(R.id.couponInput)).setText("NOSUCH");
        list.findViewById(R.id.applyCoupon).performClick();
        // Robolectric does not pass a result from one built activity to another, so the list's
        // result is delivered to BookingActivity by hand before the server's answer is awaited.
        shadowOf(activity).receiveResult(coupons.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog's message must match the server's reason text exactly.
        assertEquals("Invalid coupon code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
