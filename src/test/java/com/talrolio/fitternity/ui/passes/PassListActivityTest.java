/*
 * Tests PassListActivity, which shows OnePass plans per pass type in a ViewPager. It is reached
 * once from a shared link and once from the home screen, through to a completed purchase. Each
 * test starts signed in with name, phone, gender and city set; the purchase test then signs up a
 * new user. Screens are built through open, which records their controllers so closeAll can
 * destroy them after each test. The purchase passes through BookingActivity's date picker and
 * summary, then NewPayment, then PassSuccess; the test posts the payment's success to the backend
 * itself.
 */
package com.talrolio.fitternity.ui.passes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.deeplink.DeepLinkDispatcherActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.NewPaymentTest;
import com.talrolio.fitternity.ui.passes.personalize.PersonalizeOnePass;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PassListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        Backend.signIn(app);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setUserName("Demo User");
        prefs.setUserMob("9876543210");
        prefs.setUserGender("female");
    }

    /**
     * An instance field, so JUnit's fresh instance per test gives each test an empty list without
     * any clearing.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Builds the screen and runs it to resumed, keeping its controller for closeAll.
     */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeAll() {
        // Takes every screen opened through open through pause, stop and destroy, in the order
        // they were opened.
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Measures at exactly 1080 by 1920 pixels and lays out at that size. Views that create their
     * children only during layout, such as lists and pagers, then have them before they are
     * searched or read.
     */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void thePassLinkOpensTheListOfEachPassTypeAtTheTabItNames() throws Exception {
        // The link's index parameter picks the tab and its type names the pass. The dispatcher
        // turns the link into an Intent for PassListActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gymapp.example/pass?index=1&type=black"));
        DeepLinkDispatcherActivity dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup().get();
        PassListActivity activity = Robolectric.buildActivity(PassListActivity.class, shadowOf(dispatcher).getNextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.passTabViewPager);
        // The adapter may not be set right after setup, so the test waits for it.
        DashboardTest.waitFor(() -> pager.getAdapter() != null);

        assertTrue(pager.getAdapter().getCount() > 1);
        assertEquals("OnePass Red", pager.getAdapter().getPageTitle(0).toString());
        // Index 1 in the link opens the second tab, and that tab's title must match the link's
        // type.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("OnePass Black", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void aUserWithoutAPassOpensOnePassFromHomeAndBuysAPlanThroughItsPaymentToItsSuccessPage() throws Exception {
        // A fresh sign-up replaces the user from signIn with one who holds no pass.
        Backend.signUp(app);
        SharedPreferenceUtils.getInstance(app).setCustomerLocality(null);
        // MainActivity's start request is not carried out; the Intent it started is used to build
        // the Dashboard.
        Intent launched = shadowOf(open(MainActivity.class, null)).getNextStartedActivity();
        Dashboard dashboard = open(Dashboard.class, launched);
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.dashboardOnePassGetNowButton) != null);
        TextView viewPlans = dashboard.findViewById(R.id.dashboardOnePassGetNowButton);
        assertEquals("View plans", viewPlans.getText().toString());
        viewPlans.performClick();
        Intent flow = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OnePassRenewUpgradeFlowActivity.class.getName(), flow.getComponent().getClassName());
        Intent list = OnePassRenewUpgradeFlowActivityTest.viewPlansOfTheFirstPass(flow);
        PassListActivity activity = open(PassListActivity.class, list);
        // Each poll lays out the whole window again, since the button sits in pager content that
        // only exists after layout.
        DashboardTest.waitFor(() -> {
            layOut(activity.getWindow().getDecorView());
            return activity.findViewById(R.id.passTabGetStartedBottomBtn) != null;
        });

        TextView buy = activity.findViewById(R.id.passTabGetStartedBottomBtn);
        assertEquals("Buy now", buy.getText().toString());
        buy.performClick();

        // Buying starts BookingActivity with the pass carried in a ModelToBook parcel.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
        ModelToBook toBook = next.getParcelableExtra("TO_BOOK");
        assertEquals("pass", toBook.getType());
        assertTrue(toBook.getPassId() > 0);

        BookingActivity checkout = open(BookingActivity.class, next);
        checkout.findViewById(R.id.proceedBtn).performClick(); // asks for the start date
        shadowOf(Looper.getMainLooper()).idle();
        // The first Proceed shows the date picker under this tag. Its OK accepts the preselected
        // date, and the second Proceed moves on.
        DatePickerDialog picker = (DatePickerDialog) checkout.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        checkout.findViewById(R.id.proceedBtn).performClick();
        // Polled by hand because the condition needs the fragment both added and with its view
        // created.
        Fragment summary = null;
        for (int i = 0; i < 100 && (summary == null || summary.getView() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            summary = checkout.getSupportFragmentManager().findFragmentByTag("PurchaseSummary");
        }
        summary.requireView().findViewById(R.id.proceedBtn).performClick();
        // getNextStartedActivityForResult removes each entry it returns, so any other screen
        // started for a result is passed over until the payment page appears. If none appears,
        // payment stays null.
        Intent payment = null;
        for (int i = 0; i < 100 && payment == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(checkout).getNextStartedActivityForResult();
            boolean paying = started != null && NewPayment.class.getName().equals(started.intent.getComponent().getClassName());
            payment = paying ? started.intent : null;
        }
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());
        // The order data handed to the payment page names the OnePass product.
        assertTrue(payment.getStringExtra("ORDER_DATA").contains("\"productinfo\":\"OnePass"));

        // the gateway reports it paid (the test's own call), and the payment page hands back to the summary
        int order = NewPaymentTest.orderOf(payment);
        // For order 57, for example, this posts transaction id "FIT57" and payment id "PAY-57".
        Backend.call("POST", "/paymentsuccessandroid", "{\"status\":\"success\",\"txnid\":\"FIT" + order + "\",\"payment_id\":\"PAY-" + order + "\"}");
        // The checkout then receives RESULT_OK with an empty Intent and starts the success page.
        shadowOf(checkout).receiveResult(payment, Activity.RESULT_OK, new Intent());
        Intent done = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PassSuccess.class.getName(), done.getComponent().getClassName());
        PassSuccess success = open(PassSuccess.class, done);
        TextView personalise = success.findViewById(R.id.personalizePass);
        // The success page fills in its text after setup; the wait holds until the button carries
        // its label.
        DashboardTest.waitFor(() -> "Personalise your OnePass".contentEquals(personalise.getText()));
        String page = AccountTestKit.screenText(success);
        for (String part : new String[]{"Your OnePass Red is active", "Order " + order + " of Rs. ", "Valid till ", "Things to remember",
                "Unlimited sessions, booked from the OnePass tab"}) {
            assertTrue(page, page.contains(part));
        }
        // No field may read "null", which is what string concatenation writes for a missing value.
        assertFalse(page, page.contains("null"));
        personalise.performClick();
        assertEquals(PersonalizeOnePass.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
