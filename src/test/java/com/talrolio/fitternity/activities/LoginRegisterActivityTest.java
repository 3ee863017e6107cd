/*
 * Tests sign-up, password recovery and sign-in on the login/register screen against the backend
 * that @Before starts. Each test begins signed out, with the token and email cleared. open()
 * builds the screen from the same intent extras the app uses, and it destroys the previously
 * opened screen first, because these activities stay subscribed to the EventBus until destroyed.
 * As a result, at most one is live at a time, and @After destroys the last one. The screen
 * finishing is taken as the sign that an action succeeded.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    private SharedPreferenceUtils prefs;
    /**
     * Holds the controller of the screen opened last. open() clears the list before adding, so it
     * holds at most one entry.
     */
    private final List<ActivityController<LoginRegisterActivity>> opened = new ArrayList<>();

    @Before
    public void signedOut() throws Exception {
        Backend.start();
        prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // Starting with no token or email means that later assertions on these values can only
        // pass if the flow under test stored them.
        prefs.setAccessToken(null);
        prefs.setUserEmail(null);
    }

    @After
    public void destroy() {
        // They stay registered on the EventBus until destroyed.
        opened.forEach(ActivityController::destroy);
    }

    /**
     * Unlike the Dashboard helper, this one does no final idle after the condition holds. It also
     * gives up silently after about five seconds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws if the id is not in the activity or is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private LoginRegisterActivity open(boolean register) {
        // As LandingScreenActivity (register) and Utilities.callLoginDialog (mid-operation login) build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        // The register flag picks the extra: "Register" for sign-up, or the mid-operation flag,
        // which opens the sign-in form.
        if (register) {
            intent.putExtra("LOGIN_OR_REGISTER", "Register");
        } else {
            intent.putExtra(Constants.MID_OPERATION_LOGIN, true);
        }
        // the one opened before has finished: the platform destroys it, and with it its EventBus subscription
        destroy();
        // Clearing after destroy() keeps the controller from being destroyed twice, once here and
        // again in @After.
        opened.clear();
        opened.add(Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup());
        // The list was just cleared, so this is the controller added on the line above.
        return opened.get(opened.size() - 1).get();
    }

    private LoginRegisterActivity signUp(String name, String email, String password) throws InterruptedException {
        LoginRegisterActivity activity = open(true);
        type(activity, R.id.firstname_editText, name);
        type(activity, R.id.email_editText, email);
        type(activity, R.id.password_editText, password);
        activity.findViewById(R.id.btnJoinNow).performClick();
        // The screen finishes itself on success, so a timeout here shows up as the result-code
        // assertion failing.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void aNewUserSignsUpAndIsSignedIn() throws Exception {
        LoginRegisterActivity activity = signUp("Asha Rao", "asha@example.com", "secret12");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(prefs.getAccessToken());
        // The details were fetched from the backend with the new account's token.
        assertEquals("asha@example.com", prefs.getUserEmail());
    }

    @Test
    public void aUserRecoversHerPasswordAndSignsInWithTheNewOne() throws Exception {
        signUp("Mira", "mira@example.com", "forgotten1");
        // Sign-up left the user signed in, so the token is cleared before the recovery flow.
        prefs.setAccessToken(null);

        LoginRegisterActivity activity = open(false);
        activity.findViewById(R.id.forgot_password).performClick();
        // Lets the forgot-password form replace the sign-in form before the email field is typed
        // into.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.email_editText, "mira@example.com");
        activity.findViewById(R.id.submit_btn).performClick();
        // The same submit button serves each recovery step, so the test waits for the next step's
        // field before typing into it.
        waitFor(() -> activity.findViewById(R.id.otp_editText) != null);
        // The OTP is read from the backend's own store for that email, as the user would receive
        // it.
        type(activity, R.id.otp_editText, backend.BackendServer.store().otpFor("mira@example.com"));
        activity.findViewById(R.id.submit_btn).performClick();
        // The view with this id marks that the OTP was accepted and the new-password step is
        // showing.
        waitFor(() -> activity.findViewById(R.id.bookingProgress) != null);
        type(activity, R.id.password_editText, "remembered2");
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        prefs.setAccessToken(null);
        // Both values are cleared so that the final email check can only pass through this
        // sign-in.
        prefs.setUserEmail(null);
        LoginRegisterActivity again = open(false);
        type(again, R.id.user_email, "mira@example.com");
        type(again, R.id.user_password, "remembered2");
        // The login container is the control that submits the email and password.
        again.findViewById(R.id.login_container).performClick();
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("mira@example.com", prefs.getUserEmail());
    }
}
