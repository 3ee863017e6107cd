/*
 * Robolectric tests that open the Dashboard for a signed-in user and check what its home,
 * in-studio and at-home pages show. startDashboard signs in through Backend and writes the city
 * into shared preferences before building the activity. setup() then runs the activity's
 * lifecycle, which is why those values have to be in place first. The sections fill in
 * asynchronously, so each test polls with waitFor, which runs the main looper between checks. It
 * then reads the screen through textOf, a flattened dump of the view tree's text, and through
 * itemsOf, a list's adapter count.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** A signed-in user in the given city, as the location screen leaves her. */
    public static Dashboard startDashboard(String city) throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentCity(city);
        // The locality is cleared so that only the city is set when the activity is built.
        prefs.setCustomerLocality(null);
        return Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 50 ms between tries, about five seconds in all. It returns
        // quietly on timeout, so a later assertion in the caller is what fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This runs even when the condition held from the start, so tasks posted on the main
        // thread after the last check still run before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text a view tree shows. */
    public static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Each text ends with a newline so that texts of neighbouring views cannot join into a
            // phrase that no single view shows.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so the text comes out in layout
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void aSignedInUserSeesHerCityCategoriesCampaignsCentresAndClasses() throws Exception {
        Dashboard activity = startDashboard("pune");
        ViewGroup sections = activity.findViewById(R.id.dashboardParentLayout);
        // The parent layout starts empty, and the sections are added once their data arrives.
        waitFor(() -> sections.getChildCount() > 0);

        // The city was stored as "pune" and the header shows it capitalised as "Pune".
        assertEquals("Pune", ((TextView) activity.findViewById(R.id.dashboardCityName)).getText().toString());
        String shown = textOf(sections);
        assertTrue(shown, shown.contains("Discover fitness in Pune"));
        assertTrue(shown, shown.contains("Fitness centres near you"));
        // Either centre name passes, so the check does not depend on which of the two rows has
        // been bound as a view.
        assertTrue(shown, shown.contains("Beat Box Zumba") || shown.contains("Forge Crossfit Box"));
        assertTrue(shown, shown.contains("Upcoming classes"));
        assertTrue(shown, shown.contains("Zumba Class"));
        // Counts the adapter's items rather than the rows on screen, so the result does not depend
        // on how many rows were laid out.
        assertEquals(2, itemsOf(sections, R.id.fitnessCentresRV));
        assertEquals(1, itemsOf(sections, R.id.autoScrollCampaignRV));
        assertEquals(6, itemsOf(sections, R.id.dashDiscoverRV));
    }

    @Test
    public void switchingTabsShowsTheInStudioAndAtHomePages() throws Exception {
        Dashboard activity = startDashboard("mumbai");
        TabLayout tabs = activity.findViewById(R.id.dashboardTabs);

        // Tab index 1 is the in-studio page and index 2 is the at-home page, matching the fragment
        // tags "dashboard_section_1" and "dashboard_section_2".
        tabs.getTabAt(1).view.performClick();
        ViewGroup inStudio = activity.findViewById(R.id.dashboardInStudioParentLayout);
        waitFor(() -> inStudio.getChildCount() > 0);
        assertTrue(textOf(inStudio).contains("Discover fitness in Mumbai"));

        // offline, the at-home tab shows its retry banner; back online, a tap on it loads the page and takes the banner away
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // The current network is kept so that it can be restored after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network reads as no connection at all.
        shadowOf(network).setActiveNetworkInfo(null);
        tabs.getTabAt(2).view.performClick();
        View page = activity.getSupportFragmentManager().findFragmentByTag("dashboard_section_2").getView();
        TextView oops = page.findViewById(R.id.textForDialog);
        // isShown is true only if the view and every ancestor are visible, so this proves the
        // banner is really on screen.
        assertTrue(oops.isShown() && oops.getText().toString().equals("OOPS!"));
        shadowOf(network).setActiveNetworkInfo(online);
        // The tap happens after the network has been restored, so the retry finds a connection and
        // loads the page.
        page.findViewById(R.id.noInternet).performClick();
        ViewGroup atHome = activity.findViewById(R.id.dashboardAtHomeParentLayout);
        waitFor(() -> atHome.getChildCount() > 0);
        assertFalse(oops.isShown());
        String shown = textOf(atHome);
        assertTrue(shown, shown.contains("Workouts on demand"));
        assertTrue(shown, shown.contains("Morning Flow Yoga"));
        // Switching tabs hides the earlier page instead of removing it, so it can still be found
        // by its tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dashboard_section_1").isHidden());
    }

    @Test
    public void aChipOnTheAtHomePageOpensItsCategorysSearch() throws Exception {
        Dashboard activity = startDashboard("mumbai");
        ((TabLayout) activity.findViewById(R.id.dashboardTabs)).getTabAt(2).view.performClick();
        ViewGroup atHome = activity.findViewById(R.id.dashboardAtHomeParentLayout);
        waitFor(() -> atHome.getChildCount() > 0);
        RecyclerView chips = atHome.findViewById(R.id.dashboardProductChipsRV);
        // textOf and getChildAt only see rows that exist as child views, so the chip list is laid
        // out first.
        BookingActivityTest.layout(chips);
        assertTrue(textOf(chips).contains("Gyms"));
        // Earlier starts are cleared so that the next started activity read is the one from the
        // chip.
        shadowOf(activity).clearNextStartedActivities();

        chips.getChildAt(0).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search.class.getName(), search.getComponent().getClassName());
        // The chip shows "Gyms", but the category passed to the search screen is lowercase "gyms".
        assertEquals("gyms", search.getStringExtra("category"));
    }

    /** Items of the first list with the given id in a view tree. */
    public static int itemsOf(View root, int id) {
        // findViewById returns the first match in depth-first order. The cast fails if that view
        // is not a RecyclerView, and the call throws if no adapter is set.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }
}
