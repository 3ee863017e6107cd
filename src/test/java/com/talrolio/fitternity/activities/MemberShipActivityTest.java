/*
 * Tests buying a membership from the older vendor page through to the payment screen. Robolectric
 * records the intents that activities start instead of launching them. Each next screen
 * (membership, booking confirmation, purchase summary) is therefore built by hand from the intent
 * the previous one started. After the last step the test reads the first order from the backend's
 * order history and checks its rate card, amount and start date against the batch picked. The
 * helpers layout, waitFor and find come from other test classes.
 */
package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.ui.NewPayment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberShipActivityTest {

    @Test
    public void aMembershipBoughtFromTheOlderVendorPageIsOrderedFromTheJoiningDateOfTheBatchPicked() throws Exception {
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        View grid = details.findViewById(R.id.membership_grid);
        // The grid's rows appear only after the data arrives, so each poll lays the grid out again
        // before looking for the button.
        waitFor(() -> { layout(grid); return find(grid, "Buy") != null; });
        find(grid, "Buy").performClick(); // Gym Workout's row: its 3 months, Rs. 6000

        // The membership screen is built from the intent the Buy tap started.
        MemberShipActivity membership = Robolectric.buildActivity(MemberShipActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View batches = membership.findViewById(R.id.recycler_view);
        layout(batches); // a row a weekday, Monday to Saturday, its batches as radio buttons
        // The batch is found within the Friday row's parent, so a batch with the same time on
        // another day cannot match.
        find((View) find(batches, "Friday").getParent(), "07:00 PM-08:00 PM").performClick();
        layout(batches);
        String joining = ((TextView) membership.findViewById(R.id.joiningDate_button)).getText().toString();
        // The joining date is the last space-separated word of the button text, parsed as
        // day-month-year.
        LocalDate friday = LocalDate.parse(joining.substring(joining.lastIndexOf(' ') + 1), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // the next Friday (on a Friday, today or a week on, as the screen's two clock readings fall)
        assertTrue(joining, friday.getDayOfWeek() == DayOfWeek.FRIDAY && !friday.isBefore(LocalDate.now()) && friday.isBefore(LocalDate.now().plusDays(8)));
        membership.findViewById(R.id.submit_button).performClick(); // Book now
        // The built activity is held as BookingActivity, the type the confirmation screen extends.
        BookingActivity booking = Robolectric.buildActivity(OnlineBookingConfirmationActivity.class, shadowOf(membership).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) booking.findViewById(R.id.name)).length() > 0); // her name, from her profile
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        // The summary fragment is added only after the details step is accepted.
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);
        while (shadowOf(booking).getNextStartedActivityForResult() != null) ; // the starts so far, which Robolectric lists there too
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        // peek leaves the start in the queue, so the read below consumes exactly this one.
        waitFor(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);

        assertEquals(NewPayment.class.getName(), shadowOf(booking).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Takes the first order in the history. The whole order's JSON is the message shown if the
        // rate card does not match.
        JsonObject order = Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.toString(), 5003, order.get("ratecard_id").getAsInt());
        assertEquals(6000, order.get("amount").getAsInt());
        // LocalDate.toString gives the ISO form, year-month-day, that the order's start date is
        // compared in.
        assertEquals(friday.toString(), order.get("start_date").getAsString());
    }

    @Test
    public void theMembershipCardsBuyOpensTheMembershipScreenForTheShownCard() throws Exception {
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        View cards = details.findViewById(R.id.viewpager_membership_offers);
        // The offer cards are laid out again on each poll until the card's button exists.
        waitFor(() -> { layout(cards); return find(cards, "Buy membership") != null; });
        find(cards, "Buy membership").performClick();

        Intent started = shadowOf(details).getNextStartedActivity();
        // The started intent carries the shown card as a parcelable under "memberShipObject", and
        // its name identifies which card was bought.
        assertEquals("Gym Workout", ((MembershipBookingObject) started.getParcelableExtra("memberShipObject")).getMembershipAndOffersModel().getName());
        MemberShipActivity membership = Robolectric.buildActivity(MemberShipActivity.class, started).setup().get();
        View batches = membership.findViewById(R.id.recycler_view);
        layout(batches);
        // The check is limited to the Saturday row, in the same way as the Friday batch above.
        assertNotNull(find((View) find(batches, "Saturday").getParent(), "06:00 AM-07:00 AM"));
    }
}
