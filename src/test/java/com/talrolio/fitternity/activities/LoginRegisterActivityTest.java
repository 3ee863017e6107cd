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
    private final List<ActivityController<LoginRegisterActivity>> opened = new ArrayList<>();

    @Before
    public void signedOut() throws Exception {
        Backend.start();
        prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(null);
        prefs.setUserEmail(null);
    }

    @After
    public void destroy() {
        // They stay registered on the EventBus until destroyed.
        opened.forEach(ActivityController::destroy);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private LoginRegisterActivity open(String loginOrRegister) {
        // As LandingScreenActivity (Register) and Utilities.callLoginDialog (mid-operation login) build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        if (loginOrRegister != null) {
            intent.putExtra("LOGIN_OR_REGISTER", loginOrRegister);
        } else {
            intent.putExtra(Constants.MID_OPERATION_LOGIN, true);
        }
        opened.add(Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    private void signIn(LoginRegisterActivity activity, String email, String password) throws InterruptedException {
        type(activity, R.id.user_email, email);
        type(activity, R.id.user_password, password);
        activity.findViewById(R.id.login_container).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void aNewUserSignsUpAndIsSignedIn() throws Exception {
        LoginRegisterActivity activity = open("Register");
        type(activity, R.id.firstname_editText, "Asha Rao");
        type(activity, R.id.email_editText, "asha@example.com");
        type(activity, R.id.password_editText, "secret12");

        activity.findViewById(R.id.btnJoinNow).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(prefs.getAccessToken());
        // The details were fetched from the backend with the new account's token.
        assertEquals("asha@example.com", prefs.getUserEmail());
    }

    @Test
    public void theDemoUserSignsInWithEmailAndPassword() throws Exception {
        LoginRegisterActivity activity = open(null);

        signIn(activity, "demo@example.com", "demo1234");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(Constants.MID_OPERATION_LOGIN, false));
        assertEquals("demo@example.com", prefs.getUserEmail());
    }

    @Test
    public void aUserRecoversHerPasswordAndSignsInWithTheNewOne() throws Exception {
        LoginRegisterActivity signUp = open("Register");
        type(signUp, R.id.firstname_editText, "Mira");
        type(signUp, R.id.email_editText, "mira@example.com");
        type(signUp, R.id.password_editText, "forgotten1");
        signUp.findViewById(R.id.btnJoinNow).performClick();
        waitFor(signUp::isFinishing);
        prefs.setAccessToken(null);

        LoginRegisterActivity activity = open("Login");
        activity.findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.email_editText, "mira@example.com");
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> activity.findViewById(R.id.otp_editText) != null);
        type(activity, R.id.otp_editText, backend.BackendServer.store().otpFor("mira@example.com"));
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> activity.findViewById(R.id.bookingProgress) != null);
        type(activity, R.id.password_editText, "remembered2");
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        prefs.setAccessToken(null);
        prefs.setUserEmail(null);
        LoginRegisterActivity again = open("Login");
        signIn(again, "mira@example.com", "remembered2");
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("mira@example.com", prefs.getUserEmail());
    }
}
