package com.talrolio.fitternity.ui.passes.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class PassHomeFragmentTest {

    /**
     * A new member who has bought the pass given (the test itself answers the payment as paid), on
     * the dashboard's OnePass tab with her pass card shown; the order is kept in {@code order}.
     */
    public static Dashboard onThePassTab(int passId, JsonObject[] order) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signUp(app);
        SharedPreferenceUtils.getInstance(app).setCustomerCurrentCity("mumbai");
        SharedPreferenceUtils.getInstance(app).setCustomerLocality(null);
        JsonObject captured = Backend.call("POST", "/passcapture", "{\"pass_id\":" + passId + "}").getAsJsonObject("data");
        order[0] = Backend.call("POST", "/passsuccess", "{\"order_id\":" + captured.get("orderid").getAsInt()
                + ",\"payment_id\":\"pay_test_" + passId + "\"}").getAsJsonObject("data");

        Intent launched = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, launched).setup().get();
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.dashboardOnePassActiveTitleTV) != null);
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(3).view.performClick();
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.passHolderName) != null
                && ((TextView) dashboard.findViewById(R.id.passHolderName)).length() > 0);
        return dashboard;
    }

    @Test
    public void aPassHolderSeesHerPassOnTheOnePassTabAndManagesItFromThere() throws Exception {
        JsonObject[] order = new JsonObject[1];
        Dashboard dashboard = onThePassTab(811, order);

        assertEquals("OnePass Black", ((TextView) dashboard.findViewById(R.id.passHolderName)).getText().toString());
        // the home shows her pass too
        assertEquals("OnePass Black", ((TextView) dashboard.findViewById(R.id.dashboardOnePassActiveTitleTV)).getText().toString());
        assertEquals("Valid till " + order[0].get("end_date").getAsString(),
                ((TextView) dashboard.findViewById(R.id.passExpiresOnTV)).getText().toString());
        assertEquals("10 sessions left", ((TextView) dashboard.findViewById(R.id.passSessionCountTV)).getText().toString());
        View manage = dashboard.findViewById(R.id.passManageBookings);
        assertEquals(View.VISIBLE, manage.getVisibility());
        manage.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ManageYourOnePassActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("manage_pass_bundle"));
    }
}
