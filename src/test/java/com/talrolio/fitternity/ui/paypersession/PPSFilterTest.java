package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PPSFilterTest {

    @Test
    public void thePayPerSessionListIsFilteredByCategory() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setCustomerSelectedCity("mumbai");
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.showPPSTab("HomePage");
        waitFor(() -> shown(dashboard.getWindow().getDecorView()).contains("Gym Workout"));
        System.out.println("PPS:\n" + shown(dashboard.getWindow().getDecorView()));

        dashboard.findViewById(R.id.filter).performClick();
        Intent filter = shadowOf(dashboard).getNextStartedActivity();
        PPSFilter filterPage = Robolectric.buildActivity(PPSFilter.class, filter).setup().get();
        waitFor(() -> find(filterPage.getWindow().getDecorView(), "Yoga") != null);
        System.out.println("FILTER:\n" + shown(filterPage.getWindow().getDecorView()));
        ((CheckBox) find(filterPage.getWindow().getDecorView(), "Yoga")).setChecked(true);
        filterPage.findViewById(R.id.apply).performClick();
        assertTrue(filterPage.isFinishing());
        shadowOf(dashboard).receiveResult(filter, Activity.RESULT_OK, shadowOf(filterPage).getResultIntent());
        waitFor(() -> !shown(dashboard.getWindow().getDecorView()).contains("Gym Workout"));
        System.out.println("PPS2:\n" + shown(dashboard.getWindow().getDecorView()));
    }
}
