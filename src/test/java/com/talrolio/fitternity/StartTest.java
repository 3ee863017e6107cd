/*
 * Checks where MainActivity goes at launch, based only on the stored access token. A null token
 * leads to the landing screen. The literal token "token" leads to the Dashboard and finishes the
 * launcher. The first test also checks that the running application is a MainApplication and
 * checks the device and version query string.
 */
package com.talrolio.fitternity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.LandingScreenActivity;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserStartsOnTheLandingScreen() {
        // Each test sets the token itself before building the activity, so the routing it checks
        // depends on that value alone.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // This also holds for a subclass of MainApplication put in place for tests.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("?device_type=android&app_version=6.00", MainApplication.QUERY_PARAMS_DEVICE_VERSION);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesToTheDashboard() {
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        // Finishing is checked only on the Dashboard path.
        assertTrue(activity.isFinishing());
    }
}
