/*
 * Robolectric tests that book a class at the live backend and then check that the dashboard's
 * upcoming-classes ticker shows it, opens its detail sheet and, when it is unpaid, leads to the
 * pending-payment screen. The call helper sends JSON requests to the backend and reads its access
 * token from shared preferences, so each test signs in or signs up before its first call.
 * onAFreeSlot walks the schedule of service 1002 day by day and posts the first open slot to a
 * given path, returning an id from the answer. The two tests book through different paths (a trial
 * and a captured workout-session transaction) and then search the dashboard's pager for the
 * matching ticker fragment.
 */
package com.talrolio.fitternity.fragments;

import static com.talrolio.fitternity.activities.DashboardTest.startDashboard;
import static com.talrolio.fitternity.activities.DashboardTest.textOf;
import static com.talrolio.fitternity.activities.DashboardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.ui.pendingpayment.PendingPaymentActivity;
import com.talrolio.fitternity.ui.upcomingclassticker.UpcomingDialog;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UpcomingClassesTickerFragmentTest {

    /**
     * Sends a GET when body is null; otherwise it writes the body with doOutput set, which makes
     * HttpURLConnection send a POST. getInputStream throws for an error status, so a failed
     * request fails the test instead of returning a value.
     */
    private static JsonElement call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT + path).openConnection();
        // The token is read on every call, so requests go out as whichever user last signed in or
        // signed up.
        c.setRequestProperty("Authorization", SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole answer is parsed as one JSON value; callers pick the array or object form they
        // expect.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Books the first free slot of the yoga studio's Hatha class in the next week; its booking id. */
    private static String bookTrial() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        return onAFreeSlot("/booktrial", "", "booktrialid");
    }

    /** Posts the Hatha class's first free slot in the next week (and the fields given) to the path; the answer's id field. */
    private static String onAFreeSlot(String path, String fields, String id) throws Exception {
        // Tries up to seven days, starting with today (d = 0).
        for (int d = 0; d < 7; d++) {
            // d days of 86400000 ms each are added to now. For example, d = 2 gives the date 48
            // hours ahead in the local zone. The long literal keeps the product from overflowing
            // int, and Locale.US keeps the digits ASCII.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + d * 86400000L));
            JsonArray slots = call("/getserviceschedule/1002/" + day, null).getAsJsonArray();
            for (JsonElement e : slots) {
                JsonObject slot = e.getAsJsonObject();
                // A slot is usable only if it has not passed and its limit is above zero.
                if (!slot.get("passed").getAsBoolean() && slot.get("limit").getAsInt() > 0) {
                    // The body is built by string concatenation, so fields must be empty or end
                    // with a comma. With "" it starts {"service_id":1002,...}; the capture call
                    // puts its ratecard_id and type first.
                    JsonObject booked = call(path, "{" + fields + "\"service_id\":1002,\"schedule_date\":\"" + day
                            + "\",\"schedule_slot\":\"" + slot.get("slot_time").getAsString() + "\"}").getAsJsonObject();
                    // The full answer is the failure message, so a non-200 status shows what the
                    // backend said.
                    assertEquals(booked.toString(), 200, booked.get("status").getAsInt());
                    // Takes the id from the top level when present, else from the nested "data"
                    // object. The booktrial and capture answers place it differently.
                    return booked.has(id) ? booked.get(id).getAsString() : booked.getAsJsonObject("data").get(id).getAsString();
                }
            }
        }
        // Reached only when no day in the seven had an open slot.
        throw new AssertionError("no free slot");
    }

    @Test
    public void theTickerOpensTheBookedClass() throws Exception {
        String trialId = bookTrial();
        Dashboard activity = startDashboard("mumbai");
        ViewPager pager = activity.findViewById(R.id.upcomingClassesViewPager);
        // The pager's page count is read in the loop below, so the adapter must exist first.
        waitFor(() -> pager.getAdapter() != null);
        UpcomingClassesTickerFragment ticker = null;
        // Pages through the pager until the booked trial's ticker is found. The ticker == null
        // test stops the loop at the first match.
        for (int i = 0; ticker == null && i < pager.getAdapter().getCount(); i++) {
            // false switches pages without smooth scrolling.
            pager.setCurrentItem(i, false);
            waitFor(() -> true);
            // Ticker fragments live in the child fragment manager of the dashboard section tagged
            // "dashboard_section_0".
            for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("dashboard_section_0").getChildFragmentManager().getFragments()) {
                // Matches on the trial id, because the signed-in user may have other upcoming
                // classes on other pages.
                if (f instanceof UpcomingClassesTickerFragment && trialId.equals(((UpcomingClassesTickerFragment) f).getUpcoming().getTrialId())) {
                    ticker = (UpcomingClassesTickerFragment) f;
                }
            }
        }
        // Null here means no page of the pager held the trial booked above.
        assertNotNull(ticker);
        assertEquals("Hatha Yoga at Sunrise Yoga Studio", ((android.widget.TextView) ticker.getView().findViewById(R.id.service_name)).getText().toString());

        // Tapping the row is what opens the detail sheet.
        ticker.getView().findViewById(R.id.upcoming_class_layout).performClick();
        waitFor(() -> true);

        // The sheet is added to the ticker's own child fragment manager under the tag "Dialog".
        UpcomingDialog dialog = (UpcomingDialog) ticker.getChildFragmentManager().findFragmentByTag("Dialog");
        assertTrue(textOf(dialog.getView()).contains("Hatha Yoga at Sunrise Yoga Studio"));
    }

    @Test
    public void anUnpaidSessionAsksForItsPaymentFromTheTicker() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication()); // a user of her own: her class stays unpaid
        // Books through the transaction capture path with rate card 5012 as a workout session. The
        // answer's "orderid" is the id the payment screens must carry.
        String order = onAFreeSlot("/transaction/capture", "\"ratecard_id\":5012,\"type\":\"workout-session\",", "orderid");
        // Sets the city directly before building the Dashboard by hand, so the dashboard loads
        // Mumbai's data.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setCustomerCurrentCity("mumbai");
        Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.upcomingClassesViewPager);
        waitFor(() -> pager.getAdapter() != null);
        UpcomingClassesTickerFragment ticker = null;
        // Keeps the last ticker fragment found. For a freshly signed-up user, this session is
        // expected to be the only upcoming one.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentByTag("dashboard_section_0").getChildFragmentManager().getFragments()) {
            if (f instanceof UpcomingClassesTickerFragment) ticker = (UpcomingClassesTickerFragment) f;
        }
        TextView action = ticker.getView().findViewById(R.id.action);
        // An unpaid session's action reads PAY NOW.
        assertEquals("PAY NOW", action.getText().toString());

        action.performClick();
        // The pay action starts its screen for a result, so the intent is taken from the
        // for-result list.
        Intent pending = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PendingPaymentActivity.class.getName(), pending.getComponent().getClassName());
        // The order id travels in the extra named TRIAL_ID.
        assertEquals(order, pending.getStringExtra("TRIAL_ID"));

        // the row opens its sheet, whose Pay Now asks for the same payment
        ticker.getView().findViewById(R.id.upcoming_class_layout).performClick();
        waitFor(() -> true);
        UpcomingDialog dialog = (UpcomingDialog) ticker.getChildFragmentManager().findFragmentByTag("Dialog");
        // Expects the service name, the price 399 and the Pay Now label as consecutive lines of
        // the sheet's text.
        assertTrue(textOf(dialog.getView()).contains("Hatha Yoga at Sunrise Yoga Studio\n399\nPay Now"));
        dialog.getView().findViewById(R.id.payNow).performClick();
        // The sheet's Pay Now starts another screen for a result, carrying the same order id.
        assertEquals(order, shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("TRIAL_ID"));
    }
}
