/*
 * Drives the flow that attaches a corporate e-mail to an account, end to end under Robolectric
 * against the backend. A freshly signed-up user opens the dashboard's sixth tab and taps the
 * activation prompt. The Intent the dashboard asked to start for a result is used to build the OTP
 * screen by hand. The code the backend stored for the address is read back and typed in. The
 * screen's RESULT_OK is then fed back to the dashboard, so it shows the activated block. The
 * second test leaves the OTP screen during its countdown and runs the main looper past the
 * countdown after the screen is destroyed.
 */
package com.talrolio.fitternity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class CorporateEmailAddressOtpActivityTest {

    /**
     * Polls the condition up to 100 times. Each round sleeps 50 ms of real time, so work on other
     * threads can progress, then idles the main looper to run what they posted: about five seconds
     * in all. It returns quietly when time runs out, so the assertion after each call is what
     * reports a condition that never came true.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignedInUserAddsHerVerifiedCorporateEmailFromTheAccountPage() throws Exception {
        // Each test signs up a user of its own and sets the city before the dashboard is built
        // from those preferences.
        Backend.signUp(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setCustomerCurrentCity("mumbai");
        // The nanoTime suffix makes the address new on every run, so the OTP later read from the
        // backend store belongs to this request and not to an earlier run.
        String email = "user" + System.nanoTime() + "@acme.example";
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        // The layout can be absent until the account page has inflated it, hence the null check
        // before its visibility is read.
        waitFor(() -> dashboard.findViewById(R.id.corporateActivatedLayout) != null
                && dashboard.findViewById(R.id.corporateActivatedLayout).getVisibility() == View.GONE);
        // before: the prompt alone
        assertEquals(View.GONE, dashboard.findViewById(R.id.corporateActivatedLayout).getVisibility());
        dashboard.findViewById(R.id.activateCorporateLayout).performClick();

        // The Dashboard's start request is not carried out. Its Intent is taken and handed to a
        // screen the test builds itself, and the same Intent object is reused below to route the
        // result back.
        Intent attach = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Activity activity = Robolectric.buildActivity(CorporateEmailAddressOtpActivity.class, attach).setup().get();
        ((EditText) activity.findViewById(R.id.corpLoginEmailET)).setText(email);
        activity.findViewById(R.id.corpLoginBtn).performClick();
        // Both conditions are needed, since the OTP page can show before the backend has stored a
        // code for the address.
        waitFor(() -> activity.findViewById(R.id.corporateVerifyOtpLayout).getVisibility() == View.VISIBLE
                && backend.BackendServer.store().otpFor(email) != null);
        ((EditText) activity.findViewById(R.id.corpLoginVerifyOtpPinView))
                .setText(backend.BackendServer.store().otpFor(email));
        activity.findViewById(R.id.corpLoginVerifyOtpBtn).performClick();
        // Finishing is the signal that the code was accepted; the result code is checked next.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // receiveResult matches this Intent to the dashboard's pending request, so its
        // onActivityResult runs as if the system had returned the result.
        shadowOf(dashboard).receiveResult(attach, Activity.RESULT_OK, null);

        // the account page, fetched again, shows the activated block with her corporate e-mail instead of the prompt
        TextView shownEmail = dashboard.findViewById(R.id.corporateActivatedEmailTV);
        // contentEquals compares with the CharSequence directly. The poll keeps idling until the
        // account page, fetched again, writes the address.
        waitFor(() -> email.contentEquals(shownEmail.getText()));
        assertEquals(email, shownEmail.getText().toString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.coroporateActivationSevtion).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.corporateActivatedLayout).getVisibility());
        // Besides the screen, the backend's customer record must hold the same address.
        JsonObject customer = Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer");
        assertEquals(email, customer.get("corporate_email").getAsString());
    }

    @Test
    public void aUserWhoGoesBackDuringTheResendCountdownLeavesTheScreenClosedCleanly() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setCustomerCurrentCity("mumbai");
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        waitFor(() -> dashboard.findViewById(R.id.corporateActivatedLayout) != null
                && dashboard.findViewById(R.id.corporateActivatedLayout).getVisibility() == View.GONE);
        dashboard.findViewById(R.id.activateCorporateLayout).performClick();

        Intent attach = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // Unlike the first test, this one keeps the controller so the screen's lifecycle can be
        // driven to destroy after back is pressed.
        ActivityController<CorporateEmailAddressOtpActivity> screen =
                Robolectric.buildActivity(CorporateEmailAddressOtpActivity.class, attach).setup();
        Activity activity = screen.get();
        ((EditText) activity.findViewById(R.id.corpLoginEmailET)).setText("user" + System.nanoTime() + "@acme.example");
        activity.findViewById(R.id.corpLoginBtn).performClick();
        waitFor(() -> activity.findViewById(R.id.corporateVerifyOtpLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.corporateVerifyOtpLayout).getVisibility());

        // she presses back within the 15-second resend countdown, and the closed screen is destroyed
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Under Robolectric, finishing does not destroy the screen, so pause, stop and destroy are
        // run by hand.
        screen.pause().stop().destroy();
        // Moving the main looper clock 16 seconds ahead, one more than the countdown, runs any
        // timer callbacks still queued for the destroyed screen. No assertion follows, so the test
        // passes only if none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
    }
}
