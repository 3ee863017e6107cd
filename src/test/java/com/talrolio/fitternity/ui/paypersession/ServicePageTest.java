/*
 * Drives the pay-per-session service screen under Robolectric. open builds the intent a list row
 * would send, starts the activity and waits until the slots header is rendered, and both tests go
 * through it. The first test checks the rendered text for the session, address, price and a slot.
 * The second books a slot as far as the purchase summary and leaves it unpaid, then reopens the
 * page and expects the same slot to raise a pay-first dialog instead of starting an activity.
 * tapSlot serves the booking steps by returning whatever intent the tap started, or null.
 */
package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {

    /** The service page as a row of the pay-per-session list opens it, for the day at position (0 = today). */
    public static ServicePage open(String finderSlug, String serviceSlug, int position) throws Exception {
        // Blanking the stored latitude and longitude makes each open start from the same empty
        // location, whatever an earlier test saved.
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        // position is added to now in days, so 0 is today and 2 the day after tomorrow. The DATE
        // extra is that day as day-month-year without zero padding, so single-digit days and
        // months stay one digit.
        DateTime day = new DateTime().plusDays(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicePage.class)
                .putExtra(ServicePageFragment.getFINDERSLUG(), finderSlug)
                .putExtra(ServicePageFragment.getSERVICESLUG(), serviceSlug)
                .putExtra("DATE", day.getDayOfMonth() + "-" + day.getMonthOfYear() + "-" + day.getYear())
                .putExtra("session_type", "workout-session").putExtra("POSITION", position)
                .putExtra("EventSource", "PPSSRP");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the wait begins.
        ServicePage page = Robolectric.buildActivity(ServicePage.class, intent).setup().get();
        // The wait ends once the rendered text contains the slots header, so callers receive a
        // page whose slot data has been drawn.
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("Available slots"));
        return page;
    }

    @Test
    public void aServicePageShowsTheSessionItsPriceAndTheDaysSlots() throws Exception {
        // Joda numbers Sunday 7. If tomorrow is Sunday (today is Saturday), position 2 opens
        // Monday; on any other day position 1 opens tomorrow.
        Backend.signIn(RuntimeEnvironment.getApplication());
        // the gym runs Monday to Saturday
        ServicePage page = open("iron-temple-gym-andheri-west", "gym-workout",
                new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1);

        // shown flattens the whole view tree into one string, so each check below is a plain
        // substring test.
        String screen = shown(page.getWindow().getDecorView());
        for (String part : new String[]{"Gym Workout", "12 Link Road, Andheri West", "299", "Available slots", "06:00 AM-07:00 AM"}) {
            // The expected part is passed as the assertion message, so a failure names the piece
            // that is missing.
            assertTrue(part, screen.contains(part));
        }
    }

    /** She taps the slot on the page: the summary it starts, or null. */
    private static Intent tapSlot(ServicePage page, String time) {
        // find returns the view that shows the time text, and the loop climbs its parents until it
        // reaches one with a click listener, because the label itself need not be the clickable
        // row.
        View slot = find(page.getWindow().getDecorView(), time);
        while (!slot.hasOnClickListeners()) slot = (View) slot.getParent();
        slot.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so null means the
        // click started nothing.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aSessionLeftUnpaidIsToBePaidBeforeAnotherIsBooked() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        ServicePage page = open("beat-box-zumba-koregaon-park", "zumba-class", 1);
        // Robolectric records started activities without launching them, so the intent the slot
        // tap produced is fed into a new BookingActivity by hand.
        BookingActivity summary = Robolectric.buildActivity(BookingActivity.class, tapSlot(page, "07:00 AM-08:00 AM")).setup().get();
        waitFor(() -> shown(summary.getWindow().getDecorView()).contains("07:00 AM-08:00 AM"));
        ((EditText) summary.findViewById(R.id.name)).setText("Demo User");
        summary.findViewById(R.id.radio_female).performClick();
        summary.findViewById(R.id.proceedBtn).performClick();
        // The PurchaseSummary fragment appearing is the point the test treats as an order made but
        // not yet paid.
        waitFor(() -> summary.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);

        // she leaves it unpaid; on the page again, the slot asks her to pay that one first, and no booking starts
        ServicePage again = open("beat-box-zumba-koregaon-park", "zumba-class", 1);
        // The second tap on the same slot must start no activity; the dialog shown instead must
        // quote the Rs. 199 still owed.
        assertNull(tapSlot(again, "07:00 AM-08:00 AM"));
        AlertDialog payFirst = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(payFirst).getMessage()), shadowOf(payFirst).getMessage().toString().contains("waits for its payment of Rs. 199"));
    }
}
