package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.BookingActivityTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.ui.NewPayment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberShipActivityTest {

    @Test
    public void aMembershipBoughtFromTheOlderVendorPageIsOrderedFromItsJoiningDate() throws Exception {
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        View grid = details.findViewById(R.id.membership_grid);
        waitFor(() -> { layout(grid); return find(grid, "Buy") != null; });
        find(grid, "Buy").performClick(); // Gym Workout's row: its 3 months, Rs. 6000

        MemberShipActivity membership = Robolectric.buildActivity(MemberShipActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        String joining = ((TextView) membership.findViewById(R.id.joiningDate_button)).getText().toString();
        membership.findViewById(R.id.submit_button).performClick(); // Book now
        BookingActivity booking = Robolectric.buildActivity(OnlineBookingConfirmationActivity.class, shadowOf(membership).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) booking.findViewById(R.id.name)).length() > 0); // her name, from her profile
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);
        while (shadowOf(booking).getNextStartedActivityForResult() != null) ; // the starts so far, which Robolectric lists there too
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> shadowOf(booking).peekNextStartedActivityForResult() != null);

        assertEquals(NewPayment.class.getName(), shadowOf(booking).getNextStartedActivityForResult().intent.getComponent().getClassName());
        JsonObject order = Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.toString(), 5003, order.get("ratecard_id").getAsInt());
        assertEquals(6000, order.get("amount").getAsInt());
        String joiningDay = joining.substring(joining.lastIndexOf(' ') + 1); // dd-MM-yyyy, today (no batches to pick)
        assertEquals(LocalDate.parse(joiningDay, DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString(), order.get("start_date").getAsString());
    }
}
