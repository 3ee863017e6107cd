/*
 * Robolectric tests of the screen that lists a user's bookings, each driven against the test
 * backend through Backend.call. Each test first creates its bookings on the backend, then opens
 * MyTrialsActivity as the account page does and waits for the screen text to change. They check
 * that upcoming and passed bookings appear, that cancelling a paid session restores its place and
 * refunds the wallet, and that unlocking a pass session and then switching tabs leaves the passed
 * fragment in place. The places helper reads the 19:00 slot's remaining limit from the schedule
 * endpoint, so the cancel test can compare it before and after.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.ShowTrialsFragment;
import com.talrolio.fitternity.fragments.ShowTrialsFragmentPassed;
import com.talrolio.fitternity.ui.barcode.BarcodeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyTrialsActivityTest {

    @Test
    public void aSignedInUserSeesHerUpcomingAndPastBookings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Calendar day = Calendar.getInstance();
        // A booking two days from a Friday would fall on Sunday, so Friday adds three and lands on
        // Monday. Any other day plus two misses Sunday: Saturday becomes Monday and Thursday
        // becomes Saturday.
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2); // not a Sunday
        // Locale.US keeps the digits ASCII, so the backend's yyyy-MM-dd date parses whatever the
        // device locale is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        Backend.call("POST", "/booktrial",
                "{\"service_id\":1004,\"type\":\"workout-session\",\"schedule_date\":\"" + date + "\",\"schedule_slot\":\"19:00\"}");
        // The second booking's id comes from the response's booktrialid field, so it can be
        // cancelled right away.
        int cancelled = Backend.call("POST", "/booktrial",
                "{\"service_id\":1001,\"type\":\"workout-session\",\"schedule_date\":\"" + date + "\",\"schedule_slot\":\"18:00\"}")
                .get("booktrialid").getAsInt();
        // Cancelling the 18:00 booking leaves one live booking and one cancelled one for the two
        // tabs to show.
        Backend.call("GET", "/booktrials/cancel/" + cancelled, null);

        Intent intent = new Intent(context, MyTrialsActivity.class);
        // The activity is opened with the same EventSource extra the account page sends.
        intent.putExtra("EventSource", "AccountPage");
        // setup() runs the activity through create, start, resume and visible, so its first load
        // begins here.
        MyTrialsActivity activity = Robolectric.buildActivity(MyTrialsActivity.class, intent).setup().get();
        // waitFor polls until the condition holds and returns whether it did, so assertTrue fails
        // when the text never appears.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Beat Box Zumba")));

        // Only the passed tab, reached through btn_passed, has to list Iron Temple Gym.
        activity.findViewById(R.id.btn_passed).performClick();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Iron Temple Gym")));
    }

    @Test
    public void aPaidSessionIsCancelledFromMyBookingsAndRefunded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        Calendar day = Calendar.getInstance();
        // The paid class is tomorrow, so it is still upcoming and shows a Cancel button.
        day.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        // a Zumba class tomorrow at 7 pm, Rs. 199 paid by the gateway (the test's own report)
        String txnid = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":5032,\"type\":\"workout-session\",\"schedule_date\":\""
                + date + "\",\"schedule_slot\":\"19:00\"}").getAsJsonObject("data").get("txnid").getAsString();
        // The payment_id is built from the txnid, so each test run sends a distinct value.
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\",\"payment_id\":\"PAY-" + txnid + "\"}");
        // The place count is read after payment and before the cancel, so the later +1 is due only
        // to the cancel.
        int placesBefore = places(date);

        Intent intent = new Intent(context, MyTrialsActivity.class).putExtra("EventSource", "AccountPage");
        ActivityController<MyTrialsActivity> screen = Robolectric.buildActivity(MyTrialsActivity.class, intent).setup();
        MyTrialsActivity activity = screen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Cancel")));
        // The click helper finds the Cancel view by its label in the whole window view tree.
        MyMembershipActivityTest.click(activity.getWindow().getDecorView(), "Cancel");
        // The latest AlertDialog is the confirmation that the Cancel tap opened.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("Rs. 199 goes back to your wallet"));
        // Cancelling goes ahead only after the positive button is pressed.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(AccountTestKit.waitFor(() -> "Booking Cancelled Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The cancelled session must also drop off the upcoming list, not just raise the toast.
        assertTrue(AccountTestKit.waitFor(() -> !AccountTestKit.screenText(activity).contains("Beat Box Zumba")));
        assertEquals(placesBefore + 1, places(date)); // its place is free again
        // The wallet summary's balance must equal exactly the 199 the dialog promised.
        assertEquals(199, Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt());
        // Ending the lifecycle here stops the activity's callbacks from running after the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aSessionOnHerPassIsUnlockedAtTheStudioAndSheTurnsToHerPastBookingsAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        // The pass is bought first so the session booked next is paid by the pass instead of an
        // amount.
        JsonObject pass = Backend.call("POST", "/passcapture", "{\"pass_id\":811}").getAsJsonObject("data"); // OnePass Black
        // The pass order is confirmed with the orderid the capture call returned.
        Backend.call("POST", "/passsuccess", "{\"order_id\":" + pass.get("orderid").getAsInt() + ",\"payment_id\":\"pay_test_811\"}");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        // a Zumba class tomorrow at 7 pm, on her pass
        String txnid = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":5032,\"type\":\"workout-session\",\"schedule_date\":\""
                + date + "\",\"schedule_slot\":\"19:00\"}").getAsJsonObject("data").get("txnid").getAsString();
        // No payment_id is sent here, unlike in the paid-session test.
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + txnid + "\"}");

        Intent intent = new Intent(context, MyTrialsActivity.class).putExtra("EventSource", "AccountPage");
        ActivityController<MyTrialsActivity> screen = Robolectric.buildActivity(MyTrialsActivity.class, intent).setup();
        MyTrialsActivity activity = screen.get();
        // A session on a pass offers Unlock session where a paid one offers Cancel.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Unlock session")));
        MyMembershipActivityTest.click(activity.getWindow().getDecorView(), "Unlock session");
        // at the studio, she unlocks it from the session's card
        BarcodeTest.atTheStudio(context);
        // The trials list fragment is looked up by its TAG. The unlock dialog is its child
        // fragment, not the activity's.
        Fragment trials = activity.getSupportFragmentManager().findFragmentByTag(ShowTrialsFragment.TAG);
        // The child fragment tagged Dialog is created asynchronously, so the test polls for it
        // before using its view.
        assertTrue(AccountTestKit.waitFor(() -> trials.getChildFragmentManager().findFragmentByTag("Dialog") != null));
        trials.getChildFragmentManager().findFragmentByTag("Dialog").requireView().findViewById(R.id.unlockSession).performClick();
        // The unlock only happens once the follow-up alert's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The Unlock session label disappearing is the sign that the backend accepted the unlock.
        assertTrue(AccountTestKit.waitFor(() -> !AccountTestKit.screenText(activity).contains("Unlock session")));

        activity.findViewById(R.id.btn_passed).performClick(); // before the unlocked session's card opens
        // Idling the main looper for two simulated seconds runs any work the unlock posted with a
        // delay. The delayed work then gets its chance to replace the tab's fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After that delay, the fragment under the shared TAG must still be the passed variant.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ShowTrialsFragment.TAG) instanceof ShowTrialsFragmentPassed);
        screen.pause().stop().destroy();
    }

    /** Places left in the Zumba class at 7 pm on the date. */
    private static int places(String date) throws Exception {
        // Only the first schedule in the response is searched, and its slots are scanned for the
        // 19:00 start.
        for (JsonElement slot : Backend.call("GET", "/getschedulebyfinderservice?finder_id=103&service_id=1004&date=" + date, null)
                .getAsJsonArray("schedules").get(0).getAsJsonObject().getAsJsonArray("slots")) {
            if ("19:00".equals(slot.getAsJsonObject().get("start_time_24_hour_format").getAsString())) {
                return slot.getAsJsonObject().get("limit").getAsInt();
            }
        }
        // When no slot starts at 19:00, the test fails with the date in the message instead of a
        // null dereference.
        throw new AssertionError("no 7 pm class on " + date);
    }
}
