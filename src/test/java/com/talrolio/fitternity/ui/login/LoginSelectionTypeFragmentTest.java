/*
 * Exercises the login page of LandingScreenActivity, opened with the extra that the account and
 * vendor pages set, for each way a user signs in or signs up. The demo account signs in by phone
 * OTP or by e-mail and password. New phone numbers and new corporate addresses are sent on to
 * SubmitDetailsActivity. For those, submitDetails builds the details screen from the Intent the
 * login page started and keeps that Intent in detailsIntent. finishSignUp later hands the details
 * result back through the same Intent, so the two must be called in that order. OTPs are always
 * read from the backend's store.
 */
package com.talrolio.fitternity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectionTypeFragmentTest {

    /**
     * Same polling as in the other tests: up to 100 rounds of a 50 ms sleep followed by idling the
     * main looper, ending silently on timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SharedPreferenceUtils prefs;
    private LandingScreenActivity activity;

    @Before
    public void openTheLoginPage() throws Exception {
        // The backend is started before any preferences are touched or screens are built.
        Backend.start();
        prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the token and the stored e-mail opens the page signed out. It also means the
        // later assertions on these fields can only pass after a new sign-in.
        prefs.setAccessToken(null);
        prefs.setUserEmail(null);
        // As the account page and the vendor page open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingScreenActivity.class)
                .putExtra("OPEN_LOGIN_PAGE", true);
        activity = Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
    }

    @Test
    public void theDemoUserSignsInWithAnOtpSentToHerPhone() throws Exception {
        // The store may already hold a code for this number from an earlier test. It is read
        // first, so the wait below holds out for a different one.
        String earlierOtp = backend.BackendServer.store().otpFor("9876543210");
        ((EditText) activity.findViewById(R.id.loginSelectionPhoneNoET)).setText("9876543210");
        activity.findViewById(R.id.loginSelectionPhoneLoginBtn).performClick();
        // the page shows before the backend's answer; the code is the one this request had sent
        waitFor(() -> activity.findViewById(R.id.loginVerifyOtpLayout).getVisibility() == View.VISIBLE
                && !java.util.Objects.equals(backend.BackendServer.store().otpFor("9876543210"), earlierOtp));
        ((EditText) activity.findViewById(R.id.phoneVerifyOtpPinView))
                .setText(backend.BackendServer.store().otpFor("9876543210"));
        activity.findViewById(R.id.loginVerifyOtpBtn).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(prefs.getAccessToken());
        assertEquals("demo@example.com", prefs.getUserEmail());
        assertTrue(prefs.getOtp("9876543210"));
    }

    @Test
    public void theDemoUserSignsInWithEmailAndPassword() throws Exception {
        // This button switches the page to the e-mail and password form; the same login button as
        // the phone flow then submits it.
        activity.findViewById(R.id.loginSelectionPhoneEmailBtn).performClick();
        ((EditText) activity.findViewById(R.id.loginSelectionEmailET)).setText("demo@example.com");
        ((EditText) activity.findViewById(R.id.loginSelectionPasswordET)).setText("demo1234");
        activity.findViewById(R.id.loginSelectionPhoneLoginBtn).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(prefs.getAccessToken());
        assertEquals("demo@example.com", prefs.getUserEmail());
    }

    /**
     * Set by submitDetails and read by finishSignUp. It holds the Intent of the pending details
     * request, so the result can be matched to it.
     */
    private Intent detailsIntent;

    /**
     * Builds a number that starts with 7 followed by the last nine digits of nanoTime, padded with
     * zeros, so reruns use fresh numbers. For a non-negative reading whose last nine digits are
     * 000000042, the result is "7000000042".
     */
    private static String newPhone() {
        return String.format("7%09d", System.nanoTime() % 1_000_000_000L);
    }

    /** The sign-up details screen the login page started (request 1), built from its Intent. */
    private SubmitDetailsActivity submitDetails() {
        // getNextStartedActivityForResult consumes the entry, so a second call would see the next
        // one. The class-name check fails if the login page started some other screen.
        detailsIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SubmitDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        return Robolectric.buildActivity(SubmitDetailsActivity.class, detailsIntent).setup().get();
    }

    /** The details screen's result handed back to the login page, as the system would. */
    private void finishSignUp(SubmitDetailsActivity details) throws InterruptedException {
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Delivering RESULT_OK to the login page must make it finish with RESULT_OK in turn, which
        // the next two assertions check.
        shadowOf(activity).receiveResult(detailsIntent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNewUserSignsUpAfterHerPhoneOtpWithTheGenderSheChose() throws Exception {
        String phone = newPhone();
        ((EditText) activity.findViewById(R.id.loginSelectionPhoneNoET)).setText(phone);
        activity.findViewById(R.id.loginSelectionPhoneLoginBtn).performClick();
        // The OTP page's subtext naming the number shows that the request reached the OTP step.
        waitFor(() -> ((TextView) activity.findViewById(R.id.phoneVerifyOtpSubText)).getText().toString().contains(phone));
        ((EditText) activity.findViewById(R.id.phoneVerifyOtpPinView)).setText(backend.BackendServer.store().otpFor(phone));
        activity.findViewById(R.id.loginVerifyOtpBtn).performClick();
        // peek leaves the started Intent queued, so submitDetails can take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        SubmitDetailsActivity details = submitDetails();
        // The details screen arrives with the verified phone already filled in.
        assertEquals(phone, ((EditText) details.findViewById(R.id.submitDetailsPhoneET)).getText().toString());
        String email = "new" + phone + "@example.com";
        ((EditText) details.findViewById(R.id.submitDetailsNameET)).setText("Kiran Shah");
        ((EditText) details.findViewById(R.id.submitDetailsEmailET)).setText(email);
        ((EditText) details.findViewById(R.id.submitDetailsPasswordET)).setText("secret12");
        details.findViewById(R.id.submitDetailsBtn).performClick();
        // Without a gender choice, submitting only shows this toast and the screen stays open.
        assertEquals("Please select your gender", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        details.findViewById(R.id.submitDetailsMaleRB).performClick();
        details.findViewById(R.id.submitDetailsBtn).performClick();
        finishSignUp(details);
        assertEquals(email, prefs.getUserEmail());
        JsonObject customer = Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer");
        // The gender picked with the radio button must reach the backend's customer record.
        assertEquals("male", customer.get("gender").getAsString());
    }

    @Test
    public void aNewCorporateUserSignsUpWithHerWorkEmailAndPhone() throws Exception {
        String phone = newPhone();
        String email = "kiran" + phone + "@acme.example";
        // Opens the corporate form. Idling runs the pending UI work so the form's views can be
        // found.
        activity.findViewById(R.id.phoneSelectionCorporateBtnLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.corpLoginEmailET)).setText(email);
        activity.findViewById(R.id.corpLoginBtn).performClick();
        waitFor(() -> activity.findViewById(R.id.corporateVerifyOtpLayout).getVisibility() == View.VISIBLE
                && backend.BackendServer.store().otpFor(email) != null);
        ((EditText) activity.findViewById(R.id.corpLoginVerifyOtpPinView)).setText(backend.BackendServer.store().otpFor(email));
        activity.findViewById(R.id.corpLoginVerifyOtpBtn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        SubmitDetailsActivity details = submitDetails();
        // Here the e-mail arrives prefilled and the phone is typed in, the reverse of the phone
        // flow.
        assertEquals(email, ((EditText) details.findViewById(R.id.submitDetailsEmailET)).getText().toString());
        ((EditText) details.findViewById(R.id.submitDetailsNameET)).setText("Kiran Shah");
        ((EditText) details.findViewById(R.id.submitDetailsPhoneET)).setText(phone);
        details.findViewById(R.id.submitDetailsFemaleRB).performClick();
        details.findViewById(R.id.submitDetailsBtn).performClick();
        // Submitting hides the form and moves the screen to a phone OTP step. That step's code is
        // read from the store for the typed number.
        waitFor(() -> details.findViewById(R.id.submitDetailsFormLayout).getVisibility() == View.GONE);
        ((EditText) details.findViewById(R.id.submitDetailsPinView)).setText(backend.BackendServer.store().otpFor(phone));
        details.findViewById(R.id.submitDetailsVerifyOtpBtn).performClick();
        finishSignUp(details);

        assertEquals(email, prefs.getUserEmail());
        JsonObject customer = Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer");
        assertEquals(email, customer.get("corporate_email").getAsString());
        // The backend records the account as corporate, with the work address and the phone given
        // on the details screen.
        assertEquals("corporate", customer.get("customer_type").getAsString());
        assertEquals(phone, customer.get("contact_no").getAsString());
    }
}
