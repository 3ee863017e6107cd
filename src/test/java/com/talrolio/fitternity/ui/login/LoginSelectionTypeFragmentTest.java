package com.talrolio.fitternity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectionTypeFragmentTest {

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
        Backend.start();
        prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(null);
        prefs.setUserEmail(null);
        // As the account page and the vendor page open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingScreenActivity.class)
                .putExtra("OPEN_LOGIN_PAGE", true);
        activity = Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
    }

    @Test
    public void theDemoUserSignsInWithAnOtpSentToHerPhone() throws Exception {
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
        activity.findViewById(R.id.loginSelectionPhoneEmailBtn).performClick();
        ((EditText) activity.findViewById(R.id.loginSelectionEmailET)).setText("demo@example.com");
        ((EditText) activity.findViewById(R.id.loginSelectionPasswordET)).setText("demo1234");
        activity.findViewById(R.id.loginSelectionPhoneLoginBtn).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(prefs.getAccessToken());
        assertEquals("demo@example.com", prefs.getUserEmail());
    }
}
