package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PPSFilterTest {

    /** The rows of a day's session list, scrolled through as a user would. */
    static String listed(Dashboard dashboard, int day) {
        StringBuilder rows = new StringBuilder();
        for (Fragment section : dashboard.getSupportFragmentManager().getFragments()) {
            if (!(section instanceof PayPerSession)) continue;
            for (Fragment page : section.getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt("position") != day) continue;
                RecyclerView list = page.getView().findViewById(R.id.ppsRecycler);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    rows.append(shown(list));
                }
            }
        }
        return rows.toString();
    }

    @Test
    public void thePayPerSessionListIsFilteredByCategory() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerSelectedCity("mumbai");
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        prefs.setPreferredPPSCategory(new java.util.ArrayList<>());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.showPPSTab("HomePage");
        // a day with gym and yoga sessions in the city (every day but Sunday)
        int day = new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1;
        ((ViewPager) dashboard.findViewById(R.id.ppsVpager)).setCurrentItem(day);
        waitFor(() -> listed(dashboard, day).contains("Gym Workout"));
        assertTrue(listed(dashboard, day).contains("Gym Workout"));

        // filtered while that day is the one viewed
        dashboard.findViewById(R.id.filter).performClick();
        Intent filter = shadowOf(dashboard).getNextStartedActivity();
        PPSFilter filterPage = Robolectric.buildActivity(PPSFilter.class, filter).setup().get();
        ((CheckBox) find(filterPage.getWindow().getDecorView(), "Yoga")).setChecked(true);
        filterPage.findViewById(R.id.apply).performClick();
        assertTrue(filterPage.isFinishing());
        shadowOf(dashboard).receiveResult(filter, Activity.RESULT_OK, shadowOf(filterPage).getResultIntent());
        waitFor(() -> listed(dashboard, day).contains("Yoga") && !listed(dashboard, day).contains("Gym Workout"));

        String rows = listed(dashboard, day);
        assertTrue(rows, rows.contains("Sunrise Yoga Studio"));
        assertFalse(rows, rows.contains("Gym Workout"));
    }
}
