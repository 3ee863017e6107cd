/*
 * Checks the first-run path of a signed-out user. The tour pager has three pages, and its third
 * page becomes the resumed fragment once the pager moves to it. Tapping the login button then puts
 * the login-selection fragment into the root container. The preferences are written before the
 * activity is built, and the main looper is idled after each step so that the fragment
 * transactions have run before anything is asserted.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.LandingScreenFragments.LandingThree;
import com.talrolio.fitternity.ui.login.LoginSelectionTypeFragment;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenActivityTest {

    @Test
    public void aNewUserSeesTheTourThenTheSignInPage() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(null);
        // With no access token and the landing flag set, the activity is in the state it has for a
        // first launch.
        prefs.setShowLandingScreen(true);

        // MainActivity starts it with a plain intent.
        LandingScreenActivity activity = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.landing_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // The page change only commits its fragment transactions once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that the third page is resumed, not merely added to the fragment manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LandingThree && f.isResumed()));

        activity.findViewById(R.id.landing_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap, the root container holds the login-selection fragment instead of the
        // tour.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root) instanceof LoginSelectionTypeFragment);
        assertTrue(activity.findViewById(R.id.loginSelectionPhoneLoginBtn).isShown());
    }
}
