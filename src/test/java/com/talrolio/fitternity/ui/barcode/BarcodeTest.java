/*
 * Tests checking in by scanning a studio's code from the account tab of the dashboard. Each test
 * signs up and turns on the qrcode property of the account in the backend store, then sets up
 * either a booking moved to today or a bought pass. atTheStudio then gives the device a location,
 * and a scanned code is handed back to the dashboard as the scanner's result. One test marks
 * attendance on the listed booking; the other accepts the free booking it is offered and expects
 * the success screen with no payment. shown lays a dialog out at phone size before reading its
 * text.
 */
package com.talrolio.fitternity.ui.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    @Test
    public void scanningTheStudiosCodeChecksHerInForTodaysBooking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This test calls Backend.signUp directly, and the store lookup below finds the new user
        // by the access token that the sign-up saved in the preferences.
        Backend.signUp(context);
        // the studio check-in is switched on for her account
        backend.BackendServer.store().userByToken(SharedPreferenceUtils.getInstance(context).getAccessToken())
                .addProperty("qrcode", true);
        // A Zumba class booked for tomorrow 07:00 (always ahead), then moved to today in the store.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // 86400000 ms is one day, so the formatted string is tomorrow's date in the device's zone,
        // in the yyyy-MM-dd form the request sends.
        int id = Backend.call("POST", "/booktrial", "{\"service_id\":1004,\"schedule_date\":\""
                + day.format(new Date(System.currentTimeMillis() + 86400000L)) + "\",\"schedule_slot\":\"07:00\"}").get("booktrialid").getAsInt();
        JsonObject booking = backend.BackendServer.store().trial(id);
        // Only the schedule date in the store is changed, so the check-in sees a booking for
        // today.
        booking.addProperty("schedule_date", day.format(new Date()));

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(dashboard).contains("Demo User")));
        // The scan entry is expected to be visible because the account has the qrcode property set
        // above.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.scan_qr_item).getVisibility());
        dashboard.findViewById(R.id.scan_qr_item).performClick();
        // The scanner is started for a result and tagged with AccountPage as its event source,
        // which the next two asserts check.
        Intent scan = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Barcode.class.getName(), scan.getComponent().getClassName());
        assertEquals("AccountPage", scan.getStringExtra("EventSource"));
        // The camera permission is granted before the scanner is built, and the test then expects
        // the container to hold the scanner fragment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Barcode scanner = Robolectric.buildActivity(Barcode.class, scan).setup().get();
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.barcodeContainer) instanceof BarcodeScannerFragment);

        // She is at the studio, her location shared; the camera can't run here: the studio's code comes back as the scanner hands it on.
        atTheStudio(context);
        // The scan result is delivered straight to the dashboard for the intent it started, with
        // the studio's code in the BARCODE_DATA extra.
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BARCODE_DATA", "beat-box-zumba-koregaon-park"));
        // Waiting for a dialog that contains the bookings list, not just any dialog, skips any
        // other dialog shown along the way.
        DashboardTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bookingsRecycler) != null);
        Dialog bookings = ShadowDialog.getLatestDialog();
        String shown = shown(bookings);
        assertTrue(shown, shown.contains("Mark your attendance") && shown.contains("Zumba Class"));
        RecyclerView list = bookings.findViewById(R.id.bookingsRecycler);
        // The first row is selected before Mark Attendance is tapped, so the request covers that
        // booking.
        list.getChildAt(0).performClick();
        bookings.findViewById(R.id.markAttendance).performClick();

        DashboardTest.waitFor(() -> shown(ShadowDialog.getLatestDialog()).contains("Thank You"));
        shown = shown(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains("Thank You") && shown.contains("Attendance marked"));
        // The attended flag is read from the booking object that the store returned earlier.
        assertTrue(booking.get("attended").getAsBoolean());
    }

    @Test
    public void aPassHolderWithNoBookingThereIsOfferedTheStudiosNextSessionFreeAndBooksIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signUp(context);
        backend.BackendServer.store().userByToken(SharedPreferenceUtils.getInstance(context).getAccessToken()).addProperty("qrcode", true);
        // Buying the pass takes two calls: capture returns the new order id under data.orderid,
        // and success completes that order with a payment id.
        JsonObject captured = Backend.call("POST", "/passcapture", "{\"pass_id\":811}").getAsJsonObject("data");
        Backend.call("POST", "/passsuccess", "{\"order_id\":" + captured.get("orderid").getAsInt() + ",\"payment_id\":\"pay_test_811\"}");

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(dashboard).contains("Demo User")));
        dashboard.findViewById(R.id.scan_qr_item).performClick();
        // Here the start is read from the plain started list; receiveResult below answers that
        // same intent.
        Intent scan = shadowOf(dashboard).getNextStartedActivity();
        atTheStudio(context);
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BARCODE_DATA", "beat-box-zumba-koregaon-park"));

        // no booking of hers there: the studio's next session, on her pass
        DashboardTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(offer).getMessage());
        // Only the opening and closing words of the offer are checked, so any session name between
        // them passes.
        assertTrue(message, message.startsWith("Book ") && message.endsWith(" for Rs. 0?"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the start in the queue, so the next line can still take it.
        DashboardTest.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(Success.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName()); // no payment page
        // Exactly one upcoming trial means that accepting the offer made a single booking.
        assertEquals(1, Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").size());
    }

    /** She is at the Koregaon Park studio, her location shared. */
    public static void atTheStudio(Context context) {
        // The permission is granted through the application shadow before any fix is given, so the
        // app may read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.537);
        here.setLongitude(73.893);
        // The fix is stamped with the current time so that it reads as a fresh location.
        here.setTime(System.currentTimeMillis());
        // simulateLocation gives the fix to the location manager's shadow, from which the app
        // reads where the device is.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The text a dialog shows, laid out on a phone screen. */
    private static String shown(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        // The width is exactly 1080 and the height at most 1920, then the layout uses the measured
        // height, so the dialog is laid out at its own size before its text is collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return DashboardTest.textOf(root);
    }
}
