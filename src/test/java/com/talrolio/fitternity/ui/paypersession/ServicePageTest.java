package com.talrolio.fitternity.ui.paypersession;

import static com.talrolio.fitternity.activities.VendorPageTest.shown;
import static com.talrolio.fitternity.activities.VendorPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {

    @Test
    public void aServicePageShowsTheSessionAndItsSlots() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServicePage.class)
                .putExtra(ServicePageFragment.getFINDERSLUG(), "sunrise-yoga-studio-bandra-west")
                .putExtra(ServicePageFragment.getSERVICESLUG(), "hatha-yoga")
                .putExtra("session_type", "workout-session").putExtra("EventSource", "PPSSRP");
        ServicePage page = Robolectric.buildActivity(ServicePage.class, intent).setup().get();
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("Hatha Yoga"));
        waitFor(() -> false);
        System.out.println("SERVICE:\n" + shown(page.getWindow().getDecorView()));
    }
}
