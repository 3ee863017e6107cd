package com.talrolio.fitternity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CorporateEmailAddressOtpActivityTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignedInUserAddsHerVerifiedCorporateEmail() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        // As the account page opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorporateEmailAddressOtpActivity.class)
                .putExtra("type", "attach");
        Activity activity = Robolectric.buildActivity(CorporateEmailAddressOtpActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.corpLoginEmailET)).setText("demo@acme.example");
        activity.findViewById(R.id.corpLoginBtn).performClick();
        waitFor(() -> activity.findViewById(R.id.corporateVerifyOtpLayout).getVisibility() == View.VISIBLE
                && backend.BackendServer.store().otpFor("demo@acme.example") != null);
        ((EditText) activity.findViewById(R.id.corpLoginVerifyOtpPinView))
                .setText(backend.BackendServer.store().otpFor("demo@acme.example"));
        activity.findViewById(R.id.corpLoginVerifyOtpBtn).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject customer = Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer");
        assertEquals("demo@acme.example", customer.get("corporate_email").getAsString());
    }
}
