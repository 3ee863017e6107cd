/*
 * Signs out from the dashboard's account tab and checks the outcome. The logout item must start
 * MainActivity with FLAG_ACTIVITY_CLEAR_TASK set, and the stored access token and email must both
 * become null. MainActivity, once built from that intent, must in turn start
 * LandingScreenActivity.
 */
package com.talrolio.fitternity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.activities.LandingScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aSignedInUserSignsOutFromHerAccountBackToTheStart() throws Exception {
        Dashboard dashboard = DashboardTest.startDashboard("pune");
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(5).select();
        // The test selects tab index 5, then waits for the logout item to be inflated before it
        // clicks it.
        DashboardTest.waitFor(() -> dashboard.findViewById(R.id.logout_item) != null);
        // Draining the started-activity queue here means the intent read after the click can only
        // have come from the logout.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the dashboard opened on its own
        }

        dashboard.findViewById(R.id.logout_item).performClick();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with the flag checks only that it is set, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(dashboard);
        assertNull(prefs.getAccessToken());
        assertNull(prefs.getUserEmail());
        MainActivity start = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(LandingScreenActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
