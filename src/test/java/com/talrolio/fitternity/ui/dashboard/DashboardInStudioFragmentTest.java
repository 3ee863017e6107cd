package com.talrolio.fitternity.ui.dashboard;

import static com.talrolio.fitternity.activities.DashboardTest.startDashboard;
import static com.talrolio.fitternity.activities.DashboardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.Search;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DashboardInStudioFragmentTest {

    @Test
    public void pickingACategoryOpensItsSearch() throws Exception {
        Dashboard activity = startDashboard("mumbai");
        ((TabLayout) activity.findViewById(R.id.dashboardTabs)).getTabAt(1).view.performClick();
        ViewGroup inStudio = activity.findViewById(R.id.dashboardInStudioParentLayout);
        waitFor(() -> inStudio.getChildCount() > 0);
        RecyclerView categories = inStudio.findViewById(R.id.dashDiscoverRV);
        shadowOf(activity).clearNextStartedActivities();

        categories.getChildAt(0).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search.class.getName(), search.getComponent().getClassName());
        assertEquals("gyms", search.getStringExtra("cat"));
        assertEquals("HomePage", search.getStringExtra("EventSource"));
        assertEquals(Collections.singletonList("physical"), search.getStringArrayListExtra("session_type_list"));
    }
}
