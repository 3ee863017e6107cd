/*
 * Drives the trial booking flow end to end. It opens the vendor page, taps book trial and builds
 * the slot activity from the captured intent. It then checks how a closed Sunday's "No slots"
 * moves on and picks a free 07:00 AM slot on a later day. It books through BookingActivity and
 * confirms the trial in the backend's upcoming trials. Last, it checks that the reopened vendor
 * page offers a session.
 */
package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.BookTrialTimeSlotFragment;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookTrialSlotActivityTest {

    /** The day page at the position given, shown, once it shows the text. */
    private static View page(BookTrialSlotActivity slots, int position, String text) throws InterruptedException {
        // Page positions are days counted from today, position 0 being today; the matching
        // fragment is found by its DATE argument in dd-MM-yyyy.
        ViewPager pager = slots.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        // A one-element array lets the polling lambda hand back the view it found.
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : slots.getSupportFragmentManager().getFragments()) {
                if (f instanceof BookTrialTimeSlotFragment && f.getView() != null && f.getArguments().getString("DATE")
                        .equals(LocalDate.now().plusDays(position).toString("dd-MM-yyyy")) && find(f.getView(), text) != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aTrialBookedFromTheOlderVendorPageIsListedInHerBookings() throws Exception {
        VendorDetailActivity vendor = VendorPageTest.olderVendorPage(R.id.buy_membership);
        TextView book = vendor.findViewById(R.id.book_trial_vendor);
        waitFor(() -> book.getText().toString().contains("Trial"));
        book.performClick();
        // Robolectric does not start the next activity itself, so the slot screen is built from
        // the intent the click recorded.
        BookTrialSlotActivity slots = Robolectric.buildActivity(BookTrialSlotActivity.class, shadowOf(vendor).getNextStartedActivity()).setup().get();
        shadowOf(vendor).clearNextStartedActivities(); // the memberships list the page opened for Buy membership

        // the gym closes on Sundays: its "No slots" moves on to Monday (past the last tab, the call offer)
        int sunday = DateTimeConstants.SUNDAY - LocalDate.now().getDayOfWeek();
        // Joda numbers Monday 1 to Sunday 7, so the offset is days until Sunday: a Thursday (4)
        // gives 3, and a Sunday gives 0.
        MyMembershipActivityTest.click(page(slots, sunday, "No slots on sunday"), "No slots on sunday");
        // With the offset below 6, the pager must have moved on to the next day, e.g. from 3 to 4.
        // At 6 (today Monday) Sunday is the last tab, so a call-us dialog appears instead.
        if (sunday < 6) assertEquals(sunday + 1, ((ViewPager) slots.findViewById(R.id.viewpager)).getCurrentItem());
        else assertTrue(shown(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("call us on +912200000000"));

        // a trial slot tomorrow (Monday when tomorrow is Sunday), free
        int day = sunday == 1 ? 2 : 1;
        // The day is 1, or 2 when the Sunday offset is 1, so a closed day is never picked.
        View slot = page(slots, day, "07:00 AM");
        assertTrue(shown(slot).contains("Free via"));
        RecyclerView services = slot.findViewById(R.id.slots_recycler), times = slot.findViewById(R.id.recycler_view);
        waitFor(() -> !services.hasPendingAdapterUpdates()); // the day drawn
        MyMembershipActivityTest.click(slot, "07:00 AM");
        waitFor(() -> !times.hasPendingAdapterUpdates()); // its times bound again: the one tapped shows picked, the others not
        // Only the tapped time shows as selected after rebinding.
        assertTrue(find(slot, "07:00 AM").isSelected());
        assertFalse(find(slot, "06:00 PM").isSelected());
        // The booking summary is built from the intent the slot tap recorded.
        BookingActivity summary = Robolectric.buildActivity(BookingActivity.class, shadowOf(slots).getNextStartedActivity()).setup().get();
        waitFor(() -> shown(summary.getWindow().getDecorView()).contains("07:00 AM"));
        ((EditText) summary.findViewById(R.id.name)).setText("Demo User");
        summary.findViewById(R.id.radio_female).performClick();
        summary.findViewById(R.id.proceedBtn).performClick();
        // Peeking leaves the intent in place until the next line consumes and checks it.
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals(Success.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        // Takes the first upcoming trial as the one just booked; "0" is the free amount.
        JsonObject trial = Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").get(0).getAsJsonObject();
        assertEquals("Iron Temple Gym", trial.get("finder_name").getAsString());
        assertEquals("booktrials", trial.get("type").getAsString());
        assertEquals("0", trial.get("amount").getAsString());

        // the page opened again offers a session, her trial there booked (its trials_booked_status)
        VendorDetailActivity again = Robolectric.buildActivity(VendorDetailActivity.class, vendor.getIntent()).setup().get();
        TextView bookAgain = again.findViewById(R.id.book_trial_vendor);
        waitFor(() -> bookAgain.getText().toString().contains("Session"));
        assertEquals("Book a Session", bookAgain.getText().toString());
    }
}
