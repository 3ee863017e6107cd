package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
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
        intent.putStringArrayListExtra("session_type_list", new ArrayList<>(Collections.singletonList("physical")));
        return Robolectric.buildActivity(Search.class, intent).setup().get();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** The studio names the result list shows, top down. */
    private static List<String> studios(Search search) throws InterruptedException {
        RecyclerView list = search.findViewById(R.id.search_result_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.studio_name);
            if (name != null && name.length() > 0) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingAKeywordShowsTheBackendsSuggestions() throws Exception {
        Search search = open("all");
        SearchView searchView = search.findViewById(R.id.searchView);

        searchView.setQuery("yoga", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> searchView.getSuggestionsAdapter().getCursor() != null);

        Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
        List<String> shown = new ArrayList<>();
        while (cursor.moveToNext()) {
            shown.add(cursor.getString(1));
        }
        assertTrue(shown.toString(), shown.contains("Yoga"));
        assertTrue(shown.toString(), shown.contains("Sunrise Yoga Studio"));
    }

    @Test
    public void resultsListTheCitysStudiosNearestTheUserFirst() throws Exception {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentLattitude("19.055");
        prefs.setCustomerCurrentLongitude("72.833");

        Search search = open("all");

        assertEquals(Arrays.asList("Sunrise Yoga Studio", "Daily Greens Tiffins", "Iron Temple Gym", "Green Plate Nutrition Clinic"), studios(search));
    }

    @Test
    public void aBrandLinkListsTheBrandsStudiosInTheCity() throws Exception {
        // as the home screen builds it from a link ".../search?brand=iron-temple"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        intent.putExtra("brand", "iron-temple");
        intent.putExtra("city", "mumbai");
        intent.putExtra("SEARCH_TYPE", "brand");

        Search search = Robolectric.buildActivity(Search.class, intent).setup().get();

        assertEquals(Collections.singletonList("Iron Temple Gym"), studios(search));
    }

    @Test
    public void aBudgetChosenOnTheFilterScreenNarrowsTheResults() throws Exception {
        Search search = open("all");
        assertEquals(4, studios(search).size());

        search.findViewById(R.id.filterButton).performClick();
        Intent filters = shadowOf(search).getNextStartedActivityForResult().intent;
        QuickBookFilterActivity screen = Robolectric.buildActivity(QuickBookFilterActivity.class, filters).setup().get();
        RecyclerView budgets = screen.findViewById(R.id.budgetRecycler);
        layOut(budgets);
        for (int i = 0; i < budgets.getChildCount(); i++) {
            CheckBox option = budgets.getChildAt(i).findViewById(R.id.cb_item);
            if (option.getText().toString().equals("Rs. 0 - 5000")) {
                option.performClick();
            }
        }
        screen.findViewById(R.id.apply_button).performClick();
        shadowOf(search).receiveResult(filters, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        List<String> shown = studios(search);
        for (int i = 0; i < 100 && shown.size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = studios(search);
        }
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), shown);
    }
}
