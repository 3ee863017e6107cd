package com.talrolio.fitternity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theAppStartsOnItsLauncher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals("?device_type=android&app_version=6.00", MainApplication.QUERY_PARAMS_DEVICE_VERSION);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
    }
}
