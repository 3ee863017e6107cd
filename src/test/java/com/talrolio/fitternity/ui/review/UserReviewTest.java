package com.talrolio.fitternity.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserReviewTest {

    @Test
    public void aReactionReviewOfABookingIsStoredAndThanked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        int booking = Backend.call("POST", "/booktrial",
                "{\"service_id\":1005,\"type\":\"workout-session\",\"schedule_date\":\"" + nextSaturday() + "\",\"schedule_slot\":\"18:00\"}")
                .get("booktrialid").getAsInt();

        Intent intent = new Intent(context, UserReview.class); // as the home's review block opens it
        intent.putExtra("REVIEW_DETAILS_URL", Constants.ROOT + "/customer/reactionreview/" + booking);
        intent.putExtra("EventSource", "HomePage");
        intent.putExtra("isFromDashboard", true);
        UserReview activity = Robolectric.buildActivity(UserReview.class, intent).setup().get();
        ViewGroup faces = activity.findViewById(R.id.reactionReviewListLayout);
        assertTrue(AccountTestKit.waitFor(() -> faces.getChildCount() == 4));
        faces.getChildAt(3).findViewById(R.id.reactionReviewImageView).performClick(); // "Loved it"
        activity.findViewById(R.id.submitReviewButton).performClick();

        assertTrue(AccountTestKit.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        Intent thanks = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReactionReviewSuccess.class.getName(), thanks.getComponent().getClassName());
        ReactionReviewSuccess success = Robolectric.buildActivity(ReactionReviewSuccess.class, thanks).setup().get();
        assertTrue(AccountTestKit.screenText(success).contains("Your review of Forge Crossfit Box is published"));
        int rating = 0;
        for (JsonElement e : Backend.call("GET", "/reviewlisting/104", null).getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("customer_id").getAsInt() > 0) {
                rating = e.getAsJsonObject().get("rating").getAsInt();
            }
        }
        assertEquals(5, rating);
    }

    private static String nextSaturday() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        do {
            day.add(java.util.Calendar.DATE, 1);
        } while (day.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SATURDAY);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
    }
}
