package com.talrolio.fitternity.ui.passes.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class PassHomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPassHolderSeesHerPassOnTheOnePassTabAndManagesItFromThere() throws Exception {
        Backend.signUp(app);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setOnePassUser(true);
        JsonObject order = Backend.call("POST", "/passcapture", "{\"pass_id\":811}").getAsJsonObject("data");
        Backend.call("POST", "/passsuccess", "{\"order_id\":" + order.get("orderid").getAsInt() + ",\"payment_id\":\"pay_test_3\"}");

        Intent link = new Intent(app, Dashboard.class).setData(Uri.parse("https://www.gymapp.example/onepass"));
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, link).setup().get();
        View manage = dashboard.findViewById(R.id.passManageBtn);
        for (int i = 0; i < 100 && (manage == null || manage.getVisibility() != View.VISIBLE
                || ((TextView) dashboard.findViewById(R.id.passHolderName)).length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            manage = dashboard.findViewById(R.id.passManageBtn);
        }

        assertEquals("OnePass Black", ((TextView) dashboard.findViewById(R.id.passHolderName)).getText().toString());
        manage.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ManageYourOnePassActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("manage_pass_bundle"));
    }
}
