package com.talrolio.fitternity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.activities.LandingScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void aSignedInUserSignsOutBackToTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);

        // What the account page's logout item calls.
        Utils.logout(app);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        assertNull(prefs.getAccessToken());
        assertNull(prefs.getUserEmail());
        MainActivity start = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(LandingScreenActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
