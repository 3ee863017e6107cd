/*
 * Robolectric tests that walk bookings from vendor and service pages through to the live backend.
 * The flows covered are a gym's free trial (slot picked, summary filled, success page with invite
 * and feedback), a paid session from a service page, a non-gym studio's offline request form, a
 * tiffin vendor's meals page, and a tiffin order with a delivery area and address. bookATrial
 * signs up a new user and taps a vendor page's book button. bookedTrial carries that on through
 * pickSlot and the booking summary. find locates visible text so the tests can click what the user
 * sees. Each test checks both the screens started, read from Robolectric's shadows, and the
 * records the backend then returns through Backend.call or RestClient.
 */
package com.talrolio.fitternity.fragments.booking;

import static com.talrolio.fitternity.activities.BookingActivityTest.idle;
import static com.talrolio.fitternity.activities.BookingActivityTest.layout;
import static com.talrolio.fitternity.activities.VendorPageTest.noImageHost;
import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.HealthyTiffinsTrialActivity;
import com.talrolio.fitternity.activities.InviteFriendActivity;
import com.talrolio.fitternity.activities.MyMembershipActivityTest;
import com.talrolio.fitternity.activities.OfflineActivity;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.api.RestClient;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.trails.TrialsOutputModel;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.NewPaymentTest;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.ServicePageTest;
import com.talrolio.fitternity.ui.slotselection.SlotSelectionActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingSummaryDetailsFragmentTest {

    /** The first visible view showing text, depth first. */
    public static View find(View v, String text) {
        // A hidden view (INVISIBLE or GONE) is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must equal the given one, not merely contain it. contentEquals compares
        // characters, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Children are searched in index order, so the first match is the earliest in
            // depth-first order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A new user taps the book-trial button of a vendor's page once it shows the service given: what the page starts. */
    private static Intent bookATrial(String slug, String service) throws Exception {
        // Each call makes a new user, so bookings from other tests do not show up in this one.
        Backend.signUp(RuntimeEnvironment.getApplication());
        noImageHost(); // Picasso set up (the success page's friend list uses it), whichever test of the class runs first
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorPage.class).putExtra("slug", slug);
        VendorPage page = Robolectric.buildActivity(VendorPage.class, intent).setup().get();
        // The service's name appearing means the page has loaded the vendor's data.
        waitFor(() -> shown(page.getWindow().getDecorView()).contains(service));
        // the page's sticky book button (the fragment's own book buttons show only with a call for action)
        ViewGroup screen = (ViewGroup) page.findViewById(R.id.container).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            // Every direct child of the container's parent with the book_trial_vp id is clicked.
            if (screen.getChildAt(i).getId() == R.id.book_trial_vp) {
                screen.getChildAt(i).performClick();
            }
        }
        // getNextStartedActivity removes the intent from the list and gives null when nothing was
        // started.
        return shadowOf(page).getNextStartedActivity();
    }

    /** A new user books the gym's free trial at 7 am from its page: the booking summary, once it has started the success page. */
    private static BookingActivity bookedTrial() throws Exception {
        Intent slots = bookATrial("iron-temple-gym-andheri-west", "Gym Workout");
        // For this gym, the book button leads to slot selection.
        assertEquals(SlotSelectionActivity.class.getName(), slots.getComponent().getClassName());
        SlotSelectionActivity slotPage = Robolectric.buildActivity(SlotSelectionActivity.class, slots).setup().get();
        Intent booking = pickSlot(slotPage, "07:00 AM");
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());

        BookingActivity summary = Robolectric.buildActivity(BookingActivity.class, booking).setup().get();
        waitFor(() -> shown(summary.getWindow().getDecorView()).contains("07:00 AM-08:00 AM"));
        // Asserted again because the waitFor's result is not checked.
        assertTrue(shown(summary.getWindow().getDecorView()).contains("07:00 AM-08:00 AM"));
        ((EditText) summary.findViewById(R.id.name)).setText("Demo User");
        // The male radio button is what the Success intent's gender "male" comes from.
        summary.findViewById(R.id.radio_male).performClick();
        summary.findViewById(R.id.proceedBtn).performClick();
        // peek leaves the started intent in the list, so callers can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        return summary;
    }

    @Test
    public void aSignedInUserBooksATrialFromTheVendorPage() throws Exception {
        BookingActivity summary = bookedTrial();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(Success.class.getName(), next.getComponent().getClassName());
        assertEquals("male", ((ModelToBook) next.getParcelableExtra("TO_BOOK")).getGender());
        // getInstance is called with a context before get() is used.
        RestClient.Companion.getInstance(summary);
        TrialsOutputModel trials = RestClient.Companion.get().getMyTrails("").execute().body();
        // A new user has just this one trial, so it is the first upcoming one.
        assertEquals("Iron Temple Gym", trials.getUpcomingTrials().get(0).finderName);
    }

    /** A phone book of one friend, for the contact picker's answer. */
    public static class OneFriend extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri and selection and returns one fixed row. The row holds three values, so
         * the query must ask for exactly three columns, or MatrixCursor.addRow throws.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{"Asha Rao", "9820012345", null});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Writes change nothing: delete and update report zero rows.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aFriendIsInvitedFromTheTrialsSuccessPage() throws Exception {
        BookingActivity summary = bookedTrial();
        // The controller is kept so the screen's lifecycle can be ended after the last check.
        ActivityController<Success> successScreen = Robolectric.buildActivity(Success.class, shadowOf(summary).getNextStartedActivity()).setup();
        Success success = successScreen.get();
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Your session is booked"));
        // swiped to the next steps: the invite first
        View swipe = success.findViewById(R.id.swipe_btn);
        // The swipe button needs a size and position before touch coordinates can land on it.
        layout(swipe);
        long t = android.os.SystemClock.uptimeMillis();
        // Drags at y = 10 from x = 1 to x = 1079 in three events, 50 ms apart.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 1079, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1079, 10, 0));
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("invite a friend to Gym Workout at Iron Temple Gym"));

        // Registers OneFriend under the contacts authority, so the picked contact's uri is
        // answered by it.
        Robolectric.buildContentProvider(OneFriend.class).create(ContactsContract.AUTHORITY);
        MyMembershipActivityTest.click(success.getWindow().getDecorView(), "Pick a friend from your contacts");
        ShadowActivity.IntentForResult pick = shadowOf(success).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back a contact uri ending in 1. OneFriend answers any uri with its single row.
        shadowOf(success).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")));
        find(success.getWindow().getDecorView(), "Invite").performClick();
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Invites sent"));
        assertTrue(shown(success.getWindow().getDecorView()).contains("We've sent your invite for Gym Workout at Iron Temple Gym"));
        // her booking lists the friend invited
        JsonObject friend = Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").get(0).getAsJsonObject()
                .getAsJsonArray("invite").get(0).getAsJsonObject();
        assertEquals("Asha Rao", friend.get("invitee_name").getAsString());
        assertEquals("9820012345", friend.get("invitee_phone").getAsString());

        // the steps after it: the studios near by, the page's last words, a rating
        find(success.getWindow().getDecorView(), "No thanks").performClick();
        // The studios step comes after the invite is declined.
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Green Plate Nutrition Clinic"));
        find(success.getWindow().getDecorView(), "Skip").performClick();
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("help@gymapp.example"));
        find(success.getWindow().getDecorView(), "Give feedback").performClick();
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Submit"));
        RecyclerView stars = success.findViewById(R.id.rating_recycler);
        layout(stars);
        // Child 1 is the second star, so a rating of 2, which is what the backend check expects.
        stars.getChildAt(1).performClick(); // two stars: what went wrong?
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Prices were not clear"));
        find(success.getWindow().getDecorView(), "Prices were not clear").performClick();
        find(success.getWindow().getDecorView(), "Submit").performClick();
        waitFor(() -> shown(success.getWindow().getDecorView()).contains("Thank you"));
        // The first feedback entry is taken as the one just given.
        JsonObject rating = Backend.call("GET", "/feedbackfromcustomer", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, rating.get("rating").getAsInt());
        assertEquals("Prices were not clear", rating.get("reason").getAsString());
        // Ends the success screen's lifecycle only after all checks have run.
        successScreen.pause().stop().destroy();
    }

    @Test
    public void aSessionPickedOnTheServicePageReachesTheBookingSummary() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        // Opens the service page and picks a session; the picked slot's text is then found on the
        // page.
        ServicePage page = ServicePageTest.open("beat-box-zumba-koregaon-park", "zumba-class", 1);
        View slot = find(page.getWindow().getDecorView(), "07:00 AM-08:00 AM");
        while (!slot.hasOnClickListeners()) slot = (View) slot.getParent();
        // The loop above climbs from the slot's text to the nearest ancestor with a click
        // listener, which is clicked here.
        slot.performClick();
        Intent booking = shadowOf(page).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());

        BookingActivity summary = Robolectric.buildActivity(BookingActivity.class, booking).setup().get();
        waitFor(() -> shown(summary.getWindow().getDecorView()).contains("07:00 AM-08:00 AM"));
        ((EditText) summary.findViewById(R.id.name)).setText("Demo User");
        summary.findViewById(R.id.radio_female).performClick();
        summary.findViewById(R.id.proceedBtn).performClick();
        // For a session, proceeding shows the PurchaseSummary fragment in this activity instead of
        // starting the success page.
        waitFor(() -> summary.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);
        // the order the backend priced: the session's special price
        Fragment order = summary.getSupportFragmentManager().findFragmentByTag("PurchaseSummary");
        assertTrue(shown(order.getView()).contains("Rs. 199"));

        // not booked while unpaid; booked once the test's own call reports it paid
        RestClient.Companion.getInstance(summary);
        // Unpaid, the session is not among the user's upcoming trials.
        assertEquals(0, RestClient.Companion.get().getMyTrails("").execute().body().getUpcomingTrials().size());
        // The new user's first listed order, the one just priced.
        String txnid = Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").get(0).getAsJsonObject().get("txnid").getAsString();
        // Reports that order as paid, with a payment id made as PAY- followed by the txnid.
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\",\"payment_id\":\"PAY-" + txnid + "\"}");
        TrialsOutputModel trials = RestClient.Companion.get().getMyTrails("").execute().body();
        // After the payment report, the booking appears as an upcoming trial.
        assertEquals("Beat Box Zumba", trials.getUpcomingTrials().get(0).finderName);
    }

    @Test
    public void aTrialAtAStudioThatIsNotAGymIsAskedForOnTheOfflineForm() throws Exception {
        Intent offline = bookATrial("sunrise-yoga-studio-bandra-west", "Hatha Yoga");
        // For this yoga studio, the book button leads to the offline request form instead of slot
        // selection.
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        OfflineActivity form = Robolectric.buildActivity(OfflineActivity.class, offline).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Demo User");
        // Monday is chosen as the preferred day before sending.
        form.findViewById(R.id.mondayButton).performClick();
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> form.findViewById(R.id.doneLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.doneLayout).getVisibility());
        // After sending, the done view replaces the form.
        assertEquals(View.GONE, form.findViewById(R.id.formLayout).getVisibility());
    }

    @Test
    public void aTiffinVendorsTrialOpensItsMealsWithHowTheyCome() throws Exception {
        Intent start = bookATrial("daily-greens-tiffins-bandra-west", "Tiffin plan");
        Parcel sent = Parcel.obtain(); // a phone hands the Intent to the next screen as a parcel
        // The intent is written and read back, so the activity gets only what survives parceling.
        start.writeToParcel(sent, 0);
        // Reading must start from position 0, where writing began.
        sent.setDataPosition(0);
        HealthyTiffinsTrialActivity meals = Robolectric.buildActivity(HealthyTiffinsTrialActivity.class, Intent.CREATOR.createFromParcel(sent)).setup().get();
        // The recycler's rows are bound only once it is laid out, so the text check needs this
        // first.
        layout(meals.findViewById(R.id.healthy_tiffins_recycler));
        assertTrue(shown(meals.getWindow().getDecorView()).contains("In a steel box, picked up with the next meal"));
    }

    @Test
    public void aTiffinPlanIsOrderedForTheAreaPickedWithHerAddress() throws Exception {
        AccountTestKit.signUp(RuntimeEnvironment.getApplication());
        VendorPage page = NewPaymentTest.vendorPage("daily-greens-tiffins-bandra-west");
        NewPaymentTest.buy(page).performClick();
        Intent start = shadowOf(page).getNextStartedActivity();
        shadowOf(page).getNextStartedActivityForResult(); // the same start, which Robolectric lists there too
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, start).setup().get();
        waitFor(() -> find(booking.getWindow().getDecorView(), "Select Location") != null);
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick(); // no area picked yet: she is asked for one
        idle();
        assertEquals("Please Select a delivery location.", ShadowToast.getTextOfLatestToast());
        ((DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("SELECT_LOCATION")).dismiss();
        idle();
        // the delivery area, picked from the vendor's list
        View area = find(booking.getWindow().getDecorView(), "Select Location");
        while (!area.hasOnClickListeners()) area = (View) area.getParent();
        area.performClick();
        idle();
        Fragment areas = booking.getSupportFragmentManager().findFragmentByTag("SELECT_LOCATION");
        RecyclerView list = areas.getView().findViewById(R.id.locationRecycler);
        // Laid out so the area rows exist before find searches them.
        layout(list);
        find(list, "Bandra West").performClick();
        idle();
        assertTrue(shown(booking.getWindow().getDecorView()).contains("Bandra West"));
        ((EditText) booking.findViewById(R.id.customer_address)).setText("14 Hill Road");
        ((EditText) booking.findViewById(R.id.customer_pin)).setText("400050");
        // NewPaymentTest.toPayment returns the intent that opens the payment screen.
        Intent payment = NewPaymentTest.toPayment(booking);
        View summary = booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView();
        layout(summary.findViewById(R.id.service_summary));
        assertTrue(shown(summary).contains("Address\n\n14 Hill Road 400050")); // the summary's Address line: where it is delivered
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());
        // the order keeps where it goes
        JsonObject order = Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("Daily Greens Tiffins", order.get("finder_name").getAsString());
        assertEquals("Bandra West", order.get("locality").getAsString());
        assertEquals("14 Hill Road 400050", order.get("customer_address").getAsString());
        // paid: the thank-you page's Skip, then Explore on the invite page, take her to the dashboard
        int paid = NewPaymentTest.orderOf(payment);
        // The txnid is FIT followed by the order number taken from the payment intent.
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"FIT" + paid + "\",\"payment_id\":\"PAY-" + paid + "\"}");
        // Hands the payment screen's result back as RESULT_OK, as returning from payment would.
        shadowOf(booking).receiveResult(payment, Activity.RESULT_OK, new Intent());
        waitFor(() -> find(booking.getWindow().getDecorView(), "Skip") != null);
        find(booking.getWindow().getDecorView(), "Skip").performClick();
        // The screen started by Skip is built from that started intent.
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        find(invite.getWindow().getDecorView(), "Explore").performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    /** Shows the first day from tomorrow on with slots and picks the slot starting at time. */
    static Intent pickSlot(SlotSelectionActivity slotPage, String time) throws InterruptedException {
        ViewPager pager = slotPage.findViewById(R.id.slotsPager);
        // Page 1 is taken as tomorrow; when tomorrow is a Sunday, page 2 is used. For example, on
        // a Saturday tomorrow is Sunday, so day = 2.
        int day = new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1;
        pager.setCurrentItem(day);
        // A one-element array lets the lambda set the found view.
        View[] slot = new View[1];
        waitFor(() -> {
            for (Fragment f : slotPage.getSupportFragmentManager().getFragments()) {
                // Only the fragment for the chosen page counts, and only once its view exists.
                if (f.getArguments().getInt("position") == day && f.getView() != null) slot[0] = find(f.getView(), time);
            }
            // Polling goes on until the slot's text shows on that page.
            return slot[0] != null;
        });
        View v = slot[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // What the slot's click started, taken out of the list.
        return shadowOf(slotPage).getNextStartedActivity();
    }
}
