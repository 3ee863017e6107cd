/*
 * Drives the dashboard's OnePass tab for a member who holds a pass. It covers what the tab shows,
 * adding group members, and booking, unlocking and cancelling a session on the pass. onThePassTab
 * buys a pass through backend calls, then passTab opens the app on that tab; both are static and
 * used by other test classes too. Screens opened through open go into a static list that @Before
 * clears and @After destroys. Smaller helpers lay out and read the members grid, tap views by
 * text, accept confirmation dialogs and set the device's GPS position.
 */
package com.talrolio.fitternity.ui.passes.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.BookingActivityTest;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.ui.passes.AddMemberBottomSheetDialog;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest;
import com.talrolio.fitternity.ui.accounts.MySessionPacksFragmentTest;
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.SlotsItemActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class PassHomeFragmentTest {

    /**
     * A new member who has bought the pass given (the test itself answers the payment as paid), on
     * the dashboard's OnePass tab with her pass card shown; the order is kept in {@code order}.
     */
    public static Dashboard onThePassTab(int passId, JsonObject[] order) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signUp(app);
        SharedPreferenceUtils.getInstance(app).setCustomerCurrentCity("mumbai");
        SharedPreferenceUtils.getInstance(app).setCustomerLocality(null);
        // The capture returns an order id, and the success call completes that order with a
        // payment id built from the pass id, for example "pay_test_811" for pass 811. The success
        // reply's data is what the caller receives in order[0].
        JsonObject captured = Backend.call("POST", "/passcapture", "{\"pass_id\":" + passId + "}").getAsJsonObject("data");
        order[0] = Backend.call("POST", "/passsuccess", "{\"order_id\":" + captured.get("orderid").getAsInt()
                + ",\"payment_id\":\"pay_test_" + passId + "\"}").getAsJsonObject("data");
        return passTab();
    }

    /** The activities this class's tests opened, closed after each. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Builds the screen and runs it to resumed, recording the controller so closeAll can destroy
     * it. It is static because passTab, itself static, uses it.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void forgetOthers() {
        // The list is static and also filled when other test classes call onThePassTab. Emptying
        // it first leaves closeAll to destroy only what this class's test opened.
        opened.clear();
    }

    @After
    public void closeAll() {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        // Cleared after destroying, so no controller is destroyed a second time.
        opened.clear();
    }

    /** The signed-in pass holder opens the app and its OnePass tab, once her pass card shows. */
    static Dashboard passTab() throws Exception {
        // MainActivity is built only for the Intent it starts, which is then used to build the
        // Dashboard.
        Intent launched = shadowOf(open(MainActivity.class, null)).getNextStartedActivity();
        Dashboard dashboard = open(Dashboard.class, launched);
        // The tab is switched only after the home's active pass title exists, which shows the
        // dashboard has loaded the pass.
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.dashboardOnePassActiveTitleTV) != null);
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(3).view.performClick();
        // The pass tab counts as ready once the holder name has text, not merely once the view
        // exists.
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.passHolderName) != null
                && ((TextView) dashboard.findViewById(R.id.passHolderName)).length() > 0);
        return dashboard;
    }

    /** The names the pass tab lists as her group pass's members. */
    private static String members(Dashboard dashboard) {
        // An AT_MOST height lets the grid take only the height it needs. Laying it out creates its
        // item views, which textOf then reads.
        RecyclerView grid = dashboard.findViewById(R.id.onePassBlackMemberRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return DashboardTest.textOf(grid);
    }

    /** Taps the add tile of the members' grid and adds the member in the sheet it opens. */
    private static void addMember(Dashboard dashboard, String name, String email, String phone) throws InterruptedException {
        RecyclerView grid = dashboard.findViewById(R.id.onePassBlackMemberRecyclerView);
        // Called for its layout, so the grid has children before its last one, the add tile, is
        // tapped.
        members(dashboard);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The sheet is looked up by the tag it is shown under; the poll waits until that fragment
        // is an AddMemberBottomSheetDialog.
        DashboardTest.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("") instanceof AddMemberBottomSheetDialog);
        View sheet = dashboard.getSupportFragmentManager().findFragmentByTag("").requireView();
        ((EditText) sheet.findViewById(R.id.name)).setText(name);
        ((EditText) sheet.findViewById(R.id.email)).setText(email);
        ((EditText) sheet.findViewById(R.id.phone)).setText(phone);
        sheet.findViewById(R.id.addEditMemberButton).performClick();
        // members lays the grid out again on each poll, so the new name is found once the list
        // refreshes.
        DashboardTest.waitFor(() -> members(dashboard).contains(name));
    }

    @Test
    public void aGroupPassHolderAddsMembersUpToHerPassesLimitAndSeesThemAgainLater() throws Exception {
        JsonObject[] order = new JsonObject[1];
        Dashboard dashboard = onThePassTab(821, order); // OnePass Live, for her and two friends
        // Right after the purchase, the holder counts as one of three members.
        assertEquals("Members (1 of 3)", ((TextView) dashboard.findViewById(R.id.onePassMemberListHeaderTV)).getText().toString());

        addMember(dashboard, "Ravi Kumar", "ravi@example.com", "9000000001");
        addMember(dashboard, "Mira Shah", "mira@example.com", "9000000002");
        assertEquals("Members (3 of 3)", ((TextView) dashboard.findViewById(R.id.onePassMemberListHeaderTV)).getText().toString());
        // the pass is full: no add tile any more
        assertEquals(3, ((RecyclerView) dashboard.findViewById(R.id.onePassBlackMemberRecyclerView)).getAdapter().getItemCount());

        // her pass tab, opened again, lists them
        ActivityController<Dashboard> again = Robolectric.buildActivity(Dashboard.class).setup();
        ((TabLayout) again.get().findViewById(R.id.dashboardTabs)).getTabAt(3).view.performClick();
        // This second Dashboard is built without open, so it is destroyed by hand at the end.
        DashboardTest.waitFor(() -> members(again.get()).contains("Mira Shah"));
        String shown = members(again.get());
        assertTrue(shown, shown.contains("Ravi Kumar") && shown.contains("Mira Shah"));
        again.pause().stop().destroy();
    }

    /** Taps the view showing the text (or its nearest tappable parent). */
    private static void tap(View root, String text) {
        View v = BookingSummaryDetailsFragmentTest.find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Answers YES to the latest confirmation dialog. */
    private static void confirm() {
        // Idling afterwards runs what the button's handler posted before the test checks the
        // outcome.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's location, as its GPS reports it. */
    private static void at(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // The fine-location permission is granted before the fix is simulated, and the fix is
        // stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void aSessionOnHerPassIsBookedWithoutPaymentThenUnlockedAndCancelledOnThePassTab() throws Exception {
        Dashboard dashboard = onThePassTab(811, new JsonObject[1]);

        // a "Book with your pass" card shows what she pays: nothing
        RecyclerView recommended = dashboard.findViewById(R.id.recommendedRecycler);
        // Laying the recycler out in each poll creates its cards. The card text names the pass
        // that the session is free with.
        DashboardTest.waitFor(() -> {
            BookingActivityTest.layout(recommended);
            return DashboardTest.textOf(recommended).contains("Free with your OnePass Black");
        });
        // The first card of the nested list. Its slot time is kept to find the same slot on later
        // screens.
        View card = ((RecyclerView) recommended.findViewById(R.id.dashUpcomingNearRV)).getChildAt(0);
        assertEquals("0", ((TextView) card.findViewById(R.id.upcomingClassesSpecialPriceTV)).getText().toString());
        String slot = ((TextView) card.findViewById(R.id.upcomingClassesNearbySessionTimeTV)).getText().toString();
        card.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ServicePage.class.getName(), next.getComponent().getClassName());
        ServicePage page = open(ServicePage.class, next);
        // The service page counts as ready once it shows the card's slot.
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(page).contains(slot));
        assertEquals("0", ((TextView) page.findViewById(R.id.costDisplay)).getText().toString()); // what she pays on her pass: nothing
        // the list of all the service's slots, opened at the card's day, prices them as the page does; she picks the card's slot there
        tap(page.getWindow().getDecorView(), "Book A Session");
        Intent asked = shadowOf(page).getNextStartedActivity();
        SlotsItemActivity all = open(SlotsItemActivity.class, asked);
        // The slots pager's current item counts days from today. Item 2, for example, becomes
        // midnight the day after tomorrow, and pickSlot selects the card's slot on that day.
        MySessionPacksFragmentTest.pickSlot(all, new DateTime().withTimeAtStartOfDay().plusDays(((ViewPager) all.findViewById(R.id.slotsPager)).getCurrentItem()), slot);
        assertEquals("0", ((TextView) all.findViewById(R.id.price)).getText().toString());
        // The slot list's own result Intent is handed to the service page, which then starts the
        // booking screen.
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        BookingActivity booking = open(BookingActivity.class, shadowOf(page).getNextStartedActivity());
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(booking).contains(slot));
        ((EditText) booking.findViewById(R.id.name)).setText("Demo User");
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        // Waits for both the summary fragment and its message about the pass.
        AccountTestKit.waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && AccountTestKit.screenText(booking).contains("This session is on your pass"));
        String summary = AccountTestKit.screenText(booking);
        assertTrue(summary, summary.contains("OnePass Black") && summary.contains("Rs. 0"));
        // Back from the summary: nothing booked, none of her sessions used
        booking.onBackPressed();
        // After back, the summary fragment is gone. The backend lists no upcoming trials, showing
        // that nothing was booked.
        AccountTestKit.waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") == null);
        assertEquals(0, Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").size());
        booking.findViewById(R.id.proceedBtn).performClick();
        AccountTestKit.waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && AccountTestKit.screenText(booking).contains("This session is on your pass"));
        // The summary already counts this booking against the pass.
        assertTrue(AccountTestKit.screenText(booking).contains("9 sessions left after this one"));
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").requireView().findViewById(R.id.proceedBtn).performClick();
        AccountTestKit.waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        assertEquals(Success.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName()); // no payment page

        // the pass tab: the session counted against her pass, unlocked only at the studio, then cancelled
        Dashboard tab = passTab();
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(tab).contains("Unlock session"));
        // The booked session is already deducted.
        assertEquals("9 sessions left", ((TextView) tab.findViewById(R.id.passSessionCountTV)).getText().toString());
        at(18.53, 73.89); // in Pune
        tab.findViewById(R.id.unlockSession).performClick();
        confirm();
        // String.valueOf covers the moment before any toast, when the latest text is null. The
        // awaited message gives the distance to the studio.
        AccountTestKit.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("km from"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("unlock the session when you reach the studio"));
        tab.findViewById(R.id.cancelSession).performClick();
        confirm();
        // Cancelling hides the upcoming session widget and gives the session back.
        AccountTestKit.waitFor(() -> tab.findViewById(R.id.upComingSessionWidget).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.findViewById(R.id.upComingSessionWidget).getVisibility());
        assertEquals("10 sessions left", ((TextView) tab.findViewById(R.id.passSessionCountTV)).getText().toString());

        // booked again on her pass, and unlocked at the studio: she is checked in
        JsonObject cancelled = Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("passedtrials").get(0).getAsJsonObject();
        // The cancelled booking is read from passedtrials. Its rate card and date, with the card's
        // slot, book the same session again straight through the backend. The ratecard_id element
        // is inserted in its JSON form.
        JsonObject rebooked = Backend.call("POST", "/transaction/capture", "{\"ratecard_id\":" + cancelled.get("ratecard_id") + ",\"schedule_date\":\""
                + cancelled.get("schedule_date").getAsString() + "\",\"schedule_slot\":\"" + slot + "\",\"type\":\"workout-session\"}").getAsJsonObject("data");
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"" + rebooked.get("txnid").getAsString() + "\"}"); // her Proceed
        // The trial id from the capture data lets the test check attendance at the end.
        int trial = Backend.call("GET", "/getcapturedata/" + rebooked.get("orderid"), null).getAsJsonObject("data").get("booktrial_id").getAsInt();
        Dashboard again = passTab();
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(again).contains("Unlock session"));
        // Placed at the studio's own coordinates from the trial, the unlock checks her in rather
        // than showing the distance toast.
        at(cancelled.get("lat").getAsDouble(), cancelled.get("lon").getAsDouble());
        again.findViewById(R.id.unlockSession).performClick();
        confirm();
        AccountTestKit.waitFor(() -> AccountTestKit.screenText(again).contains("You're checked in"));
        String checkedIn = AccountTestKit.screenText(again);
        assertTrue(checkedIn, checkedIn.contains("You're checked in") && !checkedIn.contains("Unlock session"));
        // The backend records the trial as attended.
        assertTrue(Backend.call("GET", "/booktrialdetail/" + trial, null).getAsJsonObject("booktrial").get("attended").getAsBoolean());
    }

    @Test
    public void aPassHolderSeesHerPassOnTheOnePassTabAndManagesItFromThere() throws Exception {
        JsonObject[] order = new JsonObject[1];
        Dashboard dashboard = onThePassTab(811, order);

        assertEquals("OnePass Black", ((TextView) dashboard.findViewById(R.id.passHolderName)).getText().toString());
        // the home shows her pass too
        assertEquals("OnePass Black", ((TextView) dashboard.findViewById(R.id.dashboardOnePassActiveTitleTV)).getText().toString());
        // The validity line uses end_date from the order the purchase returned.
        assertEquals("Valid till " + order[0].get("end_date").getAsString(),
                ((TextView) dashboard.findViewById(R.id.passExpiresOnTV)).getText().toString());
        assertEquals("10 sessions left", ((TextView) dashboard.findViewById(R.id.passSessionCountTV)).getText().toString());
        View manage = dashboard.findViewById(R.id.passManageBookings);
        assertEquals(View.VISIBLE, manage.getVisibility());
        manage.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ManageYourOnePassActivity.class.getName(), next.getComponent().getClassName());
        // The manage screen receives the pass in the manage_pass_bundle extra.
        assertNotNull(next.getParcelableExtra("manage_pass_bundle"));
    }
}
