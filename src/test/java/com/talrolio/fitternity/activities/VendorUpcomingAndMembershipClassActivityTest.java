/*
 * Buys the gym's workout session by each route the older vendor page offers, and checks that a
 * chosen membership stays shown after the activity is recreated. bought is the shared tail of
 * every purchase. It fills the booking form, optionally applies a coupon, passes through the
 * PurchaseSummary fragment to the payment screen, and then checks the order Backend captured for
 * the order id in the payment intent. buysTheEveningClassTwoDaysOn picks the day tab and the 06:00
 * PM slot on the class screen and hands the started intent to bought. shown and waitFor come from
 * VendorPageTest, layout from BookingActivityTest and find from BookingSummaryDetailsFragmentTest.
 */
package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.adapters.ViewPagerSetUpAdapter;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.NewPaymentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VendorUpcomingAndMembershipClassActivityTest {

    /** The booking a class's Book now started, through its summary to the payment page, with a coupon typed on the form if one is given: the order the stand-in stored. */
    private static JsonObject bought(Class<? extends BookingActivity> screen, Intent start, String slot, String coupon) throws Exception {
        // The intent must target the expected screen class, so a wrong navigation fails here
        // rather than in a later wait.
        assertEquals(screen.getName(), start.getComponent().getClassName());
        BookingActivity booking = Robolectric.buildActivity(screen, start).setup().get();
        waitFor(() -> shown(booking.getWindow().getDecorView()).contains(slot));
        booking.findViewById(R.id.radio_female).performClick();
        if (coupon != null) { // the class screen's banner advertises 10% off with it
            ((EditText) booking.findViewById(R.id.promo_edittext)).setText(coupon);
            booking.findViewById(R.id.apply_button_promo).performClick();
            waitFor(() -> ((TextView) booking.findViewById(R.id.message)).getText().length() > 0);
            // Worked number: 10% of 299 is 29.9, shown as ₹ 29 discounted, so the captured amount
            // checked below is 299 - 29 = 270.
            assertEquals("\u20B9 29 discounted.", ((TextView) booking.findViewById(R.id.message)).getText().toString());
        }
        booking.findViewById(R.id.proceedBtn).performClick();
        // The summary must show Rs. 299 whether or not a coupon was applied.
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && shown(booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView()).contains("Rs. 299"));
        // The summary has its own proceedBtn, so the button is looked up in the fragment's view.
        // The activity's findViewById could instead return the form's button.
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null
                && NewPayment.class.getName().equals(shadowOf(booking).peekNextStartedActivity().getComponent().getClassName()));
        // NewPaymentTest.orderOf reads the order id from the payment intent, and /getcapturedata
        // returns what was captured for that order.
        JsonObject order = Backend.call("GET", "/getcapturedata/" + NewPaymentTest.orderOf(shadowOf(booking).getNextStartedActivity()), null).getAsJsonObject("data");
        assertEquals("Gym Workout", order.get("service_name").getAsString());
        assertEquals(coupon == null ? 299 : 270, order.get("amount").getAsInt());
        assertEquals("workout-session", order.get("booking_type").getAsString());
        assertEquals(slot, order.get("schedule_slot").getAsString());
        return order;
    }

    @Test
    public void aClassPickedInTheOlderVendorPagesViewAllClassesIsBoughtAsASession() throws Exception {
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        // The page counts as filled once the service name appears, so the view more button is
        // present.
        waitFor(() -> shown(details.getWindow().getDecorView()).contains("Gym Workout")); // the page filled
        details.findViewById(R.id.vendor_upcoming_classes_more).performClick();
        buysTheEveningClassTwoDaysOn(Robolectric.buildActivity(VendorUpcomingAndMembershipClassActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get(), "AXFC3RG");
    }

    /** On the class screen, buys the 06:00 PM class two days on (three from a Friday: the gym closes on Sundays). */
    private static void buysTheEveningClassTwoDaysOn(VendorUpcomingAndMembershipClassActivity classes, String coupon) throws Exception {
        Calendar day = Calendar.getInstance();
        // ahead is both the day offset and the tab index, so tab 0 is today.
        int ahead = day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2;
        day.add(Calendar.DATE, ahead);
        TabLayout.Tab tab = ((TabLayout) classes.findViewById(R.id.tabs)).getTabAt(ahead);
        // The tab shows day, weekday and month on three lines in upper case, compared with the
        // default-locale format of the same date.
        assertEquals(new SimpleDateFormat("dd\nEEE\nMMMM").format(day.getTime()).toUpperCase(), shown(tab.getCustomView()).trim());
        // The click goes to the tab's own view, the one a user would tap.
        tab.view.performClick();
        ViewPagerSetUpAdapter days = (ViewPagerSetUpAdapter) ((ViewPager) classes.findViewById(R.id.viewpager)).getAdapter();
        // The view pager creates each day's view lazily, and list rows appear only after layout,
        // so every poll lays the page out before searching it.
        waitFor(() -> {
            View page = days.getItem(ahead).getView();
            if (page != null) layout(page);
            return page != null && find(page, "06:00 PM-07:00 PM") != null;
        });
        ((View) find(days.getItem(ahead).getView(), "06:00 PM-07:00 PM").getParent()).findViewById(R.id.buy_button).performClick();

        JsonObject order = bought(BookingActivity.class, shadowOf(classes).getNextStartedActivity(), "06:00 PM-07:00 PM", coupon);
        // The captured date must be the tab's date, formatted in Locale.US like the app's booking
        // dates.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()), order.get("schedule_date").getAsString());
    }

    @Test
    public void aClassPickedThroughTheOlderVendorPagesViewAllServicesIsBought() throws Exception {
        // The same purchase reached through the service list under view_all_upper, with no coupon.
        buysTheEveningClassTwoDaysOn(Robolectric.buildActivity(VendorUpcomingAndMembershipClassActivity.class,
                gymWorkoutUnderViewAll(R.id.view_all_upper)).setup().get(), null);
    }

    /** On the older vendor page, the given view all tapped and then Gym Workout in its list: the intent the list starts. */
    private static Intent gymWorkoutUnderViewAll(int viewAll) throws Exception {
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        waitFor(() -> shown(details.getWindow().getDecorView()).contains("Gym Workout")); // the page filled
        details.findViewById(viewAll).performClick();
        ViewAllServicesActivity services = Robolectric.buildActivity(ViewAllServicesActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        View list = services.findViewById(R.id.services_recycler);
        waitFor(() -> {
            layout(list);
            return find(list, "Gym Workout") != null;
        });
        ((View) find(list, "Gym Workout").getParent()).findViewById(R.id.service_item_click_layout).performClick();
        return shadowOf(services).getNextStartedActivity();
    }

    @Test
    public void aClassFromTheOlderVendorPagesOwnListIsBoughtAsASession() throws Exception {
        Calendar now = Calendar.getInstance();
        // the page lists today's and tomorrow's open classes: none on a Saturday evening (the gym's last starts at 7 pm, closed Sundays)
        assumeFalse(now.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && now.get(Calendar.HOUR_OF_DAY) >= 19);
        VendorDetailActivity details = VendorPageTest.olderVendorPage(R.id.buy_membership);
        View list = details.findViewById(R.id.vendor_upcoming_classes);
        waitFor(() -> {
            layout(list);
            return find(list, "Book now") != null;
        });
        // The first row with Book now is taken. Its duration text is the slot expected in the
        // order, and its time text begins with the weekday and day.
        View row = (View) find(list, "Book now").getParent();
        String slot = ((TextView) row.findViewById(R.id.duration)).getText().toString();
        String when = ((TextView) row.findViewById(R.id.time)).getText().toString(); // e.g. "Wed, 16 Dec | 06:00 PM"
        row.findViewById(R.id.buy_button).performClick();

        // A purchase from the page's own list opens OnlineBookingConfirmationActivity, not
        // BookingActivity.
        JsonObject order = bought(OnlineBookingConfirmationActivity.class, shadowOf(details).getNextStartedActivity(), slot, null);
        // The captured schedule_date is rewritten in the row's "EEE, dd MMM" form and compared
        // with the start of the time text, so the booked day is the day shown in the row.
        String date = new SimpleDateFormat("EEE, dd MMM", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(order.get("schedule_date").getAsString()));
        assertEquals(when.substring(0, date.length()), date);
    }

    @Test
    public void aMembershipPickedUnderTheOlderVendorPagesViewAllStaysShownWhenTheScreenTurns() throws Exception {
        ActivityController<VendorUpcomingAndMembershipClassActivity> membership = Robolectric.buildActivity(
                VendorUpcomingAndMembershipClassActivity.class, gymWorkoutUnderViewAll(R.id.view_all_upper_membership)).setup();
        layout(membership.get().findViewById(R.id.viewpager));
        String shownFirst = shown(membership.get().findViewById(R.id.viewpager));
        assertTrue(shownFirst, shownFirst.contains("Gym Workout") && shownFirst.contains("6000"));

        // recreate destroys the activity and builds a new instance, as a rotation does. After
        // layout, the view pager must show exactly the same text.
        membership.recreate();
        layout(membership.get().findViewById(R.id.viewpager));
        assertEquals(shownFirst, shown(membership.get().findViewById(R.id.viewpager)));
    }
}
