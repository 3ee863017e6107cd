package com.talrolio.fitternity.ui.passes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnePassRenewUpgradeFlowActivityTest {

    @Test
    public void renewingOffersThePlansOfEachPassType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        SharedPreferenceUtils.getInstance(app).setCustomerCurrentCity("mumbai");

        OnePassRenewUpgradeFlowActivity activity = Robolectric.buildActivity(OnePassRenewUpgradeFlowActivity.class).setup().get();
        View pre = activity.findViewById(R.id.pre);
        for (int i = 0; i < 100 && pre.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, pre.getVisibility());
        ViewPager tabs = activity.findViewById(R.id.passTabViewPager);
        assertTrue(tabs.getAdapter().getCount() > 1);
        assertEquals("OnePass Red", tabs.getAdapter().getPageTitle(0).toString());
    }
}
