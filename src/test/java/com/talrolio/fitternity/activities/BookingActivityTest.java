/*
 * Books a membership from a hand-built ModelToBook for a 3-month rate card with online payment, as
 * a newly signed-up user. The flow picks a start date, reaches the PurchaseSummary fragment and
 * applies the first coupon from CouponList by relaying its result. It sees the price fall, removes
 * the coupon and proceeds to payment, checking the NewPayment intent it launches. The static
 * helpers shows, layout, idle and waitFor are public for other tests to use.
 */
package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.ui.NewPayment;
import com.talrolio.fitternity.ui.coupon.CouponList;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingActivityTest {

    @Test
    public void aMemberBuysAMembershipFromARateCardWithACouponAppliedAndRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.signUp(app); // a user of her own: the order is left unpaid
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        prefs.setUserName("Demo User");
        prefs.setUserGender("female");
        // as the vendor page's buy button builds it for Iron Temple Gym's 3 months rate card
        ModelToBook toBook = new ModelToBook(app);
        toBook.setAmount(6000);
        toBook.setFinderId(101);
        toBook.setMembershipFlag(true);
        toBook.setFinderSlug("iron-temple-gym-andheri-west");
        toBook.setFinderName("Iron Temple Gym");
        toBook.setRateCardId(5003);
        toBook.setServiceId(1001);
        toBook.setServiceName("Gym Workout");
        toBook.setFinderType("gyms");
        toBook.setFinderAddress("12 Link Road, Andheri West, Mumbai");
        toBook.setType("memberships");
        toBook.setServiceDuration("3 months");
        toBook.setWithpg(true);
        toBook.setSuccessType("membershipwithpg");
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class,
                new Intent(app, BookingActivity.class).putExtra("TO_BOOK", toBook)).setup().get();

        activity.findViewById(R.id.proceedBtn).performClick(); // asks for the start date
        idle();
        // The date picker is looked up by its tag, and OK accepts the date it preselects.
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.getView().findViewById(R.id.mdtp_ok).performClick();
        // With a date set, the second proceed tap opens the purchase summary.
        activity.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null);
        View summary = activity.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView();
        assertTrue(shows(summary, "Rs. 6000"));

        summary.findViewById(R.id.couponLayout).performClick();
        // The coupon list is built from the recorded intent, and its result is handed back with
        // receiveResult, since Robolectric does not pass results between activities built by hand.
        ShadowActivity.IntentForResult coupons = shadowOf(activity).getNextStartedActivityForResult();
        CouponList list = Robolectric.buildActivity(CouponList.class, coupons.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.couponRecycler);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Laying out the list makes the RecyclerView create its rows, so getChildAt(0) has a row.
        layout(rows);
        rows.getChildAt(0).performClick(); // FIT10
        shadowOf(activity).receiveResult(coupons.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // 5400 is 600 below the 6000 rate card amount.
        waitFor(() -> shows(summary, "Rs. 5400"));
        assertEquals("Remove", ((TextView) summary.findViewById(R.id.couponArrow)).getText().toString());

        summary.findViewById(R.id.couponArrow).performClick();
        // Removing the coupon asks for confirmation first; yes is tapped in the latest dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_yes).performClick();
        // The arrow going GONE marks the removal as done.
        waitFor(() -> summary.findViewById(R.id.couponArrow).getVisibility() == View.GONE);
        assertTrue(shows(summary, "Rs. 6000"));

        summary.findViewById(R.id.proceedBtn).performClick(); // pay online
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent payment = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewPayment.class.getName(), payment.getComponent().getClassName());
        assertNotNull(payment.getParcelableExtra("PAYMENT_OPTIONS"));
        // ORDER_DATA is a JSON string that must carry the booked rate card id.
        assertTrue(payment.getStringExtra("ORDER_DATA").contains("\"ratecard_id\":5003"));
    }

    /**
     * A depth-first substring search. RecyclerViews are laid out first so their rows exist, and
     * visibility is not checked, so hidden texts also match.
     */
    public static boolean shows(View root, String text) {
        if (root instanceof RecyclerView) layout(root);
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static void layout(View view) {
        // Width is exactly 1080 and height at most 4000; rows below that height are not created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 100 rounds of 50 ms, about 5 s. It then asserts, so a condition that never holds fails
     * the test instead of returning false.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
