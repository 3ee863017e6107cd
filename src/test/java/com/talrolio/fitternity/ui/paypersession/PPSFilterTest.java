/*
 * Tests the pay-per-session tab of the dashboard in Robolectric. The tests cover filtering a day's
 * sessions by category, search suggestions including a race between two typed keywords, and the
 * at-home live classes through to the payment screen. listed is the shared reader, public for
 * other tests, that scrolls a day's list and gathers its text. payPerSessionTab sets up a
 * signed-in user in Mumbai with no location and no preferred categories. Each step builds the next
 * activity from the intent the previous one started, so the clicks must happen in the app's own
 * order.
 */
package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.adapters.paypersession.KeywordSuggestionsAdapter;
import com.talrolio.fitternity.models.payPerSession.keywordsearch.ResultsItem;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PPSFilterTest {

    /** The rows of a day's session list, scrolled through as a user would. */
    public static String listed(Dashboard dashboard, int day) {
        StringBuilder rows = new StringBuilder();
        // Looks in every PayPerSession fragment at the day pages whose position argument equals
        // day; pages are matched by argument, not by what the pager shows, and each one must have
        // arguments.
        for (Fragment section : dashboard.getSupportFragmentManager().getFragments()) {
            if (!(section instanceof PayPerSession)) continue;
            for (Fragment page : section.getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt("position") != day) continue;
                RecyclerView list = page.getView().findViewById(R.id.ppsRecycler);
                // Scrolls to each adapter position and appends the rows shown each time, so one
                // row can appear several times; callers only use contains, which tolerates the
                // repeats.
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    rows.append(shown(list));
                }
            }
        }
        return rows.toString();
    }

    /** Signed in, in Mumbai with no location of hers and no category picked: the dashboard on its pay-per-session tab. */
    private static Dashboard payPerSessionTab() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerSelectedCity("mumbai");
        // Empty coordinates and an empty category list leave neither a location nor a category to
        // narrow the list.
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        prefs.setPreferredPPSCategory(new java.util.ArrayList<>());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.showPPSTab("HomePage");
        return dashboard;
    }

    @Test
    public void thePayPerSessionListIsFilteredByCategory() throws Exception {
        Dashboard dashboard = payPerSessionTab();
        // a day with gym and yoga sessions in the city (every day but Sunday)
        int day = new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1;
        ((ViewPager) dashboard.findViewById(R.id.ppsVpager)).setCurrentItem(day);
        // The gym session must be listed before filtering, so its later absence comes from the
        // filter and not from an empty day.
        waitFor(() -> listed(dashboard, day).contains("Gym Workout"));
        assertTrue(listed(dashboard, day).contains("Gym Workout"));

        // filtered while that day is the one viewed
        dashboard.findViewById(R.id.filter).performClick();
        // The filter page is built from the intent the dashboard started, and its result intent is
        // fed back to the dashboard as RESULT_OK.
        Intent filter = shadowOf(dashboard).getNextStartedActivity();
        PPSFilter filterPage = Robolectric.buildActivity(PPSFilter.class, filter).setup().get();
        ((CheckBox) find(filterPage.getWindow().getDecorView(), "Yoga")).setChecked(true);
        filterPage.findViewById(R.id.apply).performClick();
        assertTrue(filterPage.isFinishing());
        shadowOf(dashboard).receiveResult(filter, Activity.RESULT_OK, shadowOf(filterPage).getResultIntent());
        // The list reloads after the result, so the test waits until yoga shows and the gym
        // session is gone.
        waitFor(() -> listed(dashboard, day).contains("Yoga") && !listed(dashboard, day).contains("Gym Workout"));

        String rows = listed(dashboard, day);
        assertTrue(rows, rows.contains("Sunrise Yoga Studio"));
        assertFalse(rows, rows.contains("Gym Workout"));

        // a search typed on the tab suggests the sessions of that name; one opens its page
        ((EditText) dashboard.findViewById(R.id.search)).setText("power yoga");
        View suggestions = dashboard.findViewById(R.id.keywordSuggestionsRecycler);
        waitFor(() -> find(suggestions, "Power Yoga") != null);
        // The matched view is only the text; its ancestors are climbed to the nearest one with a
        // click listener, the row that handles the tap.
        View suggestion = find(suggestions, "Power Yoga");
        while (!suggestion.hasOnClickListeners()) suggestion = (View) suggestion.getParent();
        suggestion.performClick();
        // The service page must be started with the slug of the tapped suggestion.
        assertEquals("power-yoga", shadowOf(dashboard).getNextStartedActivity().getStringExtra(ServicePageFragment.getSERVICESLUG()));
    }

    @Test
    public void aSearchTypedOverSuggestsOnlyForTheLastKeyword() throws Exception {
        Dashboard dashboard = payPerSessionTab();
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = dashboard.findViewById(R.id.search);
        KeywordSuggestionsAdapter suggestions = (KeywordSuggestionsAdapter)
                ((RecyclerView) dashboard.findViewById(R.id.keywordSuggestionsRecycler)).getAdapter();
        // Each onChanged appends the adapter's names joined by commas, so the list records every
        // suggestion set the adapter ever announced.
        List<String> shownLists = new ArrayList<>();
        suggestions.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownLists.add(suggestions.getData().stream().map(ResultsItem::getName).collect(Collectors.joining(",")));
            }
        });

        // she types "gym" over "power yoga" before the suggestions for "power yoga" come back
        synchronized (backend.BackendServer.store()) {
            // Both texts are typed while the backend store is locked, with 300 ms of looper time
            // each; where the server locks the same store, neither answer can come back before gym
            // is typed.
            search.setText("power yoga");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            search.setText("gym");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // Once gym's suggestions arrive, ten more 50 ms idles give a late power yoga answer time
        // to land; the assert allows only the single gym list, so any stale or extra update fails.
        waitFor(() -> shownLists.contains("Gym Workout"));
        for (int i = 0; i < 10; i++) { // time enough for the answer to "power yoga" too
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Gym Workout"), shownLists);
    }

    @Test
    public void atHomeListsTheLiveClassesAndOneIsBookedFromItsLivePage() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerSelectedCity("mumbai");
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        // The stored live-class filter is saved here and restored in the finally block even when
        // the booking steps fail.
        String filter = prefs.getLiveClassFilter();
        try {
            bookALiveClassFromAtHome();
        } finally {
            prefs.setLiveClassFilter(filter); // kept across tests
        }
    }

    private void bookALiveClassFromAtHome() throws Exception {
        ActivityController<Dashboard> home = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard dashboard = home.get();
        dashboard.showPPSTab("HomePage");
        // The at-home button switches the tab to the live classes before a day is chosen.
        dashboard.findViewById(R.id.atHomeWorkoutBtn).performClick();
        int day = 1; // tomorrow: the Zumba Party is live every day
        ((ViewPager) dashboard.findViewById(R.id.ppsVpager)).setCurrentItem(day);
        waitFor(() -> listed(dashboard, day).contains("Zumba Party"));
        String rows = listed(dashboard, day);
        // The row carries its ₹ 99 price, and no gym session is listed, so the list holds live
        // classes only.
        assertTrue(rows, rows.contains("Vikram Shah") && rows.contains("\u20b9 99"));
        assertFalse(rows, rows.contains("Gym Workout"));

        View row = find(dashboard.findViewById(R.id.ppsVpager), "Zumba Party");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent live = shadowOf(dashboard).getNextStartedActivity();
        // The session page must be opened as an online session; the live fragment asserted below
        // confirms the same.
        assertEquals("online", live.getStringExtra("session_type"));
        ActivityController<ServicePage> liveController = Robolectric.buildActivity(ServicePage.class, live).setup();
        ServicePage page = liveController.get();
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("07:00 PM-07:50 PM"));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FLiveServicePageFragment);
        View slot = find(page.getWindow().getDecorView(), "07:00 PM-07:50 PM");
        while (!slot.hasOnClickListeners()) slot = (View) slot.getParent();
        // Clicking the slot's row starts the booking activity, built from that started intent
        // next.
        slot.performClick();

        ActivityController<BookingActivity> bookingController = Robolectric.buildActivity(BookingActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        BookingActivity booking = bookingController.get();
        waitFor(() -> shown(booking.getWindow().getDecorView()).contains("07:00 PM-07:50 PM"));
        ((EditText) booking.findViewById(R.id.name)).setText("Demo User");
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        // The purchase summary fragment appears only after proceeding, and must show the same 99
        // as Rs.
        waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && shown(booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView()).contains("Rs. 99"));
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        Intent[] payment = new Intent[1];
        waitFor(() -> { // the starts for a result, the earlier plain ones listed there too
            ShadowActivity.IntentForResult started = shadowOf(booking).getNextStartedActivityForResult();
            // Each poll takes the next start for a result; a start for anything but NewPayment is
            // consumed and skipped, so the loop ends at the first payment start.
            payment[0] = started == null || !NewPayment.class.getName().equals(started.intent.getComponent().getClassName()) ? null : started.intent;
            return payment[0] != null;
        });
        assertEquals(NewPayment.class.getName(), payment[0].getComponent().getClassName());
        // The order data handed to payment must name the class as a single live class.
        assertTrue(payment[0].getStringExtra("ORDER_DATA"), payment[0].getStringExtra("ORDER_DATA").contains("\"productinfo\":\"Zumba Party - Single live class\""));
        // Pauses, stops and destroys the three activities, newest first, so none stays alive past
        // this test.
        for (ActivityController<?> c : new ActivityController<?>[]{bookingController, liveController, home}) {
            c.pause().stop().destroy();
        }
    }
}
