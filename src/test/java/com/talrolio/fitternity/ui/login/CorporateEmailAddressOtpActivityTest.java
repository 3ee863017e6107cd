package com.talrolio.fitternity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT + "/getcustomerdetail").openConnection();
        c.setRequestProperty("Authorization", SharedPreferenceUtils.getInstance(activity).getAccessToken());
        JsonObject customer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("customer");
        assertEquals("demo@acme.example", customer.get("corporate_email").getAsString());
    }
}
