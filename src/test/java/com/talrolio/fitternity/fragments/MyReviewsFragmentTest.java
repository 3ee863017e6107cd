/*
 * Tests the reviews listing of the account screen. The first test posts a review for the signed-in
 * user straight to the backend and expects the reviews tab to show its text and the vendor's name.
 * The second signs up, posts a review with a unique text, follows a vendor page's read-all-reviews
 * link, and opens the listing from the Intent that link started. AccountTestKit supplies the
 * sign-in, polling and screen-text helpers.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.VendorPage;
import com.talrolio.fitternity.activities.VendorPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyReviewsFragmentTest {

    @Test
    public void aSignedInUserSeesHerOwnReviews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        // Posted through the backend rather than the UI, so only the listing is under test.
        Backend.call("POST", "/customer/addreview",
                "{\"finder_id\":\"102\",\"rating\":5,\"description\":\"Peaceful morning classes\"}");

        Intent intent = new Intent(context, AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REVIEWS);
        AccountHolderActivity activity = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup().get();

        // The screen text is read again after the wait, so the review text and the vendor name
        // must be on screen together.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Peaceful morning classes")));
        assertTrue(AccountTestKit.screenText(activity).contains("Sunrise Yoga Studio"));
    }

    @Test
    public void readAllReviewsOnAVendorPageListsThatStudiosReviewsUnderItsName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        // The nanoTime suffix makes the text unique, so the match cannot come from a review posted
        // elsewhere.
        String mine = "Clean showers " + System.nanoTime();
        Backend.call("POST", "/customer/addreview", "{\"finder_id\":\"101\",\"rating\":4,\"description\":\"" + mine + "\"}");
        VendorPageTest.noImageHost();
        Intent intent = new Intent(context, VendorPage.class).putExtra("city", "mumbai").putExtra("slug", "iron-temple-gym-andheri-west");
        ActivityController<VendorPage> page = Robolectric.buildActivity(VendorPage.class, intent).setup();
        TextView readAll = page.get().findViewById(R.id.read_all_reviews);
        // The label is waited for in its counted form before it is clicked.
        assertTrue(AccountTestKit.waitFor(() -> readAll.getText().toString().startsWith("Read All Reviews (")));
        readAll.performClick();

        // Robolectric records the started Intent without launching it, so the listing is built
        // from that Intent by hand.
        Intent listing = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(AccountHolderActivity.class.getName(), listing.getComponent().getClassName());
        ActivityController<AccountHolderActivity> reviews = Robolectric.buildActivity(AccountHolderActivity.class, listing).setup();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(reviews.get()).contains(mine)));
        assertTrue(AccountTestKit.screenText(reviews.get()).contains("Demo User"));
        // The listing screen's title view is expected to carry the name of the vendor whose link
        // was followed.
        assertEquals("Iron Temple Gym", ((TextView) reviews.get().findViewById(R.id.title)).getText().toString());
        reviews.pause().stop().destroy();
        page.pause().stop().destroy();
    }
}
