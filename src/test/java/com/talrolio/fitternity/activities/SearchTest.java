package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCustomerCurrentCity("mumbai");
        prefs.setCustomerSelectedCity("mumbai");
    }

    /** The search screen as the in-studio tab opens it: all categories. */
    private Search open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search.class);
        intent.putExtra("cat", "all");
        return Robolectric.buildActivity(Search.class, intent).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingAKeywordShowsTheBackendsSuggestions() throws Exception {
        Search search = open();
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
}
