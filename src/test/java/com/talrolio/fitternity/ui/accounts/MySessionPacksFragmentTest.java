/*
 * Follows a bought session pack through to a booking that the pack pays for. Each screen is built
 * with Robolectric from the intent the previous screen asked to start: the packs list in the
 * account holder, the service page, the slots list, then the booking summary. Because each
 * activity is built on its own, results are handed back between screens by hand with
 * receiveResult. started finds one screen's start request for a given class, and pickSlot taps a
 * slot on a given day's page. The test ends with backend checks on the booking's order id and
 * amount.
 */
package com.talrolio.fitternity.ui.accounts;

import static com.talrolio.fitternity.activities.MyMembershipActivityTest.click;
import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.fragments.AccountFragment;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.SlotsItemActivity;
import com.talrolio.fitternity.ui.paypersession.SlotsItemFragment;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MySessionPacksFragmentTest {

    /** The next start of a screen of the class, for a result or not (one for a result is listed among the others too), or null. */
    private static Intent started(Activity from, Class<?> screen) {
        // Each pass pops an entry off the shadow's queue, so any entry for another class met
        // before the match is gone for later calls; requests for a result are searched first.
        for (ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult(); i != null; i = shadowOf(from).getNextStartedActivityForResult()) {
            if (screen.getName().equals(i.intent.getComponent().getClassName())) return i.intent;
        }
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void aSessionBookedFromAPackIsPaidByThePack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        int pack = AccountTestKit.buyPaid(context, 5032, 3); // three Zumba classes at Beat Box Zumba

        Intent intent = new Intent(context, AccountHolderActivity.class).putExtra("FRAGMENT_NAME", AccountFragment.SESSION_PACKS);
        // The controller is kept, not just the activity, so that the screen can be taken down at
        // the end of the test.
        ActivityController<AccountHolderActivity> packsScreen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
        AccountHolderActivity packs = packsScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).contains("Book a session")));
        assertTrue(AccountTestKit.screenText(packs).contains("3\nsessions left"));

        // The packs screen starts the service page for a result, so its intent is taken from the
        // for-result queue and kept for the cancel result sent back later.
        click(packs.getWindow().getDecorView(), "Book a session");
        ShadowActivity.IntentForResult servicePage = shadowOf(packs).getNextStartedActivityForResult();
        ActivityController<ServicePage> serviceScreen = Robolectric.buildActivity(ServicePage.class, servicePage.intent).setup();
        ServicePage service = serviceScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(service).contains("Book A Session"))); // its slots, or the one left that day alone

        // all the class's slots, tomorrow's 7 am class picked
        click(service.getWindow().getDecorView(), "Book A Session");
        ShadowActivity.IntentForResult slotsAsked = shadowOf(service).getNextStartedActivityForResult();
        ActivityController<SlotsItemActivity> slotsScreen = Robolectric.buildActivity(SlotsItemActivity.class, slotsAsked.intent).setup();
        SlotsItemActivity slots = slotsScreen.get();
        ((ViewPager) slots.findViewById(R.id.slotsPager)).setCurrentItem(1);
        // The pager was just moved to its second page, which the test takes to hold tomorrow's
        // slots; pickSlot matches the fragment dated tomorrow at the start of the day.
        pickSlot(slots, new DateTime().withTimeAtStartOfDay().plusDays(1), "07:00 AM-08:00 AM");
        // The slots screen's result is given to the service page for the intent that the service
        // page started, just as the system would deliver it when the slots screen finishes.
        shadowOf(service).receiveResult(slotsAsked.intent, Activity.RESULT_OK, shadowOf(slots).getResultIntent());

        // started is used here because the service page may have recorded other starts before the
        // booking screen.
        Intent booking = started(service, BookingActivity.class);
        ActivityController<BookingActivity> bookingScreen = Robolectric.buildActivity(BookingActivity.class, booking).setup();
        BookingActivity summary = bookingScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(summary).contains("07:00 AM")));
        ((EditText) summary.findViewById(R.id.name)).setText("Demo User");
        summary.findViewById(R.id.radio_female).performClick();
        summary.findViewById(R.id.proceedBtn).performClick();
        // the order: the class's price, taken off by the pack, nothing to pay
        assertTrue(AccountTestKit.waitFor(() -> summary.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null
                && AccountTestKit.screenText(summary).contains("From your session pack")));
        // The line break after the amount makes the match end at the zero, so an amount such as
        // Rs. 050 would not pass.
        assertTrue(AccountTestKit.screenText(summary).contains("Rs. 0\n"));
        summary.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").getView().findViewById(R.id.proceedBtn).performClick();
        // Each call to started drains the summary's queue up to the match, so the condition only
        // turns true once the success screen has been asked for.
        assertTrue(AccountTestKit.waitFor(() -> started(summary, Success.class) != null));

        // back on the packs, reloaded: one session used, none paid for
        shadowOf(packs).receiveResult(servicePage.intent, Activity.RESULT_CANCELED, null);
        // The whole screen text is the assertion message, so a failure shows what the packs screen
        // listed instead.
        assertTrue(AccountTestKit.screenText(packs), AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).contains("2\nsessions left")));
        assertEquals(1, ((RecyclerView) packs.findViewById(R.id.sessionPackRecycler)).getAdapter().getItemCount()); // the session is no pack of its own
        // Taking the first upcoming trial assumes that the freshly signed-up account has this
        // booking as its only one.
        JsonObject booked = Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").get(0).getAsJsonObject();
        assertEquals(pack, booked.get("order_id").getAsInt());
        assertEquals("0", booked.get("amount").getAsString());
        // Each screen built in the test is taken through pause, stop and destroy so that none is
        // left resumed once it ends.
        packsScreen.pause().stop().destroy();
        serviceScreen.pause().stop().destroy();
        slotsScreen.pause().stop().destroy();
        bookingScreen.pause().stop().destroy();
    }

    /** Taps the slot on the day's page of the list of all a service's slots, once that page shows it. */
    public static void pickSlot(SlotsItemActivity all, DateTime day, String slot) throws InterruptedException {
        // A one-element array lets the lambda hand the found view out, since locals it captures
        // must be effectively final.
        View[] found = new View[1];
        assertTrue(slot, AccountTestKit.waitFor(() -> {
            AccountTestKit.screenText(all); // laid out, the day's slots with it
            for (Fragment f : all.getSupportFragmentManager().getFragments()) {
                // The cast expects every fragment in the slots activity to be a SlotsItemFragment.
                // Joda's DateTime.equals compares the instant and the chronology, so the page's
                // date must be the same start of day in the same zone.
                if (((SlotsItemFragment) f).getDate().equals(day) && f.getView() != null) {
                    found[0] = find(f.getView(), slot);
                }
            }
            return found[0] != null;
        }));
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
