/*
 * A Robolectric test of the review screen: it opens AccountHolderActivity with the extras an
 * order's review action passes, rates one aspect and the overall score, writes a text and submits.
 * It then polls the live backend's review list until an entry with that exact text appears. Only
 * the overall rating is checked there. myReview does the lookup and returns null until the review
 * is stored.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VendorWriteReviewFragmentTest {

    @Test
    public void aStarReviewIsStoredAtTheBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Intent intent = new Intent(context, AccountHolderActivity.class); // as an order's "review" action opens it
        intent.putExtra("FINDER_ID", "101");
        intent.putExtra("TITLE", "Iron Temple Gym");
        intent.putExtra("ADDRESS", "Andheri West");
        // An order id of 0, passed as an int extra.
        intent.putExtra("ORDER_ID", 0);
        // FRAGMENT_NAME selects which screen AccountHolderActivity shows.
        intent.putExtra("FRAGMENT_NAME", AccountHolderActivity.WRITE_REVIEWS);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();

        ViewGroup aspects = activity.findViewById(R.id.llRatings);
        // The aspect rows are added after the screen starts, so the test waits for at least one
        // before rating the first.
        assertTrue(AccountTestKit.waitFor(() -> aspects.getChildCount() > 0));
        ((RatingBar) aspects.getChildAt(0).findViewById(R.id.reviewer_rating)).setRating(5);
        ((RatingBar) activity.findViewById(R.id.rbOverAllRating)).setRating(4);
        ((EditText) activity.findViewById(R.id.etPleaseReview)).setText("Tough workouts, friendly coaches");
        // The submit is sent to the backend after the click, so the result is polled for below
        // rather than read at once.
        activity.findViewById(R.id.submit_button).performClick();

        assertTrue(AccountTestKit.waitFor(() -> myReview(context) != null));
        // The overall rating (4) is what the backend stores as "rating"; the aspect's 5 is not
        // checked.
        assertEquals(4, myReview(context).get("rating").getAsInt());
    }

    private static JsonObject myReview(Context context) {
        try {
            for (JsonElement e : Backend.call("GET", "/customer/myreviews/0/50", null).getAsJsonArray("reviews")) {
                // Compares the element's JSON text, quotes included. Only a JSON string with
                // exactly this text matches.
                if ("\"Tough workouts, friendly coaches\"".equals(e.getAsJsonObject().get("description").toString())) {
                    return e.getAsJsonObject();
                }
            }
            // Null means not stored yet, which keeps the waitFor above polling.
            return null;
        } catch (Exception e) {
            // Wraps checked exceptions, since myReview is called inside waitFor lambdas that
            // cannot throw them.
            throw new IllegalStateException(e);
        }
    }
}
