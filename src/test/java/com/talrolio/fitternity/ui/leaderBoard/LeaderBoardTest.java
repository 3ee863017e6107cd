/*
 * Follows the step-tracker leaderboard through the app's screens under Robolectric. Each test
 * first signs up a user, stores her customer details as the app's sign-in does, and uploads a
 * day's step count. One test goes from the launch activity to the dashboard, its more-items dialog
 * and the tracker. It then opens the leaderboard and checks that the user is listed as You. The
 * other test opens the filter screen from the leaderboard menu, picks this month as the period and
 * feeds the filter's result back, expecting the title to change. Waits go through
 * AccountTestKit.waitFor, and each call asserts its result.
 */
package com.talrolio.fitternity.ui.leaderBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    /**
     * Measures and lays out a view tree at exactly 1080 by 1920, so the RecyclerViews inside it
     * create their rows.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String title(Activity activity) {
        // String.valueOf turns a null title into the text "null", so a missing title fails the
        // comparison instead of throwing.
        return String.valueOf(((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    /** Taps the toolbar's menu item with the id, once the menu shows it. */
    private static void tapMenu(Activity activity, int id) throws InterruptedException {
        // The menu is read from the toolbar view. Waiting until the item exists and is visible
        // covers a menu inflated or changed later. performIdentifierAction with flags 0 runs the
        // item's action as if it had been chosen.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(AccountTestKit.waitFor(() -> menu.findItem(id) != null && menu.findItem(id).isVisible()));
        menu.performIdentifierAction(id, 0);
    }

    /** The fragment with the tag among the manager's fragments and theirs. */
    private static Fragment byTag(FragmentManager manager, String tag) {
        // Searches depth-first: this manager first, then the children of each added fragment in
        // getFragments order, skipping fragments that are not added. Returns the first match, or
        // null if none is found.
        if (manager.findFragmentByTag(tag) != null) {
            return manager.findFragmentByTag(tag);
        }
        for (Fragment f : manager.getFragments()) {
            Fragment found = f.isAdded() ? byTag(f.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A new user, signed in as the app's sign-in leaves her, whose phone uploaded her steps of today. */
    private static Application aWalkerSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signUp(app);
        // The customer object from the detail response is parsed with Gson and saved through
        // Utilities.storeUserInfo, so screens that read stored user info find this user.
        Utilities.storeUserInfo(app, new Gson().fromJson(Backend.call("GET", "/getcustomerdetail", null).get("customer"), Customer.class));
        // This upload gives the user a step total of 4200 for the leaderboard to rank.
        Backend.call("POST", "/uploadSteps", "{\"total_steps\":4200,\"steps\":0,\"manual_steps\":0}");
        return app;
    }

    @Test
    public void theStepCounterRowOpensTheTrackerWhoseLeaderboardRanksTheUser() throws Exception {
        aWalkerSignedIn();
        // MainActivity starts another screen, and its next started intent is used to build the
        // Dashboard the way the app would launch it.
        Intent dashboard = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        Dashboard home = Robolectric.buildActivity(Dashboard.class, dashboard).setup().get();
        ((TabLayout) home.findViewById(R.id.dashboardTabs)).getTabAt(5).view.performClick();
        // The more item exists only once the clicked tab's content is shown.
        assertTrue(AccountTestKit.waitFor(() -> home.findViewById(R.id.more_item) != null));
        home.findViewById(R.id.more_item).performClick();
        // The more-items dialog may be added under a nested fragment, so byTag searches every
        // level.
        assertTrue(AccountTestKit.waitFor(() -> byTag(home.getSupportFragmentManager(), "MORE_ITEMS") != null));
        DialogFragment moreItems = (DialogFragment) byTag(home.getSupportFragmentManager(), "MORE_ITEMS");
        assertTrue(AccountTestKit.waitFor(() -> moreItems.getView() != null));
        View row = moreItems.requireView().findViewById(R.id.fitness_item);
        // The fitness row must be visible before it is clicked.
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        Intent trackerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountHolderActivity.class.getName(), trackerIntent.getComponent().getClassName());
        AccountHolderActivity tracker = Robolectric.buildActivity(AccountHolderActivity.class, trackerIntent).setup().get();
        TextView stats = tracker.findViewById(R.id.companyStatsTitle);
        assertTrue(AccountTestKit.waitFor(() -> stats.getText().length() > 0));
        // The tracker's stats title is filled after loading and must end with " this week".
        assertTrue(stats.getText().toString().endsWith(" this week"));
        tracker.findViewById(R.id.viewLeaderBoard).performClick();

        Intent boardIntent = shadowOf(tracker).getNextStartedActivity();
        assertEquals(LeaderBoard.class.getName(), boardIntent.getComponent().getClassName());
        LeaderBoard board = Robolectric.buildActivity(LeaderBoard.class, boardIntent).setup().get();
        assertTrue(AccountTestKit.waitFor(() -> "Leaderboard: this week".equals(title(board))));
        LeaderBoardFragment list = (LeaderBoardFragment) board.getSupportFragmentManager().findFragmentByTag("LeaderBoardFragment");
        // The ranking is read from the fragment's adapter, and the current user is expected among
        // its users under the name You.
        assertTrue(list.getAdapter().getLeaderBoardResponse().getData().getUsers().stream().anyMatch(u -> "You".equals(u.getName())));
    }

    @Test
    public void theFilterMenuReloadsTheLeaderboardForThePeriodPicked() throws Exception {
        aWalkerSignedIn();
        // Built with no intent, the leaderboard is expected to start on this week, as the first
        // wait checks.
        LeaderBoard activity = Robolectric.buildActivity(LeaderBoard.class).setup().get();
        assertTrue(AccountTestKit.waitFor(() -> "Leaderboard: this week".equals(title(activity))));

        tapMenu(activity, R.id.action_filter);
        Intent filterIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaderBoardFilter.class.getName(), filterIntent.getComponent().getClassName());
        LeaderBoardFilter filter = Robolectric.buildActivity(LeaderBoardFilter.class, filterIntent).setup().get();
        // Tapping reset puts the filter screen in its reset state before the period is picked.
        tapMenu(filter, R.id.reset);

        // Period: check it, open its choices, pick this month.
        RecyclerView groups = filter.findViewById(R.id.filterRecycler);
        // Two layout passes are needed: the first creates the group rows so the nested periods
        // list exists, and the second lays out that nested list's rows.
        layOut(filter.getWindow().getDecorView());
        RecyclerView periods = groups.getChildAt(0).findViewById(R.id.recycler);
        layOut(filter.getWindow().getDecorView());
        View period = periods.getChildAt(0);
        assertEquals("Period", ((TextView) period.findViewById(R.id.cbItem)).getText().toString());
        period.findViewById(R.id.cbItem).performClick();
        // Checking the Period box must reveal its sub-category control.
        assertEquals(View.VISIBLE, period.findViewById(R.id.subCat).getVisibility());
        period.findViewById(R.id.subCat).performClick();
        // The period choices open as a fragment tagged "S" in the filter fragment's child manager.
        Fragment filterPage = filter.getSupportFragmentManager().findFragmentByTag("LeaderBoardFilterFragment");
        assertTrue(AccountTestKit.waitFor(() -> filterPage.getChildFragmentManager().findFragmentByTag("S") != null));
        View choices = filterPage.getChildFragmentManager().findFragmentByTag("S").requireView();
        ViewGroup options = choices.findViewById(R.id.subFilterOptions);
        // Clicks each checkbox whose text is exactly "This month". contentEquals compares against
        // the CharSequence without converting it.
        for (int i = 0; i < options.getChildCount(); i++) {
            if ("This month".contentEquals(((CheckBox) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        choices.findViewById(R.id.subFilterApply).performClick();
        filter.findViewById(R.id.apply).performClick();
        // Applying the filter finishes the filter screen, leaving a result behind.
        assertTrue(filter.isFinishing());

        // Robolectric does not deliver the result by itself, so the filter's result code and
        // intent are handed to the leaderboard as its activity result. The leaderboard title is
        // then expected to switch to this month.
        shadowOf(activity).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(AccountTestKit.waitFor(() -> "Leaderboard: this month".equals(title(activity))));
    }
}
