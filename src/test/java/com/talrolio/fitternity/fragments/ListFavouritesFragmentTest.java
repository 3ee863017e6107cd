/*
 * Checks that tapping the bookmark on a vendor page adds that vendor to the account screen's
 * favourites list, and that tapping it again takes it off. Before each test the user is signed in
 * and the stored user id is set to 1. favourites() opens the account activity on its favourites
 * fragment and reads the name of every row, and tapBookmarkOnVendorPage() opens one vendor page
 * and toggles its bookmark. Both poll with waitFor, which also drains the main looper so that
 * posted UI work runs. The test expects the list to start with exactly one favourite.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ListFavouritesFragmentTest {

    @Before
    public void signIn() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication());
        // Runs after signing in, so each test starts with user id 1 in the shared preferences.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setUserId(1);
    }

    /**
     * Runs at most 100 rounds of a 50 ms sleep and a drained main looper, about 5 seconds in all.
     * It returns quietly on timeout, so callers must assert or fail later; a condition that is
     * already true returns at once.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The favourites screen as the account tab opens it; the names it lists. */
    @SuppressWarnings("unchecked")
    private static List<String> favourites() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.FAVORITES);
        AccountHolderActivity screen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFavorites);
        // The adapter is set later. If it never is, the cast below yields null and the loop
        // throws.
        waitFor(() -> list.getAdapter() != null);
        // the rows as the list's adapter renders them
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Each position gets a new holder bound by hand, so rows not laid out on screen are
            // read too and the names come in adapter order.
            RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.onBindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** Opens a vendor page as the search screen does and taps its bookmark once it has loaded. */
    private static void tapBookmarkOnVendorPage(String slug) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorPage.class);
        intent.putExtra("city", "mumbai");
        intent.putExtra("slug", slug);
        intent.putExtra("EventSource", "VendorSRP");
        VendorPage page = Robolectric.buildActivity(VendorPage.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        // Snapshot of the bookmark ids before the tap. The wait after the tap ends once the stored
        // value differs, and String.valueOf turns a null snapshot into "null" so equals is never
        // called on null.
        String before = SharedPreferenceUtils.getInstance(page).getBookmarkIds();
        page.findViewById(R.id.bookmark).performClick();
        waitFor(() -> !String.valueOf(before).equals(SharedPreferenceUtils.getInstance(page).getBookmarkIds()));
    }

    @Test
    public void aFavouriteAddedOnTheVendorPageIsListedAndRemovedAgain() throws Exception {
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), favourites());

        tapBookmarkOnVendorPage("iron-temple-gym-andheri-west");
        assertEquals(Arrays.asList("Sunrise Yoga Studio", "Iron Temple Gym"), favourites());

        // The second tap on the same vendor toggles the bookmark off again.
        tapBookmarkOnVendorPage("iron-temple-gym-andheri-west");
        assertEquals(Collections.singletonList("Sunrise Yoga Studio"), favourites());
    }
}
