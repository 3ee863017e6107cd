/*
 * Drives the vendor screens under Robolectric against Backend and checks what each screen shows
 * once its data has arrived. Other test classes reuse the static helpers. shown flattens the
 * visible text of a view tree, waitFor polls a condition while advancing the paused main looper,
 * and noImageHost makes every Picasso image load fail at once. newUser and olderVendorPage build
 * the state most tests need: a signed-up user at a fixed place and, for the older page, a
 * cancelled booking reached through My bookings. olderVendorPage keeps the last page it built in a
 * static field, so the next call can first take that page off the EventBus.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.CustomerDetails.Customer;
import com.talrolio.fitternity.ui.review.UserReview;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.talrolio.fitternity.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class VendorPageTest {

    /** The texts shown in a view tree, one a line. */
    public static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        // Returning before the recursion skips the whole subtree of a view that is not VISIBLE, so
        // text inside a GONE or INVISIBLE container never matches an assertion.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Subclasses of TextView, such as Button and EditText, are included too. Each text ends
        // with a newline, which is why a caller can match text across two adjacent views, as in
        // "10\nSessions ...".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            // Children are visited depth first in index order, so the output follows the layout's
            // child order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Polls at most 100 times. Each round sleeps 50 ms of real time, which gives background
     * threads room to run, and then runs 50 ms of queued main-looper work, so the wait ends after
     * roughly five seconds. When time runs out it returns without failing, and the assertion after
     * the call reports the failure. The condition is checked on the test thread between idle
     * steps.
     */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Picasso without the image host (out of reach here): each image fails to load. */
    public static void noImageHost() {
        try {
            // Installing this instance as the singleton makes code that uses the shared Picasso go
            // through this downloader. It throws on every request, so each image load ends in
            // failure with no network.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public Response load(Request request) throws IOException {
                    throw new IOException("no image host");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // one per class loader
        }
    }

    @Test
    public void aVendorOpenedFromSearchShowsItsDetails() throws Exception {
        Backend.start();
        noImageHost();
        // With the access token set to null, the page loads as it does for a guest opening a
        // search result.
        SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VendorPage.class)
                .putExtra("city", "mumbai").putExtra("slug", "iron-temple-gym-andheri-west");

        VendorPage page = Robolectric.buildActivity(VendorPage.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title);
        // The nearby vendor's name, shown under "Fitness centres near you", is the condition, so
        // the title and details are read only after that section has filled.
        waitFor(() -> shown(page.getWindow().getDecorView()).contains("Green Plate Nutrition Clinic"));

        assertEquals("Iron Temple Gym", title.getText().toString());
        String screen = shown(page.getWindow().getDecorView());
        for (String part : new String[]{"12 Link Road, Andheri West", "Gym Workout", "Trial", "from Rs. 299",
                "Today 06:00 AM - 10:00 PM", "Helpful trainers", "Fitness centres near you",
                "Green Plate Nutrition Clinic"}) {
            // Each part is checked as a substring of the whole screen text, and passing the part
            // as the message names the one that is missing.
            assertTrue(part, screen.contains(part));
        }

        page.findViewById(R.id.vendorPageOfferViewMoreButton).performClick();
        String offer = "10% off on memberships: Use FIT10 at checkout";
        // getLatestDialog is null until some dialog has been shown, hence the null check before
        // its window is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(offer));
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(offer));
        // The offer dialog is closed before the photos button on the page is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        page.findViewById(R.id.vendorPagePhotosButton).performClick();
        // The photos button adds a fragment under GALLERY_VIEW_FRAGMENT_TAG, and its grid is read
        // from that fragment's own view.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(Constants.GALLERY_VIEW_FRAGMENT_TAG) != null);
        GridView gallery = page.getSupportFragmentManager().findFragmentByTag(Constants.GALLERY_VIEW_FRAGMENT_TAG)
                .getView().findViewById(R.id.gallery_grid);
        assertEquals(3, gallery.getAdapter().getCount());
    }

    /** A new user, signed up and with her details stored as the app's sign-in leaves them, at a known place. */
    private static Context newUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signUp(context);
        // Backend.call returns the response as a JsonObject, and Gson maps its customer member to
        // Customer before storeUserInfo keeps it.
        Utilities.storeUserInfo(context, new Gson().fromJson(Backend.call("GET", "/getcustomerdetail", null).get("customer"), Customer.class));
        // The coordinates are stored as strings and give the user a fixed position for the
        // location-based parts of the screens.
        SharedPreferenceUtils.getInstance(context).setCustomerCurrentLattitude("19.055");
        SharedPreferenceUtils.getInstance(context).setCustomerCurrentLongitude("72.833");
        // Tests that start from newUser never pass through the search test's setup, so image
        // loading is made to fail here as well.
        noImageHost();
        return context;
    }

    /**
     * A new user with a cancelled Iron Temple Gym session among her past bookings taps the given button of it
     * (buy_membership or review_button) in My bookings → Past: the older vendor page, built from the Intent sent.
     */
    public static VendorDetailActivity olderVendorPage(int button) throws Exception {
        Context context = newUser();
        Calendar day = Calendar.getInstance();
        // From a Friday, two days on would be Sunday, so three days on gives Monday. From any
        // other day, two days on is never a Sunday. For example, Thursday + 2 = Saturday.
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2); // not a Sunday
        // The date is formatted with Locale.US so it keeps ASCII digits whatever the default
        // locale is, which matters for the German-locale test. The returned booktrialid is the id
        // the cancel call needs.
        int booking = Backend.call("POST", "/booktrial", "{\"service_id\":1001,\"type\":\"workout-session\",\"schedule_date\":\""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + "\",\"schedule_slot\":\"18:00\"}").get("booktrialid").getAsInt();
        Backend.call("GET", "/booktrials/cancel/" + booking, null); // among the past ones
        MyTrialsActivity bookings = Robolectric.buildActivity(MyTrialsActivity.class,
                new Intent(context, MyTrialsActivity.class).putExtra("EventSource", "AccountPage")).setup().get();
        // btn_passed switches the list to past bookings. The wait runs until the gym's row exists,
        // so the given button can be found.
        bookings.findViewById(R.id.btn_passed).performClick();
        waitFor(() -> shown(bookings.getWindow().getDecorView()).contains("Iron Temple Gym"));

        // findViewById returns the first matching view, and a new user's only past booking is this
        // gym session.
        bookings.findViewById(button).performClick();
        if (olderPage != null) { // the page an earlier test opened, left on the bus, would take this page's answers too
            EventBus.getDefault().unregister(olderPage.getSupportFragmentManager().findFragmentByTag(Constants.VENDOR_DETAIL_FRAGMENT_TAG));
        }
        // Robolectric records the started intent without launching anything, so the vendor detail
        // activity is built from that intent. It is also kept so the next call can unregister its
        // fragment.
        olderPage = Robolectric.buildActivity(VendorDetailActivity.class, shadowOf(bookings).getNextStartedActivity()).setup().get();
        return olderPage;
    }

    /**
     * Static, so it outlives the test that set it.
     */
    private static VendorDetailActivity olderPage;

    @Test
    public void reviewingAPastBookingOpensTheVendorsDetailsAndItsReviewForm() throws Exception {
        VendorDetailActivity details = olderVendorPage(R.id.review_button);
        // The screen is read only after the review form's "Value for money" text has appeared.
        waitFor(() -> shown(details.getWindow().getDecorView()).contains("Value for money"));

        String screen = shown(details.getWindow().getDecorView());
        for (String part : new String[]{"Iron Temple Gym", "12 Link Road, Andheri West", "Gym Workout", "Rs. 6000", "Helpful trainers", "Rohit",
                "Equipment", "Value for money"}) {
            assertTrue(part, screen.contains(part));
        }
    }

    @Test
    public void theOlderVendorPageIsFilledOnAPhoneWhoseLocaleWritesDecimalsWithAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // In the German locale a decimal is written with a comma, so 4.5 appears as "4,5". The
        // saved locale is restored in finally, so later tests run under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            VendorDetailActivity details = olderVendorPage(R.id.review_button);
            waitFor(() -> shown(details.getWindow().getDecorView()).contains("Value for money"));

            String screen = shown(details.getWindow().getDecorView());
            for (String part : new String[]{"4,5", "Rs. 6000", "Helpful trainers", "km away"}) {
                assertTrue(part, screen.contains(part));
            }
            View page = details.getSupportFragmentManager().findFragmentByTag(Constants.VENDOR_DETAIL_FRAGMENT_TAG).getView();
            // A delta of 0 demands exactly 4.5, so the overall rating must survive the comma
            // locale.
            assertEquals(4.5f, ((RatingBar) page.findViewById(R.id.rbOverAllRating)).getRating(), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theOlderVendorPagesHeartAddsAFavouriteForAUserWhoseFavouritesWereNeverFetched() throws Exception {
        VendorDetailActivity details = olderVendorPage(R.id.review_button);
        waitFor(() -> shown(details.getWindow().getDecorView()).contains("Value for money"));
        details.findViewById(R.id.vendor_add_remove_favourite).performClick();
        // String.valueOf turns a null id list into "null", so the condition stays false instead of
        // throwing while nothing is stored.
        waitFor(() -> String.valueOf(SharedPreferenceUtils.getInstance(details).getBookmarkIds()).contains("101"));
        // The user starts with no fetched favourites, so Backend must then hold exactly the one
        // bookmark, [101].
        assertEquals("[101]", Backend.call("GET", "/bookmarks/me", null).get("bookmarks").toString());
    }

    @Test
    public void theVendorPagesWriteAReviewStoresTheRatingGiven() throws Exception {
        Context context = newUser();
        VendorPage page = Robolectric.buildActivity(VendorPage.class, new Intent(context, VendorPage.class)
                .putExtra("city", "mumbai").putExtra("slug", "sunrise-yoga-studio-bandra-west")).setup().get();
        TextView title = page.findViewById(R.id.title);
        waitFor(() -> title.length() > 0);

        page.findViewById(R.id.write_review_vp).performClick();
        // write_review_vp starts UserReview for a result, and the form is built from that intent.
        UserReview form = Robolectric.buildActivity(UserReview.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> shown(form.getWindow().getDecorView()).contains("How was Sunrise Yoga Studio?"));
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) form.findViewById(R.id.reviewComment)).setText("Calm and friendly");
        form.findViewById(R.id.submit).performClick();

        // The form finishing after submit marks the end of the save.
        waitFor(form::isFinishing);
        String mine = null;
        for (JsonElement e : Backend.call("GET", "/reviewlisting/102", null).getAsJsonArray("reviews")) {
            // The rating is taken from the review whose description matches, so other reviews of
            // vendor 102 don't matter. If none matches, mine stays null and the assert fails.
            if ("Calm and friendly".equals(e.getAsJsonObject().get("description").getAsString())) {
                mine = e.getAsJsonObject().get("rating").getAsString();
            }
        }
        assertEquals("5", mine);
    }

    @Test
    public void aOnePassHoldersVendorPageShowsHerSessionsLeftThereAndIsFilled() throws Exception {
        Context context = newUser();
        // The pass is captured first, and the returned orderid is what the success call needs.
        int order = Backend.call("POST", "/passcapture", "{\"pass_id\":811}").getAsJsonObject("data").get("orderid").getAsInt();
        Backend.call("POST", "/passsuccess", "{\"order_id\":" + order + ",\"payment_id\":\"pay_test_811\"}"); // OnePass Black: 10 sessions
        VendorPage page = Robolectric.buildActivity(VendorPage.class, new Intent(context, VendorPage.class)
                .putExtra("city", "mumbai").putExtra("slug", "iron-temple-gym-andheri-west")).setup().get();
        TextView title = page.findViewById(R.id.title);
        waitFor(() -> title.length() > 0);

        assertEquals("Iron Temple Gym", title.getText().toString());
        // The count and the message sit in consecutive text views, joined by shown's newline.
        assertTrue(shown(page.getWindow().getDecorView()).contains("10\nSessions here are free with your OnePass Black: 10 sessions left"));
    }
}
