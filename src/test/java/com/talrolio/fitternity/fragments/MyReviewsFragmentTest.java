package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.activities.AccountHolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReviewsFragmentTest {

    @Test
    public void aSignedInUserSeesHerOwnReviews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Backend.call("POST", "/customer/addreview",
                "{\"finder_id\":\"102\",\"rating\":5,\"description\":\"Peaceful morning classes\"}");

        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REVIEWS);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();

        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Peaceful morning classes")));
        assertTrue(AccountTestKit.screenText(activity).contains("Sunrise Yoga Studio"));
    }
}
