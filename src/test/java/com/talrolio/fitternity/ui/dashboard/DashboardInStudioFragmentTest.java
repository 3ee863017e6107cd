/*
 * Checks the navigation of the in-studio tab of the dashboard for a city. Taps on a discovery
 * category, on an offerings chip and on a fitness centre card each record one started screen. The
 * test reads these starts and asserts the target class and extras of each.
 */
package com.talrolio.fitternity.ui.dashboard;

import static com.talrolio.fitternity.activities.DashboardTest.startDashboard;
import static com.talrolio.fitternity.activities.DashboardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivityTest;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.Search;
import com.talrolio.fitternity.activities.VendorPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DashboardInStudioFragmentTest {

    @Test
    public void pickingACategoryOpensItsSearchAndAFitnessCentreItsPage() throws Exception {
        // startDashboard opens the dashboard for the city given, and the expected chip count below
        // holds for that city.
        Dashboard activity = startDashboard("mumbai");
        ((TabLayout) activity.findViewById(R.id.dashboardTabs)).getTabAt(1).view.performClick();
        ViewGroup inStudio = activity.findViewById(R.id.dashboardInStudioParentLayout);
        // The tab's content is filled in asynchronously; until it has children there is no
        // category list to tap.
        waitFor(() -> inStudio.getChildCount() > 0);
        RecyclerView categories = inStudio.findViewById(R.id.dashDiscoverRV);
        // Starts recorded while the dashboard opened are cleared, so the next started activity is
        // the one this tap causes.
        shadowOf(activity).clearNextStartedActivities();

        categories.getChildAt(0).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search.class.getName(), search.getComponent().getClassName());
        assertEquals("gyms", search.getStringExtra("cat"));
        assertEquals("HomePage", search.getStringExtra("EventSource"));
        // The search is limited to exactly one session type, physical.
        assertEquals(Collections.singletonList("physical"), search.getStringArrayListExtra("session_type_list"));

        // the offerings show a chip for each category in the city, and one opens that category's search
        RecyclerView chips = inStudio.findViewById(R.id.dashboardProductChipsRV);
        // The chips list is laid out first so that its child views exist before the first chip is
        // tapped.
        BookingActivityTest.layout(chips);
        assertEquals(4, chips.getAdapter().getItemCount());
        chips.getChildAt(0).performClick();
        Intent chipSearch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search.class.getName(), chipSearch.getComponent().getClassName());
        // The chip's search carries its category under the extra category, where the category tile
        // above used cat.
        assertEquals("gyms", chipSearch.getStringExtra("category"));

        // a fitness centre's card opens its vendor page, as on Home
        RecyclerView centres = inStudio.findViewById(R.id.fitnessCentresRV);
        // A RecyclerView creates child views only when laid out: it is measured at most 1920 tall
        // and laid at the full 1080 by 1920.
        centres.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        centres.layout(0, 0, 1080, 1920);
        centres.getChildAt(0).performClick();
        Intent vendor = shadowOf(activity).getNextStartedActivity();
        assertEquals(VendorPage.class.getName(), vendor.getComponent().getClassName());
        assertNotNull(vendor.getStringExtra("slug"));
    }
}
