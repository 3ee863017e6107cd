/*
 * Robolectric tests of the location picker, reached from the search screen and from the
 * dashboard's location bar. Each test captures the intent the host started, builds
 * SearchLocationActivity from it, types part of a place name, and taps the only row listed. It
 * then checks the result the picker returns and its saved locality. In the dashboard test, the
 * result is handed back through receiveResult and the header and sections must switch to the
 * picked place's city. onlyPlaceFound polls and forces layout, because the list's rows exist only
 * once the RecyclerView is laid out.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {

    @Test
    public void aLocalityFoundByTypingBecomesTheSearchLocation() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // Both the current and the selected city are set to mumbai, so the picker searches from a
        // known city.
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setCustomerSelectedCity("mumbai");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        open.putExtra("cat", "all");
        Search search = Robolectric.buildActivity(Search.class, open).setup().get();
        search.findViewById(R.id.searchKeyLayout).performClick();
        // The picker is started by the search screen, so its intent is taken from the shadow
        // instead of built here.
        Intent pick = shadowOf(search).getNextStartedActivity();

        SearchLocationActivity screen = Robolectric.buildActivity(SearchLocationActivity.class, pick).setup().get();
        View row = onlyPlaceFound(screen, "band");
        assertEquals("Bandra West, Mumbai", ((TextView) row.findViewById(R.id.location_text)).getText().toString());
        row.performClick();

        ShadowActivity shadow = shadowOf(screen);
        // Tapping the row alone must close the picker with RESULT_OK and the locality extra, with
        // no confirm step.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Bandra West", shadow.getResultIntent().getStringExtra("locality"));
        // The locality is also saved to preferences, not only returned in the intent.
        assertEquals("Bandra West", prefs.getCustomerLocality());
    }

    @Test
    public void aPlaceInAnotherCityMovesTheHomeThere() throws Exception {
        Dashboard home = DashboardTest.startDashboard("mumbai");
        SharedPreferenceUtils.getInstance(home).setCustomerSelectedCity("mumbai");
        home.findViewById(R.id.dashboardLocationLayout).performClick();
        // The dashboard opens the picker for a result, so the request intent is taken from
        // getNextStartedActivityForResult.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;

        SearchLocationActivity screen = Robolectric.buildActivity(SearchLocationActivity.class, pick).setup().get();
        onlyPlaceFound(screen, "koregaon").performClick();
        // Robolectric does not deliver activity results itself, so the picker's code and intent
        // are passed to the dashboard by hand.
        shadowOf(home).receiveResult(pick, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        ViewGroup sections = home.findViewById(R.id.dashboardParentLayout);
        // The test waits for the sections to reload with a studio before checking the city text.
        DashboardTest.waitFor(() -> DashboardTest.textOf(sections).contains("Beat Box Zumba"));
        // A Pune place picked from a Mumbai home moves the header to Pune.
        assertEquals("Koregaon Park, Pune", ((TextView) home.findViewById(R.id.dashboardCityName)).getText().toString());
        assertTrue(DashboardTest.textOf(sections).contains("Discover fitness in Pune"));
    }

    /** Types into the location screen's search and the one row it then lists. */
    private static View onlyPlaceFound(SearchLocationActivity screen, String typed) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.searchtext)).setText(typed);
        // Idling the main looper 400 simulated ms runs work posted with a delay after typing,
        // before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView list = screen.findViewById(R.id.search_location_list);
        // The loop runs until exactly one row is shown and its text, lower-cased, starts with the
        // typed string, or until 100 rounds pass. The typed string must therefore be lower case:
        // for "band", the row "Bandra West, Mumbai" becomes "bandra west, mumbai" and matches.
        for (int i = 0; i < 100 && (list.getChildCount() != 1 || !((TextView) list.getChildAt(0).findViewById(R.id.location_text))
                .getText().toString().toLowerCase().startsWith(typed)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Measuring and laying out at 1080 by 2000 makes the RecyclerView bind its rows.
            // Without it, getChildCount stays at zero.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
        }
        // After a timeout this still returns the first child, which may be null or a different
        // row.
        return list.getChildAt(0);
    }
}
