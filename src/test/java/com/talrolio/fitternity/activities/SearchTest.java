/*
 * Robolectric tests of studio search, on the Search screen and on the dashboard's Near Me tab, all
 * signed in with Mumbai selected and no stored place. The helpers drive the screen as a user
 * would. They type into the SearchView and read the suggestion cursor, then move through the
 * dropdown with key events and press enter. They also tick budgets on QuickBookFilterActivity and
 * feed its result back to the host with receiveResult. After each action a test polls the laid-out
 * result list, via studios, until the expected number of names shows. Each helper waits up to
 * about five seconds and then returns whatever is shown, so the assertions decide the outcome.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
        // A blank locality and blank coordinates mean a test starts with no stored place unless it
        // sets one before opening a screen.
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setCustomerSelectedCity("mumbai");
        prefs.setCustomerLocality("");
        prefs.setCustomerCurrentLattitude("");
        prefs.setCustomerCurrentLongitude("");
    }

    /** The search screen as the in-studio tab opens it: a category (all), physical sessions. */
    private Search open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        intent.putExtra("cat", category);
        // The session type list has the single value physical, passed as an ArrayList extra.
        intent.putStringArrayListExtra("session_type_list", new ArrayList<>(Collections.singletonList("physical")));
        return Robolectric.buildActivity(Search.class, intent).setup().get();
    }

    private static void layOut(View view) {
        // A 5000-pixel height lets a list lay out many rows at once, and layout is what makes the
        // RecyclerView bind child views to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** The studio names the result list of a screen shows, top down. */
    private static List<String> studios(View screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.search_result_recycler);
        // The list is laid out only after its adapter holds items, since laying out an empty list
        // binds nothing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        List<String> names = new ArrayList<>();
        // Only bound children are read, so any row that does not fit in the laid-out height is
        // left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.studio_name);
            // Rows without a studio_name view, or with an empty one, are skipped, so the list
            // holds studio names only.
            if (name != null && name.length() > 0) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The same bounded poll is used throughout: up to 100 rounds of a 50 ms sleep followed by
        // draining the main looper.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The suggestions a search field shows once the backend has answered the query typed. */
    private static List<String> suggest(SearchView searchView, String query, String awaited) throws InterruptedException {
        // Passing false only sets the text without submitting, which triggers the suggestion query
        // alone.
        searchView.setQuery(query, false);
        // Advancing the clock 600 simulated ms runs query work that was posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // The list is rebuilt from the cursor on every poll, so a newer cursor's rows replace
            // older ones instead of adding to them.
            shown.clear();
            Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
            for (int i = 0; cursor != null && cursor.moveToPosition(i); i++) {
                // Column 1 of the suggestion cursor holds the text read as the suggestion's label.
                shown.add(cursor.getString(1));
            }
            return shown.contains(awaited);
        });
        return shown;
    }

    /** Types the query and picks the suggestion as a user does with the keys: down to it, then enter. */
    private static void pick(SearchView searchView, String query, String suggestion) throws InterruptedException {
        // The position must come from the cursor the dropdown shows; if the suggestion never
        // arrived it is -1.
        int index = suggest(searchView, query, suggestion).indexOf(suggestion);
        AutoCompleteTextView field = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // The dropdown is opened explicitly so the key presses move through its rows.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Down is pressed index + 1 times: for index 0, one press selects the first row before
        // enter. With index -1 the loop does not run.
        for (int i = 0; i <= index; i++) {
            press(field, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(field, KeyEvent.KEYCODE_ENTER);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(View view, int key) {
        // Each key is sent as a down and then an up event, like a real key press.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** The dashboard's Near Me tab, opened by a tap. */
    private static View nearMe(Dashboard dashboard) {
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabs)).getTabAt(3).view.performClick();
        // The tab's fragment is found by its tag, and the test uses its view tree.
        return dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_section_3").getView();
    }

    @Test
    public void typingAKeywordShowsTheBackendsSuggestions() throws Exception {
        Search search = open("all");

        List<String> shown = suggest(search.findViewById(R.id.searchView), "yoga", "Sunrise Yoga Studio");

        // Both a keyword suggestion and a studio suggestion must appear.
        assertTrue(shown.toString(), shown.contains("Yoga"));
        assertTrue(shown.toString(), shown.contains("Sunrise Yoga Studio"));
    }

    @Test
    public void nearMeListsTheCitysStudiosAndItsFilterNarrowsThem() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View nearMe = nearMe(dashboard);
        // Without filters, Near Me lists four studios in the city.
        assertEquals(4, studios(nearMe).size());

        nearMe.findViewById(R.id.filter_button).performClick();
        Intent filters = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // The filter screen is opened for a result from the dashboard, and its answer is delivered
        // back there.
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), studiosWithin(filters, "Rs. 0 - 5000", dashboard, nearMe));
    }

    @Test
    public void clearingNearMesFiltersListsEveryStudioAgain() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View nearMe = nearMe(dashboard);
        assertEquals(4, studios(nearMe).size());
        nearMe.findViewById(R.id.filter_button).performClick();
        Intent filters = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // This ticks a budget in the session-budget list, ppsBudgetRecycler, instead of the
        // default budget list.
        assertEquals(Collections.singletonList("Iron Temple Gym"), studiosWithin(filters, R.id.ppsBudgetRecycler, "Rs. 0 - 300", dashboard, nearMe));

        nearMe.findViewById(R.id.filter_button).performClick();
        Intent again = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        QuickBookFilterActivity screen = Robolectric.buildActivity(QuickBookFilterActivity.class, again).setup().get();
        screen.findViewById(R.id.menu).performClick(); // clear all
        // The cleared filters are handed back the same way an applied filter result is.
        shadowOf(dashboard).receiveResult(again, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        List<String> shown = studios(nearMe);
        // The list is polled until all four studios come back, since the reload is asynchronous.
        for (int i = 0; i < 100 && shown.size() != 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(nearMe);
        }
        assertEquals(4, shown.size());
    }

    @Test
    public void aUserWhoNeverPickedACitySearchesTheAppsDefaultCityInNearMeAndItsBrands() throws Exception {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerSelectedCity(""); // as before she picks one; the toolbar shows the default, Mumbai
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View nearMe = nearMe(dashboard);
        List<String> shown = studios(nearMe);
        Collections.sort(shown);
        // The names are sorted before comparing, so the test does not depend on the order of the
        // list.
        assertEquals(Arrays.asList("Daily Greens Tiffins", "Green Plate Nutrition Clinic", "Iron Temple Gym", "Sunrise Yoga Studio"), shown);

        // Picking the brand suggestion, instead of submitting the text, narrows the list to that
        // brand's studios.
        pick(nearMe.findViewById(R.id.searchView), "green", "Green Plate");
        shown = studios(nearMe);
        for (int i = 0; i < 100 && shown.size() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(nearMe);
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("Daily Greens Tiffins", "Green Plate Nutrition Clinic"), shown);
        // the brand's answer says where it searched: her stored place is that of the city, both its parts
        assertEquals("19.076", prefs.getCustomerCurrentLattitude());
        assertEquals("72.8777", prefs.getCustomerCurrentLongitude());
    }

    @Test
    public void aVendorSuggestedInNearMeOpensItsPage() throws Exception {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        View nearMe = nearMe(dashboard);
        studios(nearMe);

        pick(nearMe.findViewById(R.id.searchView), "iron", "Iron Temple Gym");

        // Picking a studio suggestion starts its vendor page for a result instead of filtering the
        // list.
        Intent opened = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        VendorPageTest.noImageHost();
        VendorPage page = Robolectric.buildActivity(VendorPage.class, opened).setup().get();
        TextView title = page.findViewById(R.id.title);
        // The title fills in only after the page's data loads, so the test polls for it.
        waitFor(() -> title.length() > 0);
        assertEquals("Iron Temple Gym", title.getText().toString());
    }

    @Test
    public void resultsListTheCitysStudiosNearestTheUserFirst() throws Exception {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // The coordinates are stored before the screen opens, so the first query sorts by distance
        // from this point.
        prefs.setCustomerCurrentLattitude("19.055");
        prefs.setCustomerCurrentLongitude("72.833");

        Search search = open("all");

        // The order is asserted as is, not sorted, because the nearest-first ordering is what is
        // being tested.
        assertEquals(Arrays.asList("Sunrise Yoga Studio", "Daily Greens Tiffins", "Iron Temple Gym", "Green Plate Nutrition Clinic"), studios(search.getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "fr")
    public void aStudioTappedInTheResultsOpensItsPageOnADeviceWithCommaDecimals() throws Exception {
        Search search = open("all");
        studios(search.getWindow().getDecorView());

        RecyclerView list = search.findViewById(R.id.search_result_recycler);
        // Every bound row named Iron Temple Gym is clicked, and the request that opens it is
        // checked next.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.studio_name);
            if (name != null && name.getText().toString().equals("Iron Temple Gym")) {
                list.getChildAt(i).performClick();
            }
        }

        Intent opened = shadowOf(search).getNextStartedActivityForResult().intent;
        // The page is opened with the studio's slug.
        assertEquals("iron-temple-gym-andheri-west", opened.getStringExtra("slug"));
    }

    @Test
    public void aBrandPickedAmongTheSuggestionsListsItsStudiosInTheCity() throws Exception {
        Search search = open("all");
        studios(search.getWindow().getDecorView());

        // The search is made on the Search screen itself instead of in Near Me.
        pick(search.findViewById(R.id.searchView), "green", "Green Plate");

        List<String> shown = studios(search.getWindow().getDecorView());
        for (int i = 0; i < 100 && shown.size() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(search.getWindow().getDecorView());
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("Daily Greens Tiffins", "Green Plate Nutrition Clinic"), shown);
    }

    @Test
    public void aBudgetChosenOnTheFilterScreenNarrowsTheResults() throws Exception {
        Search search = open("all");
        assertEquals(4, studios(search.getWindow().getDecorView()).size());

        search.findViewById(R.id.filterButton).performClick();
        Intent filters = shadowOf(search).getNextStartedActivityForResult().intent;
        // Rs. 0 - 5000 is ticked in the default budget list.
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), studiosWithin(filters, "Rs. 0 - 5000", search, search.getWindow().getDecorView()));
    }

    @Test
    public void aBudgetUntickedOnTheFilterScreenListsEveryStudioAgain() throws Exception {
        Search search = open("all");
        assertEquals(4, studios(search.getWindow().getDecorView()).size());
        search.findViewById(R.id.filterButton).performClick();
        Intent filters = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), studiosWithin(filters, "Rs. 0 - 5000", search, search.getWindow().getDecorView()));

        search.findViewById(R.id.filterButton).performClick();
        Intent again = shadowOf(search).getNextStartedActivityForResult().intent;
        // The budget carries over from the last apply, so clicking it again unticks it. The inner
        // poll waits for one studio and returns whatever it sees after its timeout.
        List<String> shown = studiosWithin(again, "Rs. 0 - 5000", search, search.getWindow().getDecorView()); // ticked: this unticks it
        // The studios are polled again until all four are shown.
        for (int i = 0; i < 100 && shown.size() != 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(search.getWindow().getDecorView());
        }
        assertEquals(4, shown.size());
    }

    @Test
    public void tappingTheAssuredStudiosRowOfTheFilterDialogListsOnlyAssuredStudios() throws Exception {
        Search search = open("all");
        assertEquals(4, studios(search.getWindow().getDecorView()).size());

        // filterBtn opens a dialog on the screen, not the filterButton that starts the filter
        // activity.
        View filterBtn = search.findViewById(R.id.filterBtn);
        // The button only becomes visible after results load, so clicking early would do nothing.
        waitFor(() -> filterBtn.getVisibility() == View.VISIBLE);
        filterBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView assured = ShadowDialog.getLatestDialog().findViewById(R.id.assuredFilterRV);
        // The dialog's list is laid out by hand so its first row exists to click.
        layOut(assured);
        assured.getChildAt(0).performClick(); // the row, not its checkbox
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = studios(search.getWindow().getDecorView());
        for (int i = 0; i < 100 && shown.size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(search.getWindow().getDecorView());
        }
        assertEquals(Collections.singletonList("Iron Temple Gym"), shown);
    }

    /** Ticks a budget on the filter screen the intent opens, applies it, and the studios the screen then shows. */
    private static List<String> studiosWithin(Intent filters, String budget, android.app.Activity host, View results) throws InterruptedException {
        // The default budget list is budgetRecycler.
        return studiosWithin(filters, R.id.budgetRecycler, budget, host, results);
    }

    /** The same, with the budget ticked in the given list (membership or session budgets). */
    private static List<String> studiosWithin(Intent filters, int list, String budget, android.app.Activity host, View results) throws InterruptedException {
        // The filter screen is built from the intent the host started, so it carries the host's
        // current filters.
        QuickBookFilterActivity screen = Robolectric.buildActivity(QuickBookFilterActivity.class, filters).setup().get();
        RecyclerView budgets = screen.findViewById(list);
        layOut(budgets);
        for (int i = 0; i < budgets.getChildCount(); i++) {
            CheckBox option = budgets.getChildAt(i).findViewById(R.id.cb_item);
            // Every checkbox whose label matches the budget exactly is clicked, and clicking
            // toggles its state.
            if (option.getText().toString().equals(budget)) {
                option.performClick();
            }
        }
        screen.findViewById(R.id.apply_button).performClick();
        // The filter result is passed to the host by hand, since Robolectric does not return it
        // between activities.
        shadowOf(host).receiveResult(filters, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        List<String> shown = studios(results);
        // Up to about five seconds, the list is polled until exactly one studio shows. The caller
        // asserts on whatever list comes back.
        for (int i = 0; i < 100 && shown.size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(results);
        }
        return shown;
    }
}
