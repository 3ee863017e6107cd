package com.talrolio.fitternity.ui.passes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        Backend.signIn(app);
        SharedPreferenceUtils.getInstance(app).setCustomerCurrentCity("mumbai");
    }

    private PassListActivity openList() throws InterruptedException {
        Intent intent = new Intent(app, PassListActivity.class).putExtra("INDEX", 0).putExtra("EventSource", "Onepass");
        PassListActivity activity = Robolectric.buildActivity(PassListActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.passTabViewPager);
        for (int i = 0; i < 100 && (pager.getAdapter() == null || activity.findViewById(R.id.passTabGetStartedBottomBtn) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            layOut(activity.getWindow().getDecorView());
        }
        return activity;
    }

    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theOnePassListShowsEachPassTypeAsATab() throws Exception {
        PassListActivity activity = openList();

        ViewPager pager = activity.findViewById(R.id.passTabViewPager);
        assertTrue(pager.getAdapter().getCount() > 1);
        assertEquals("OnePass Red", pager.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void buyingAPlanOpensTheBookingOfThatPass() throws Exception {
        PassListActivity activity = openList();

        activity.findViewById(R.id.passTabGetStartedBottomBtn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
        ModelToBook toBook = next.getParcelableExtra("TO_BOOK");
        assertEquals("pass", toBook.getType());
        assertTrue(toBook.getPassId() > 0);
    }
}
