/*
 * Follows a review from check-in to storage. The test books a workout session for next Saturday
 * and checks in with the fit code the backend returns. It then expects the home screen to open
 * UserReview by itself. Picking the last of the four reaction faces and submitting must open
 * ReactionReviewSuccess and store a rating of 5 for this customer. Every upcoming entry on the
 * home feed must also lose block_screen.
 */
package com.talrolio.fitternity.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserReviewTest {

    @Test
    public void theHomeAsksForAReactionReviewOfAnAttendedSessionWhichIsStoredAndThanked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signUp(context);
        // The city saved here is the same pune whose home feed is read at the end.
        SharedPreferenceUtils.getInstance(context).setCustomerCurrentCity("pune");
        // The returned booking id keys both the fit-code lookup and the check-in call below.
        int booking = Backend.call("POST", "/booktrial",
                "{\"service_id\":1005,\"type\":\"workout-session\",\"schedule_date\":\"" + nextSaturday() + "\",\"schedule_slot\":\"18:00\"}")
                .get("booktrialid").getAsInt();
        String code = Backend.call("GET", "/lostfitcode/" + booking, null).get("code").getAsString();
        Backend.call("GET", "/verifyfitcode/" + booking + "/" + code, null); // she checks in with her fit code

        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        // No tap is made here: the dashboard must start UserReview on its own after setup, and the
        // wait polls for that started intent.
        assertTrue(AccountTestKit.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UserReview.class.getName(), intent.getComponent().getClassName());
        UserReview activity = Robolectric.buildActivity(UserReview.class, intent).setup().get();
        ViewGroup faces = activity.findViewById(R.id.reactionReviewListLayout);
        // The faces are filled in after setup, so the test waits for all four before it looks at
        // the submit button.
        assertTrue(AccountTestKit.waitFor(() -> faces.getChildCount() == 4));
        assertEquals(View.GONE, activity.findViewById(R.id.submitReviewButton).getVisibility()); // no face picked yet
        faces.getChildAt(3).findViewById(R.id.reactionReviewImageView).performClick(); // "Loved it"
        activity.findViewById(R.id.submitReviewButton).performClick();

        assertTrue(AccountTestKit.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent thanks = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReactionReviewSuccess.class.getName(), thanks.getComponent().getClassName());
        ReactionReviewSuccess success = Robolectric.buildActivity(ReactionReviewSuccess.class, thanks).setup().get();
        assertTrue(AccountTestKit.screenText(success).contains("Your review of Forge Crossfit Box is published"));
        int me = Backend.call("GET", "/getcustomerdetail", null).getAsJsonObject("customer").get("_id").getAsInt();
        // rating stays 0 when no review from this customer is listed, which fails the check
        // against 5. When there are several, the last one read wins.
        int rating = 0;
        for (JsonElement e : Backend.call("GET", "/reviewlisting/104", null).getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("customer_id").getAsInt() == me) {
                rating = e.getAsJsonObject().get("rating").getAsInt();
            }
        }
        assertEquals(5, rating);
        // reviewed, the session no longer brings the review block to the home
        for (JsonElement e : Backend.call("GET", "/customer/homev3/pune", null).getAsJsonArray("upcoming_new")) {
            // Every upcoming entry is checked, so a single entry that still carries block_screen
            // fails the test.
            assertFalse(e.getAsJsonObject().has("block_screen"));
        }
    }

    /**
     * Counting starts from tomorrow, so a run on a Saturday books the following Saturday, seven
     * days on. The US locale keeps the yyyy-MM-dd digits plain ASCII whatever the device locale
     * is.
     */
    private static String nextSaturday() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        do {
            day.add(java.util.Calendar.DATE, 1);
        } while (day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SATURDAY);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
    }
}
