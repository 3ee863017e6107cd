/*
 * Robolectric test of the phone check a user passes before a booking, run against the test
 * backend. It marks the number unverified, types it, asks for an OTP, and then types the OTP the
 * backend server stored for that number. It then checks that the activity finishes with RESULT_OK
 * and returns both a verified flag and the booking model carrying the phone. The local waitFor
 * polls the main looper, because the backend answers asynchronously.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.VerifyOtpOutputModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberVerificationActivityTest {

    /**
     * The helper runs up to 100 rounds of a 50 ms sleep followed by draining the main looper,
     * about five seconds in all. On timeout it returns quietly, so the assertions that follow
     * report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aUserVerifiesHerPhoneNumberBeforeBooking() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // Storing false for this number means the screen cannot skip verification as already done.
        prefs.setOtp("9123456780", false);
        // As the slot selection builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberVerificationActivity.class)
                .putExtra("TO_BOOK", new ModelToBook(RuntimeEnvironment.getApplication()));
        Activity activity = Robolectric.buildActivity(PhoneNumberVerificationActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.phone_Number_text)).setText("9123456780");
        // Tapping get_otp sends the number to the backend. The verify_otp view only exists once
        // the OTP step is showing.
        activity.findViewById(R.id.get_otp).performClick();
        waitFor(() -> activity.findViewById(R.id.verify_otp) != null);
        ((EditText) activity.findViewById(R.id.otp_textPinView)).setText(backend.BackendServer.store().otpFor("9123456780"));
        // The OTP typed just before is read from the backend server's own store for this number,
        // so it is always the one just issued.
        activity.findViewById(R.id.verify_otp).performClick();
        // Waiting on isFinishing catches the point where the activity has set its result and
        // closed.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(((VerifyOtpOutputModel) result.getParcelableExtra("OTP Verification")).getVerified());
        // The booking model comes back with the verified number set as the customer phone.
        assertEquals("9123456780", ((ModelToBook) result.getParcelableExtra("TO_BOOK")).getCustomerPhone());
        // The verified state is also saved to preferences under the number.
        assertTrue(prefs.getOtp("9123456780"));
    }
}
