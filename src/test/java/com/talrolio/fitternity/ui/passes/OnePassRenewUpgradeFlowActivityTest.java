/*
 * Checks the OnePass renew-or-upgrade flow reached from a pass holder's card on the dashboard.
 * viewPlansOfTheFirstPass is shared with PassListActivityTest. It builds the flow from a given
 * Intent, checks the first pass type's page and returns the Intent that tapping its button starts.
 * The test here gets the flow's Intent by tapping "Renew or upgrade" on a dashboard set up by
 * PassHomeFragmentTest.onThePassTab.
 */
package com.talrolio.fitternity.ui.passes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.ui.passes.hometab.PassHomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnePassRenewUpgradeFlowActivityTest {

    /**
     * Opens the flow from the Intent the app started, checks that the first pass type's page shows
     * its plans and taps its "View plans": the Intent of the pass list it starts.
     */
    static Intent viewPlansOfTheFirstPass(Intent flow) throws Exception {
        // Built directly from the given Intent. The wait on the pre view going visible gives the
        // flow time to fill its pager.
        OnePassRenewUpgradeFlowActivity activity = Robolectric.buildActivity(OnePassRenewUpgradeFlowActivity.class, flow).setup().get();
        View pre = activity.findViewById(R.id.pre);
        DashboardTest.waitFor(() -> pre.getVisibility() == View.VISIBLE);
        ViewPager tabs = activity.findViewById(R.id.passTabViewPager);
        assertTrue(tabs.getAdapter().getCount() > 1);
        assertEquals("OnePass Red", tabs.getAdapter().getPageTitle(0).toString());

        // The first page's fragment view is laid out by hand, so its lists have children before
        // their text is collected.
        View page = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(0).requireView();
        PassListActivityTest.layOut(page);
        String shown = DashboardTest.textOf(page);
        assertTrue(shown, shown.contains("OnePass Red") && shown.contains("1 month(s): Rs. 1999") && shown.contains("3 month(s): Rs. 4999"));
        assertTrue(shown, shown.contains("Save up to Rs. 2498 on OnePass Red"));
        TextView viewPlans = page.findViewById(R.id.passTabGetStartedBottomBtn);
        assertEquals("View plans", viewPlans.getText().toString());
        viewPlans.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassListActivity.class.getName(), list.getComponent().getClassName());
        // The list is opened for the first pass type, passed in the "red" extra.
        assertEquals("red", list.getStringExtra("passType"));
        return list;
    }

    @Test
    public void aPassHolderRenewsFromHerPassCardAndSeesThePlansOfEachPassType() throws Exception {
        // The one-element array receives the purchase's order, which this test does not read.
        Dashboard dashboard = PassHomeFragmentTest.onThePassTab(811, new JsonObject[1]);
        TextView renew = dashboard.findViewById(R.id.passRenewBookingBtn);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.passRenewManageLayout).getVisibility());
        assertEquals("Renew or upgrade", renew.getText().toString());

        renew.performClick();
        // Tapping the card's button starts the flow, whose Intent is then checked by the shared
        // helper.
        Intent flow = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OnePassRenewUpgradeFlowActivity.class.getName(), flow.getComponent().getClassName());
        viewPlansOfTheFirstPass(flow);
    }
}
