/*
 * Shared steps and tests for the path from a vendor page through the booking form and order
 * summary to the payment page, run with Robolectric against the test backend. The static helpers
 * chain: vendorPage waits for the rate cards, buy finds the first Buy button, toTheSummary fills
 * the form and confirms a start date, and toThePaymentPage or toPayment tap the summary's Proceed
 * and return the for-result intent. The tests check an order bought for another person, the
 * payment options page with an unpaid answer and a wallet linked by OTP, and that retries do not
 * repeat options.
 */
package com.talrolio.fitternity.ui;

import static com.talrolio.fitternity.activities.BookingActivityTest.idle;
import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.BookingActivityTest.shows;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.payu.india.Model.PaymentParams;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.activities.VendorPageTest;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewPaymentTest {

    /** A vendor's page, as a search result opens it, once its rate cards show. */
    public static VendorPage vendorPage(String slug) throws Exception {
        VendorPageTest.noImageHost();
        // The page opens with city and slug extras, as a search result would open it, and setup()
        // runs it through to resumed.
        VendorPage page = Robolectric.buildActivity(VendorPage.class, new Intent(RuntimeEnvironment.getApplication(), VendorPage.class)
                .putExtra("city", "mumbai").putExtra("slug", slug)).setup().get();
        // buy() returns null while the list is not inflated yet, so waitFor polls until it yields
        // a button.
        waitFor(() -> buy(page) != null);
        return page;
    }

    /** The first membership's buy button of a vendor page, its rate cards laid out in full. */
    public static View buy(VendorPage page) {
        RecyclerView rates = page.findViewById(R.id.vpServicesAndRatecardsRV);
        // Null when the list is not inflated yet, so vendorPage's wait tries again.
        if (rates == null) return null;
        // Laid out first so the list's rows exist as child views that find can search.
        layout(rates);
        return find(rates, "Buy");
    }

    /** Iron Temple Gym's. */
    public static VendorPage vendorPage() throws Exception {
        return vendorPage("iron-temple-gym-andheri-west");
    }

    /** Buys the vendor page's first membership up to its order summary, priced there as given. */
    public static BookingActivity toTheSummary(VendorPage page, String price) throws Exception {
        // Robolectric records the started activity but does not launch it, so BookingActivity is
        // built from the intent taken here.
        buy(page).performClick();
        Intent start = shadowOf(page).getNextStartedActivity();
        shadowOf(page).getNextStartedActivityForResult(); // the same start, which Robolectric lists there too
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, start).setup().get();
        waitFor(() -> ((TextView) booking.findViewById(R.id.name)).length() > 0); // her name, from her profile
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick(); // asks for the start date
        // Idling lets the date picker's dialog fragment attach, so findFragmentByTag can find it.
        idle();
        ((DatePickerDialog) booking.getSupportFragmentManager().findFragmentByTag("Datepickerdialog")).getView().findViewById(R.id.mdtp_ok).performClick();
        // The picker's OK accepts its preset date, and this second Proceed moves on to the
        // summary.
        booking.findViewById(R.id.proceedBtn).performClick();
        // Waits both for the summary fragment and for it to show the given price text, such as
        // "Rs. 6000"; a different price never satisfies it.
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && shows(booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView(), price));
        return booking;
    }

    /** Iron Temple Gym's 3 months (Rs. 6000) on to the payment page: the intent the summary started. */
    public static Intent toThePaymentPage(VendorPage page) throws Exception {
        // The price is fixed at Rs. 6000, so the page given must be one whose first membership
        // costs that.
        BookingActivity booking = toTheSummary(page, "Rs. 6000");
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        // The summary starts the payment page for result, so that queue is polled.
        waitFor(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(booking).getNextStartedActivityForResult().intent;
        // The failure message prints the intent and its extras, showing what was started instead.
        assertEquals(payment.toString() + payment.getExtras(), NewPayment.class.getName(), payment.getComponent().getClassName());
        return payment;
    }

    /**
     * The order id inside ORDER_DATA's JSON: the regex keeps the digits after "orderid": and drops
     * the rest, so {"orderid":42,...} gives 42. With no such field the string is left whole and
     * parseInt throws NumberFormatException.
     */
    public static int orderOf(Intent payment) {
        return Integer.parseInt(payment.getStringExtra("ORDER_DATA").replaceAll(".*\"orderid\":(\\d+).*", "$1"));
    }

    /** The booking form's Proceed, its start date, the summary's Proceed: the payment page it starts. */
    public static Intent toPayment(BookingActivity booking) throws InterruptedException {
        // The same steps as the end of toTheSummary, but the form must already be filled in and no
        // price is checked; the payment intent is returned without checking its target.
        booking.findViewById(R.id.proceedBtn).performClick(); // asks for the start date
        idle();
        ((DatePickerDialog) booking.getSupportFragmentManager().findFragmentByTag("Datepickerdialog")).getView().findViewById(R.id.mdtp_ok).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(booking).getNextStartedActivityForResult().intent;
        return payment;
    }

    @Test
    public void aMembershipBoughtForSomeoneElseIsHersOnTheOrder() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        VendorPage page = vendorPage();
        buy(page).performClick();
        Intent start = shadowOf(page).getNextStartedActivity();
        shadowOf(page).getNextStartedActivityForResult(); // the same start, which Robolectric lists there too
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, start).setup().get();
        waitFor(() -> ((TextView) booking.findViewById(R.id.name)).length() > 0); // her name, from her profile
        // When buying for herself, the name comes from the profile and the field is locked.
        assertFalse(booking.findViewById(R.id.name).isEnabled());

        // Choosing the other-person option unchecks radioSelf and unlocks the name, email and
        // phone fields.
        find(booking.getWindow().getDecorView(), "Buying for someone else").performClick();
        assertFalse(((RadioButton) booking.findViewById(R.id.radioSelf)).isChecked());
        EditText name = booking.findViewById(R.id.name);
        EditText email = booking.findViewById(R.id.email);
        EditText phone = booking.findViewById(R.id.phone);
        assertTrue(name.isEnabled() && email.isEnabled() && phone.isEnabled());
        name.setText("Meera Iyer");
        email.setText("meera@example.com");
        phone.setText("9811122233");
        booking.findViewById(R.id.radio_female).performClick();
        // toPayment takes the filled form through the date and the summary to the payment intent.
        Intent payment = toPayment(booking);

        // the member is on the order and the payment page, the buyer still its buyer
        assertEquals(payment.toString() + payment.getExtras(), NewPayment.class.getName(), payment.getComponent().getClassName());
        // Both the order data handed to the payment page and the gateway parameters name the
        // member, not the buyer.
        assertEquals("Meera Iyer", JsonParser.parseString(payment.getStringExtra("ORDER_DATA")).getAsJsonObject().get("firstname").getAsString());
        assertEquals("Meera Iyer", ((PaymentParams) payment.getParcelableExtra("payment_params")).getFirstName());
        // The captured order, fetched by the id parsed from ORDER_DATA, holds the member's email
        // and phone.
        JsonObject order = Backend.call("GET", "/getcapturedata/" + orderOf(payment), null).getAsJsonObject("data");
        assertEquals("meera@example.com", order.get("customer_email").getAsString());
        assertEquals("9811122233", order.get("customer_phone").getAsString());
        // customer_id stays the buyer's own id from /getcustomerdetail, and her order history
        // holds exactly one order.
        assertEquals(Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer").get("_id").getAsInt(), order.get("customer_id").getAsInt());
        assertEquals(1, Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").size());
    }

    @Test
    public void aMembershipReachesThePaymentOptionsAndAGatewayAnswersUnpaid() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        Intent intent = toThePaymentPage(vendorPage());
        // The payment page is built from the intent the summary started.
        NewPayment payment = Robolectric.buildActivity(NewPayment.class, intent).setup().get();
        // the page's own request for the user's options (PayU's servers are out of reach here) comes back to it
        RecyclerView wallets = payment.findViewById(R.id.firstOptionRecycler);
        // Polls until the wallets list has an adapter, the sign that the options have arrived.
        waitFor(() -> wallets.getAdapter() != null);
        assertEquals("Wallet", ((TextView) payment.findViewById(R.id.firstOptionTitle)).getText().toString());
        assertEquals("Credit & Debit Cards", ((TextView) payment.findViewById(R.id.secondOptionTitle)).getText().toString());

        // Laid out so the rows exist as children at positions 0 and 1.
        layout(wallets);
        assertEquals("Paytm", ((TextView) wallets.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The first wallet row is selected and its pay button tapped; idling lets the gateway's
        // answer be handled.
        wallets.getChildAt(0).performClick();
        wallets.getChildAt(0).findViewById(R.id.payBtn).performClick();
        idle();

        // An unpaid answer shows a toast, keeps the page open, and leaves the order pending on the
        // backend.
        assertEquals("Transaction cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
        assertEquals("pending", Backend.call("GET", "/getcapturedata/" + orderOf(intent), null)
                .getAsJsonObject("data").get("status").getAsString());

        // MobiKwik, not linked yet, takes her number and sends its OTP
        waitFor(() -> shows(wallets.getChildAt(1), "Link Account"));
        View mobikwik = wallets.getChildAt(1);
        mobikwik.performClick();
        ((EditText) mobikwik.findViewById(R.id.phoneNumber)).setText("9123456780");
        mobikwik.findViewById(R.id.generateOtp).performClick();
        waitFor(() -> "OTP sent to 9123456780".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("OTP sent to 9123456780", ShadowToast.getTextOfLatestToast());
        // the OTP, as her SMS brings it, typed in: the wallet is linked, its balance shown in place of the link
        ((EditText) mobikwik.findViewById(R.id.pinView)).setText(backend.BackendServer.store().otpFor("mobikwik:9123456780"));
        mobikwik.findViewById(R.id.verify).performClick();
        waitFor(() -> !shows(wallets.getChildAt(1), "Link Account"));
        assertFalse(shows(wallets.getChildAt(1), "Link Account"));
        // A linked wallet leaves its token in shared preferences.
        assertNotNull(SharedPreferenceUtils.getInstance(payment).getMobiKwikToken());
    }

    @Test
    public void retryingThePaymentOptionsListsEachOnce() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        NewPayment payment = Robolectric.buildActivity(NewPayment.class, toThePaymentPage(vendorPage())).setup().get();
        RecyclerView wallets = payment.findViewById(R.id.firstOptionRecycler);
        waitFor(() -> wallets.getAdapter() != null);
        // she taps Retry a few times; each time the page's request comes back to it
        for (int i = 0; i < 3; i++) {
            payment.findViewById(R.id.retry).performClick();
            // The latest dialog right after Retry is taken as its loader, so waiting for it to
            // close lets that retry's request come back before the next tap.
            Dialog loader = ShadowDialog.getLatestDialog();
            waitFor(() -> !loader.isShowing());
        }
        assertEquals("Wallet", ((TextView) payment.findViewById(R.id.firstOptionTitle)).getText().toString());
        assertEquals("Credit & Debit Cards", ((TextView) payment.findViewById(R.id.secondOptionTitle)).getText().toString());
        // After three retries the first two titles are unchanged and the third is empty, so no
        // option group was added again.
        assertEquals("", ((TextView) payment.findViewById(R.id.thirdOptionTitle)).getText().toString());
    }
}
