package com.talrolio.fitternity.ui.passes.personalize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.deeplink.DeepLinkDispatcherActivity;
import com.talrolio.fitternity.ui.paypersession.PPSFilterTest;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeOnePassTest {

    /** The first step, as the app opens it: picking a gender leads on to the interests. */
    private static ChipGroup chips(PersonalizeOnePass activity) throws InterruptedException {
        TextView title = activity.findViewById(R.id.toolbarTitle);
        DashboardTest.waitFor(() -> title.length() > 0);
        TextView female = activity.findViewById(R.id.female);
        assertEquals("Female", female.getText().toString());
        female.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Interests);
        ChipGroup group = activity.findViewById(R.id.chipGroup);
        for (int i = 0; i < 100 && (group == null || group.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            group = activity.findViewById(R.id.chipGroup);
        }
        return group;
    }

    @Test
    public void aPassHolderPicksInterestsAndAHomeAddressThenOpensTheSessionsOfOneAndTheyAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        PersonalizeOnePass activity = Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class)).setup().get();
        ChipGroup group = chips(activity);
        for (int i = 0; i < group.getChildCount(); i++) {
            ((Chip) group.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < 3; i++) {
            group.getChildAt(i).performClick();
        }
        activity.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment address = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(address instanceof PassAddress);
        ((EditText) address.requireView().findViewById(R.id.homeLocation)).setText("Andheri");
        ((EditText) address.requireView().findViewById(R.id.homeAddress)).setText("12 Link Road");
        address.requireView().findViewById(R.id.next).performClick();
        for (int i = 0; i < 100 && !(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PersonalizationSuccess); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PersonalizationSuccess);

        // the last step shows what she picked, each opening its sessions on the Sessions tab
        String page = AccountTestKit.screenText(activity);
        assertTrue(page, page.startsWith("Personalise your OnePass\nGyms\nYoga\nZumba\n"));
        assertTrue(page, page.contains("Your OnePass is personalised\nBook a session of what you like\nNot now"));
        ((RecyclerView) activity.findViewById(R.id.categoriesRecycler)).getChildAt(1).performClick();
        DeepLinkDispatcherActivity link = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, shadowOf(link).getNextStartedActivity()).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.dashboardTabs);
        assertEquals("Sessions", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // a day with gym and yoga sessions (every day but Sunday): yoga's alone
        int day = new DateTime().plusDays(1).getDayOfWeek() == DateTimeConstants.SUNDAY ? 2 : 1;
        ((ViewPager) dashboard.findViewById(R.id.ppsVpager)).setCurrentItem(day);
        assertTrue(AccountTestKit.waitFor(() -> PPSFilterTest.listed(dashboard, day).contains("Sunrise Yoga Studio")));
        assertFalse(PPSFilterTest.listed(dashboard, day).contains("Iron Temple Gym"));

        PersonalizeOnePass again = Robolectric.buildActivity(PersonalizeOnePass.class, new Intent(app, PersonalizeOnePass.class)).setup().get();
        ChipGroup kept = chips(again);
        int checked = 0;
        for (int i = 0; i < kept.getChildCount(); i++) {
            checked += ((Chip) kept.getChildAt(i)).isChecked() ? 1 : 0;
        }
        assertEquals(3, checked);
        assertTrue(((Chip) kept.getChildAt(0)).isChecked());
    }
}
