package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {

    /** The service page as a row of the pay-per-session list opens it, for the day at position (0 = today). */
    public static ServicePage open(String finderSlug, String serviceSlug, int position) throws Exception {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        DateTime day = new DateTime().plusDays(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicePage.class)
                .putExtra(ServicePageFragment.getFINDERSLUG(), finderSlug)
                .putExtra(ServicePageFragment.getSERVICESLUG(), serviceSlug)
                .putExtra("DATE", day.getDayOfMonth() + "-" + day.getMonthOfYear() + "-" + day.getYear())
                .putExtra("session_type", "workout-session").putExtra("POSITION", position)
                .putExtra("EventSource", "PPSSRP");
        ServicePage page = Robolectric.buildActivity(ServicePage.class, intent).setup().get();
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("Available slots"));
        return page;
    }

    @Test
    public void aServicePageShowsTheSessionItsPriceAndTheDaysSlots() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        // the gym runs Monday to Saturday
        ServicePage page = open("iron-temple-gym-andheri-west", "gym-workout",
                new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1);

        String screen = shown(page.getWindow().getDecorView());
        for (String part : new String[]{"Gym Workout", "12 Link Road, Andheri West", "299", "Available slots", "06:00 AM-07:00 AM"}) {
            assertTrue(part, screen.contains(part));
        }
    }
}
