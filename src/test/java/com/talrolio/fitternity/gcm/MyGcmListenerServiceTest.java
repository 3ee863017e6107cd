/*
 * Robolectric tests of push handling: a Firebase RemoteMessage with a JSON "message" payload is
 * fed to MyGcmListenerService, the notification it posts is read back from the shadow
 * NotificationManager, and its content intent is sent as a tap. The activity the tap starts is
 * then built from its intent and checked against data set up on the test backend beforehand, such
 * as a class booking or an unpaid order. Helpers sign up a user stored the way the app stores one,
 * build and tap a push carrying that user's id as customer_id, and book a class for the next day.
 */
package com.talrolio.fitternity.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.MyMembershipActivityTest;
import com.talrolio.fitternity.activities.NotificationLanderActivity;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.ui.notification.AbandonedCartNotificationActivity;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.Utilities;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.fragments.notifications.ThreeHoursBefore;
import com.talrolio.fitternity.models.notification.NotificationObject;
import com.talrolio.fitternity.ui.notification.NotificationHolder;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @Test
    public void aSessionReminderPushIsShownAndOpensItsReminderScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        // User id 1 matches the customer_id in the push below.
        SharedPreferenceUtils.getInstance(app).setUserId(1);
        // notif_id 7 is the id the notification is posted under, which is why it is looked up as 7
        // below; notif_object holds the title and text shown.
        String message = "{\"notif_id\":7,\"notif_type\":\"session\",\"notif_object\":{\"customer_id\":1,\"time\":\"n-3\","
                + "\"unique_id\":\"u7\",\"title\":\"Yoga at 7 pm\",\"text\":\"Will you make it today?\"}}";
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.example").addData("message", message).build();

        // setupService creates the service and runs onCreate; the message is then delivered
        // directly, with no Firebase involved.
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(push);
        // Idling the main looper runs any work the service posted there, so the notification
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("Yoga at 7 pm", shadowOf(shown).getContentTitle().toString());
        assertEquals("Will you make it today?", shadowOf(shown).getContentText().toString());

        // Sending the content intent does what a tap does; the activities it starts land in the
        // application's shadow queue.
        shown.contentIntent.send();
        Intent top = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationHolder.class.getName(), top.getComponent().getClassName());
        // The tap starts two activities, NotificationHolder and then Dashboard, taken from the
        // queue in that order.
        assertEquals(Dashboard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity holder = Robolectric.buildActivity(NotificationHolder.class, top).setup().get();
        // The holder's intent carries the push as a NotificationObject extra, with the same time
        // as sent.
        NotificationObject sent = top.getParcelableExtra("NOTIFICATION_OBJECT");
        assertEquals("n-3", sent.getNotifObject().getTime());
        // For time n-3 the holder shows a ThreeHoursBefore fragment in notificationContainer.
        assertTrue(holder.getSupportFragmentManager().findFragmentById(com.talrolio.fitternity.R.id.notificationContainer)
                instanceof ThreeHoursBefore);
    }

    /** A new user, signed in as the app's sign-in leaves her; her id. */
    private static int aNewUserSignedIn(Application app) throws Exception {
        // The customer fetched from /getcustomerdetail is stored with storeUserInfo, so shared
        // preferences then hold the id returned below.
        Backend.signUp(app);
        Utilities.storeUserInfo(app, new Gson().fromJson(Backend.call("GET", "/getcustomerdetail", null).get("customer"), Customer.class));
        return SharedPreferenceUtils.getInstance(app).getUserId();
    }

    /** The push delivered, shown, and tapped: the screen the app opens for it, built from its intent. */
    private static <T extends Activity> T tapPush(Application app, int id, String time, String uniqueId, int customer, Class<T> screen) throws Exception {
        // Delegates to the intent-returning overload with no url and the screen's class name, then
        // builds and starts that screen from the intent.
        return Robolectric.buildActivity(screen, tapPush(app, id, time, uniqueId, customer, null, screen.getName())).setup().get();
    }

    /** The same for a push that may name its page's url: the intent the tap started for the screen (a class name). */
    private static Intent tapPush(Application app, int id, String time, String uniqueId, int customer, String url, String screen) throws Exception {
        // The url field is added to notif_object only when url is not null; title and text are the
        // same for every push built here.
        String message = "{\"notif_id\":" + id + ",\"notif_type\":\"session\",\"notif_object\":{\"customer_id\":" + customer + ",\"time\":\"" + time
                + "\",\"unique_id\":\"" + uniqueId + "\",\"title\":\"A note for you\",\"text\":\"Tap to see\""
                + (url == null ? "" : ",\"url\":\"" + url + "\"") + "}}";
        // A new service instance per push, with the message handed straight to onMessageReceived.
        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").addData("message", message).build());
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is posted under the push's notif_id, so id finds it.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        shown.contentIntent.send();
        // A tap can start more than one activity (the first test sees two), so started intents are
        // taken in turn until one names the wanted class; those taken before it are dropped from
        // the queue.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (screen.equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        // With no matching start left in the queue, the calling test fails with the class it
        // expected.
        throw new AssertionError("The push opened no " + screen);
    }

    /** Her Zumba class tomorrow at 7 am, booked: its booking (id and fit code). */
    private static JsonObject zumbaTomorrow() throws Exception {
        // The next day's date: now plus 86400000 ms (24 × 60 × 60 × 1000), formatted with
        // Locale.US so the digits are plain ASCII.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        // The callers read booktrialid and code from this response.
        return Backend.call("POST", "/booktrial", "{\"service_id\":1004,\"type\":\"workout-session\",\"schedule_date\":\"" + date
                + "\",\"schedule_slot\":\"07:00\"}");
    }

    @Test
    public void theBeforeSessionPushChecksHerInOnlyWithHerFitCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This id is sent as customer_id, so the push is addressed to the new user.
        int user = aNewUserSignedIn(app);
        JsonObject booked = zumbaTomorrow();
        String trial = booked.get("booktrialid").getAsString();
        String code = booked.get("code").getAsString();

        // The push's url points at the backend's notificationdatabytrialid route for this booking
        // and time n-10m; unique_id is the booking id with b in front.
        ActivityController<NotificationHolder> controller = Robolectric.buildActivity(NotificationHolder.class,
                tapPush(app, 10, "n-10m", "b" + trial, user, Constants.ROOT + "/notificationdatabytrialid/" + trial + "/n-10m", NotificationHolder.class.getName())).setup();
        NotificationHolder holder = controller.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(holder).contains("I'm here")));
        String screen = AccountTestKit.screenText(holder);
        assertTrue(screen, screen.contains("Zumba Class at Beat Box Zumba") && screen.contains("Lost your fit code?") && screen.contains("Can't make it"));

        PinView pin = holder.findViewById(R.id.pinView);
        // The ternary picks a code that cannot equal the real one: 2222 if the real one is 1111,
        // otherwise 1111.
        pin.setText(code.equals("1111") ? "2222" : "1111"); // a wrong code is refused: she stays on the screen, not checked in
        holder.findViewById(R.id.activate).performClick();
        assertTrue(AccountTestKit.waitFor(() -> ShadowToast.getLatestToast() != null));
        // After the wrong code the booking has no attended field, so nothing was recorded.
        assertFalse(Backend.call("GET", "/booktrialdetail/" + trial, null).getAsJsonObject("booktrial").has("attended"));
        assertFalse(AccountTestKit.screenText(holder).contains("You're checked in"));

        pin.setText(code);
        holder.findViewById(R.id.activate).performClick();
        // With the right code the screen confirms the check-in and the backend marks the booking
        // attended.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(holder).contains("You're checked in")));
        assertTrue(Backend.call("GET", "/booktrialdetail/" + trial, null).getAsJsonObject("booktrial").get("attended").getAsBoolean());
        // The controller is taken through pause, stop and destroy so the activity ends inside this
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theAfterSessionPushRecordsThatSheAttended() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = aNewUserSignedIn(app);
        JsonObject booked = zumbaTomorrow();
        String trial = booked.get("booktrialid").getAsString();

        // Same url route with time n+2; unique_id is the booking id with a in front.
        ActivityController<NotificationHolder> controller = Robolectric.buildActivity(NotificationHolder.class,
                tapPush(app, 11, "n+2", "a" + trial, user, Constants.ROOT + "/notificationdatabytrialid/" + trial + "/n+2", NotificationHolder.class.getName())).setup();
        NotificationHolder holder = controller.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(holder).contains("Did you make it to Zumba Class at Beat Box Zumba?")));
        MyMembershipActivityTest.click(holder.getWindow().getDecorView(), "Yes, I attended");
        // not checked in yet: her fit code confirms it
        assertTrue(AccountTestKit.waitFor(() -> holder.findViewById(R.id.reasonsLayout).getVisibility() == View.VISIBLE));
        ((PinView) holder.findViewById(R.id.pinView)).setText(booked.get("code").getAsString());
        holder.findViewById(R.id.activate).performClick();
        // The activate tap ends in a dialog, and its exit_yes button closes the holder.
        assertTrue(AccountTestKit.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(holder.isFinishing());

        JsonObject after = Backend.call("GET", "/booktrialdetail/" + trial, null).getAsJsonObject("booktrial");
        // The backend stores the answer as "attended" and sets the attended flag to true.
        assertEquals("attended", after.get("answer").getAsString());
        assertTrue(after.get("attended").getAsBoolean());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPurchaseLinkPushShowsTheMembershipOfTheStudioTried() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = aNewUserSignedIn(app);
        Calendar day = Calendar.getInstance();
        // Adding 2 on a Saturday lands on Monday and 1 on any other day lands on the next day, so
        // the booked date is never a Sunday.
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? 2 : 1);
        int trial = Backend.call("POST", "/booktrial", "{\"service_id\":1001,\"schedule_date\":\""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + "\",\"schedule_slot\":\"07:00\"}").get("booktrialid").getAsInt();

        // unique_id is the booking id itself and the time is pl+7; the tap opens
        // NotificationLanderActivity.
        NotificationLanderActivity page = tapPush(app, 8, "pl+7", String.valueOf(trial), user, NotificationLanderActivity.class);
        // finder_name may not exist until the page's data loads, so the wait checks both that the
        // view exists and that it has text.
        assertTrue(AccountTestKit.waitFor(() -> page.findViewById(R.id.finder_name) != null
                && ((TextView) page.findViewById(R.id.finder_name)).getText().length() > 0));
        assertEquals("Iron Temple Gym", ((TextView) page.findViewById(R.id.finder_name)).getText().toString());
        assertEquals("3 months", ((TextView) page.findViewById(R.id.duration_text)).getText().toString());
        assertEquals("Rs. 6000", ((TextView) page.findViewById(R.id.price_text)).getText().toString());
        // fitcash_text shows the number alone, with no currency prefix.
        assertEquals("500", ((TextView) page.findViewById(R.id.fitcash_text)).getText().toString());
    }

    @Test
    public void anAbandonedCartPushShowsTheUnpaidMembershipWithItsBestCoupon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = aNewUserSignedIn(app);
        // An order for rate card 5003 is captured and never paid, which leaves the unpaid cart the
        // push refers to.
        Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":5003,\"customer_quantity\":1}");

        // unique_id is cart followed by the user id; the time is a+2d.
        AbandonedCartNotificationActivity page = tapPush(app, 9, "a+2d", "cart" + user, user, AbandonedCartNotificationActivity.class);
        TextView header = page.findViewById(R.id.aPlus2HoursTitleTV);
        // The header fills in once the cart data arrives, hence the wait.
        assertTrue(AccountTestKit.waitFor(() -> header.getText().length() > 0));
        assertEquals("Your Gym Workout membership at Iron Temple Gym is waiting", header.getText().toString());
        // The offer line names both the discount and the full price: 600 off 6000 is ten percent.
        assertEquals("Get Rs. 600 off on your Rs. 6000 membership", ((TextView) page.findViewById(R.id.aPlus2HoursOfferTextTV)).getText().toString());
        assertEquals("FIT10", ((TextView) page.findViewById(R.id.aPlus2HoursCouponCodeTextTV)).getText().toString());
    }
}
