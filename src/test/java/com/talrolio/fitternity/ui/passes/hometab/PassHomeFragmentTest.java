package com.talrolio.fitternity.ui.passes.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.ui.passes.AddMemberBottomSheetDialog;
import com.talrolio.fitternity.ui.passes.manage_your_onepass.ManageYourOnePassActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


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

    /** The names the pass tab lists as her group pass's members. */
    private static String members(Dashboard dashboard) {
        RecyclerView grid = dashboard.findViewById(R.id.onePassBlackMemberRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return DashboardTest.textOf(grid);
    }

    /** Taps the add tile of the members' grid and adds the member in the sheet it opens. */
    private static void addMember(Dashboard dashboard, String name, String email, String phone) throws InterruptedException {
        RecyclerView grid = dashboard.findViewById(R.id.onePassBlackMemberRecyclerView);
        members(dashboard);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        DashboardTest.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("") instanceof AddMemberBottomSheetDialog);
        View sheet = dashboard.getSupportFragmentManager().findFragmentByTag("").requireView();
        ((EditText) sheet.findViewById(R.id.name)).setText(name);
        ((EditText) sheet.findViewById(R.id.email)).setText(email);
        ((EditText) sheet.findViewById(R.id.phone)).setText(phone);
        sheet.findViewById(R.id.addEditMemberButton).performClick();
        DashboardTest.waitFor(() -> members(dashboard).contains(name));
    }

    @Test
    public void aGroupPassHolderAddsMembersUpToHerPassesLimitAndSeesThemAgainLater() throws Exception {
        JsonObject[] order = new JsonObject[1];
        Dashboard dashboard = onThePassTab(821, order); // OnePass Live, for her and two friends
        assertEquals("Members (1 of 3)", ((TextView) dashboard.findViewById(R.id.onePassMemberListHeaderTV)).getText().toString());

        addMember(dashboard, "Ravi Kumar", "ravi@example.com", "9000000001");
        addMember(dashboard, "Mira Shah", "mira@example.com", "9000000002");
        assertEquals("Members (3 of 3)", ((TextView) dashboard.findViewById(R.id.onePassMemberListHeaderTV)).getText().toString());
        // the pass is full: no add tile any more
        assertEquals(3, ((RecyclerView) dashboard.findViewById(R.id.onePassBlackMemberRecyclerView)).getAdapter().getItemCount());

        // her pass tab, opened again, lists them
        ActivityController<Dashboard> again = Robolectric.buildActivity(Dashboard.class).setup();
        ((TabLayout) again.get().findViewById(R.id.dashboardTabs)).getTabAt(3).view.performClick();
        DashboardTest.waitFor(() -> members(again.get()).contains("Mira Shah"));
        String shown = members(again.get());
        assertTrue(shown, shown.contains("Ravi Kumar") && shown.contains("Mira Shah"));
        again.pause().stop().destroy();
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
