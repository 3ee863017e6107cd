/*
 * Tests the rewards fragment of the account screen and the claim screen its rows open. Each test
 * signs up, buys a membership with AccountTestKit.buyPaid so that rewards exist, and opens the
 * rewards page. row() finds a reward by title and button label, and claim() taps "Get Now" and
 * builds ClaimRewardsActivity from the Intent that tap started. step(), type() and forward() walk
 * the claim's stacked fragment steps, and success() reads the outcome. back() hands the claim's
 * result to the rewards page, after which the row is expected to read "Reward Claimed", and
 * reward() checks the backend's own view of each reward.
 */
package com.talrolio.fitternity.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.AccountHolderActivity;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.activities.ClaimRewardsActivity;
import com.talrolio.fitternity.activities.MyMembershipActivityTest;
import com.talrolio.fitternity.activities.Success;
import com.talrolio.fitternity.adapters.CustomerRewardsListAdapter;
import com.talrolio.fitternity.ui.coupon.CouponList;
import com.talrolio.fitternity.ui.paypersession.ServicePage;
import com.talrolio.fitternity.ui.paypersession.ServicePageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    /**
     * Returns the controller rather than the activity, so each test can tear the page down when
     * done.
     */
    private static ActivityController<AccountHolderActivity> rewardsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountHolderActivity.class);
        intent.putExtra("FRAGMENT_NAME", AccountFragment.REWARDS);
        return Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
    }

    /** The row of the reward named once its button reads the word given (the list scrolled to it, laid out on a phone screen). */
    private static View row(AccountHolderActivity page, String reward, String button) throws Exception {
        RecyclerView list = page.findViewById(R.id.rewards_recycler);
        // A one-element array carries the row out of the lambda, which may only capture
        // effectively final locals.
        View[] found = new View[1];
        // The assert message names the reward and the label, so a timeout shows which row never
        // appeared. found[0] is read only after the assert passes.
        assertTrue(reward + ": " + button, AccountTestKit.waitFor(() -> {
            CustomerRewardsListAdapter adapter = (CustomerRewardsListAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Titles match exactly. A row with the right title but another label is passed
                // over and retried on the next poll, which is how callers wait for a label to
                // change.
                if (reward.equals(adapter.getItem(i).getTitle())) {
                    list.scrollToPosition(i);
                    // Called between the scroll and the holder lookup; the text it returns is not
                    // used.
                    AccountTestKit.screenText(page);
                    // The holder is null until the position is laid out, in which case this poll
                    // moves on.
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    // contentEquals compares the String with the button's CharSequence text
                    // directly.
                    if (holder != null && button.contentEquals(((TextView) holder.itemView.findViewById(R.id.reward_action_button)).getText())) {
                        found[0] = holder.itemView;
                        return true;
                    }
                }
            }
            return false;
        }));
        return found[0];
    }

    /** The claim screen that the "Get Now" of the reward named starts, built from the Intent the page started. */
    private static ActivityController<ClaimRewardsActivity> claim(AccountHolderActivity page, String reward) throws Exception {
        row(page, reward, "Get Now").findViewById(R.id.reward_action_button).performClick();
        // The row starts the claim for a result; back() later returns that result to the page.
        Intent claim = shadowOf(page).getNextStartedActivityForResult().intent;
        // Fails here if the button opened some other screen.
        assertEquals(ClaimRewardsActivity.class.getName(), claim.getComponent().getClassName());
        return Robolectric.buildActivity(ClaimRewardsActivity.class, claim).setup();
    }

    /** The view of the claim's step on show (steps are stacked in one container). */
    private static View step(ClaimRewardsActivity claiming) {
        // Draining the looper first lets a pending step change commit, so the container holds the
        // new step rather than the last one.
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentById returns the fragment most recently added to the container, which is the
        // step on show.
        return claiming.getSupportFragmentManager().findFragmentById(R.id.fragement_container).getView();
    }

    private static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    private static void forward(ClaimRewardsActivity claiming) {
        // The forward button moves the claim to its next step, or submits it on the summary. The
        // looper is drained so the change has taken effect when this returns.
        claiming.findViewById(R.id.forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The success message, once the claim screen shows its success. */
    private static String success(ClaimRewardsActivity claiming) throws Exception {
        // The latest toast is used as the failure message, so an error toast is shown if success
        // never comes.
        assertTrue(ShadowToast.getTextOfLatestToast(), AccountTestKit.waitFor(() -> claiming.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE));
        return ((TextView) claiming.findViewById(R.id.success_message)).getText().toString();
    }

    /** Back from a successful claim: its result handed to the rewards page, which reloads, and the claim screen closed. */
    private static void back(AccountHolderActivity page, ActivityController<ClaimRewardsActivity> claiming) {
        claiming.get().onBackPressed();
        // Back on a finished claim must finish the screen; the test asserts this rather than
        // assuming it.
        assertTrue(claiming.get().isFinishing());
        // The page gets the Intent it started the claim with, the claim's result code and no data,
        // as onActivityResult would receive them.
        shadowOf(page).receiveResult(claiming.getIntent(), shadowOf(claiming.get()).getResultCode(), null);
        claiming.pause().stop().destroy();
    }

    /** Picks the day after tomorrow in the date picker just opened; that day as the app writes it. */
    private static String pickDate() {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Adding two days rolls the month and year over as needed, so the 31st of a month gives
        // the 2nd of the next.
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Calendar.MONTH is zero-based here and in updateDate, so it is passed as is.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button's message handled: the date set
        // Only the written date adds 1 to the month, so month index 0 is written as 01. Locale.US
        // keeps ASCII digits, and every field is zero-padded to a fixed width.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** The user's reward of that title, as the stand-in lists it. */
    private static JsonObject reward(String title) throws Exception {
        // Scans the data array of the rewards listing in order and returns the first reward whose
        // title is equal. It returns null if there is none, so a chained get then throws.
        for (JsonElement e : Backend.call("GET", "/customer/myrewardsv1/list/0/100", null).getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** From the trainer at home claim's first step to its summary (a fitness goal, a woman instructor at weekends); the summary. */
    private static String trainerAtHome(ClaimRewardsActivity claiming) {
        // The first forward leaves the opening step, whose name field the five-steps test checks.
        // Then come address, fitness goal, preferences and the summary.
        forward(claiming);
        View address = step(claiming);
        type(address, R.id.etAddress, "14 Hill Road");
        type(address, R.id.etPinCode, "400050");
        forward(claiming);
        ((CheckBox) ((LinearLayout) step(claiming).findViewById(R.id.fitness_options)).getChildAt(0)).performClick();
        forward(claiming);
        View preferences = step(claiming);
        preferences.findViewById(R.id.instructor_pref_female).performClick();
        preferences.findViewById(R.id.days_weekend).performClick();
        ((CheckBox) ((LinearLayout) preferences.findViewById(R.id.timing_options)).getChildAt(1)).performClick();
        // Only the second timing option is ticked before moving to the summary.
        forward(claiming);
        return ((TextView) step(claiming).findViewById(R.id.summary)).getText().toString();
    }

    /** Taps the button of the list row (a search result) at that position. */
    private static void tapResult(ClaimRewardsActivity claiming, int list, int position, int button) throws Exception {
        // Takes the list from the step on show, so it must be called while a search results step
        // is shown.
        RecyclerView results = step(claiming).findViewById(list);
        assertTrue(AccountTestKit.waitFor(() -> {
            // Called on every poll before the holder lookup; its text is not used.
            AccountTestKit.screenText(claiming);
            return results.findViewHolderForAdapterPosition(position) != null;
        }));
        // Looked up again because the wait reports only success, not the holder.
        results.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWalletCashRewardIsCreditedWithItsMembershipAndListedClaimed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        int before = Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt();
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: wallet cash, a diet consultation, a fitness kit ...
        // Buying the membership credits the wallet cash at once, raising the balance by exactly
        // 500 from before the purchase.
        assertEquals(before + 500, Backend.call("GET", "/listwalletsummary", null).get("balance").getAsInt());
        ActivityController<AccountHolderActivity> page = rewardsPage();

        View cash = row(page.get(), "Rs. 500 wallet cash", "Reward Claimed");
        // A claimed row's button has no click listener, so tapping it does nothing.
        assertFalse(cash.findViewById(R.id.reward_action_button).hasOnClickListeners());

        // a reward claimed through a form opens on the form alone: no loader, no success block
        ActivityController<ClaimRewardsActivity> kit = claim(page.get(), "Fitness kit");
        assertEquals(View.GONE, kit.get().findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, kit.get().findViewById(R.id.success_layout).getVisibility());
        // The kit claim is only opened and closed; nothing is claimed.
        kit.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    public void aMembershipsRewardIsListedAndClaimedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5033, 1); // Beat Box Zumba membership, Rs. 2500: a diet consultation
        ActivityController<AccountHolderActivity> page = rewardsPage();

        ActivityController<ClaimRewardsActivity> claiming = claim(page.get(), "Diet consultation");
        // The diet consultation is claimed with no form: success shows straight away and the
        // backend counts one claim.
        assertEquals(claiming.get().getString(R.string.diet_plan), success(claiming.get()));
        assertEquals(1, reward("Diet consultation").get("claimed").getAsInt());

        // the page not reloaded, its row still offers it: a second claim is refused, not counted
        ActivityController<ClaimRewardsActivity> again = claim(page.get(), "Diet consultation");
        // A hidden loader marks the refused second claim as done. The count and the claims list
        // both stay at one.
        assertTrue(AccountTestKit.waitFor(() -> again.get().findViewById(R.id.loader).getVisibility() == View.GONE));
        assertEquals(1, reward("Diet consultation").get("claimed").getAsInt());
        assertEquals(1, reward("Diet consultation").getAsJsonArray("claims").size());
        // The second claim screen is closed before the first one's result is handed back.
        again.pause().stop().destroy();

        // Only the first claim's result reloads the page, after which the row reads "Reward
        // Claimed".
        back(page.get(), claiming);
        row(page.get(), "Diet consultation", "Reward Claimed");
        page.pause().stop().destroy();
    }

    @Test
    public void aSessionRewardUnlocksItsCouponThenOpensItsLinkAndPaysForASession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5003, 1); // Iron Temple Gym, 3 months, Rs. 6000: 4 swimming sessions
        ActivityController<AccountHolderActivity> page = rewardsPage();

        View swim = row(page.get(), "4 swimming sessions", "Schedule Now");
        // All 4 sessions are left before anything is booked.
        assertEquals("4 left", ((TextView) swim.findViewById(R.id.quantity)).getText().toString());
        swim.findViewById(R.id.reward_action_button).performClick();
        // Tapping "Schedule Now" unlocks a coupon. The row then offers "Book Now", and the backend
        // lists the coupon code that the page shows.
        View unlocked = row(page.get(), "4 swimming sessions", "Book Now");
        String code = reward("4 swimming sessions").getAsJsonArray("coupon_details").get(0).getAsJsonObject().get("code").getAsString();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(page.get()).contains("Code " + code)));

        // with its coupon, the button opens the reward's link
        unlocked.findViewById(R.id.reward_action_button).performClick();
        Intent link = shadowOf(page.get()).getNextStartedActivity();
        // The link is an ACTION_VIEW Intent carrying the reward's URI.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("exampleapp://deeplink.example/pps", link.getDataString());

        // the coupon is kept: the page opened again shows it
        page.pause().stop().destroy();
        // A fresh page, so the code shown comes from the backend rather than from the destroyed
        // page's state.
        ActivityController<AccountHolderActivity> again = rewardsPage();
        row(again.get(), "4 swimming sessions", "Book Now");
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(again.get()).contains("Code " + code)));
        again.pause().stop().destroy();

        // typed in at a session's checkout, the code leaves nothing to pay; Proceed books the session with one of her 4
        ServicePage service = ServicePageTest.open("beat-box-zumba-koregaon-park", "zumba-class", 1);
        MyMembershipActivityTest.click(service.getWindow().getDecorView(), "07:00 AM-08:00 AM");
        // The slot tap starts the booking screen, which is built here from that Intent.
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(booking).contains("07:00 AM-08:00 AM")));
        ((EditText) booking.findViewById(R.id.name)).setText("Demo User");
        booking.findViewById(R.id.radio_female).performClick();
        booking.findViewById(R.id.proceedBtn).performClick();
        // Proceed shows the purchase summary, which is waited for by its fragment tag.
        assertTrue(AccountTestKit.waitFor(() -> booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary") != null));
        booking.findViewById(R.id.couponLayout).performClick();
        // The coupon list is started for a result and built from its Intent. Its result is handed
        // back to the booking screen by hand with RESULT_OK.
        Intent coupons = shadowOf(booking).getNextStartedActivityForResult().intent;
        CouponList list = Robolectric.buildActivity(CouponList.class, coupons).setup().get();
        ((EditText) list.findViewById(R.id.couponInput)).setText(code);
        list.findViewById(R.id.applyCoupon).performClick();
        shadowOf(booking).receiveResult(coupons, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(booking).contains("Coupon discount")));
        // The line break right after the 0 keeps a longer amount that merely starts with 0 from
        // matching.
        assertTrue(AccountTestKit.screenText(booking).contains("Rs. 0\n"));
        // Both the booking screen and its summary fragment hold a proceedBtn. Searching the
        // fragment's view picks the summary's button, not the one clicked before.
        booking.getSupportFragmentManager().findFragmentByTag("PurchaseSummary").requireView().findViewById(R.id.proceedBtn).performClick();
        // peek leaves the Intent queued, so both checks read the same started screen.
        assertTrue(AccountTestKit.waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null
                && Success.class.getName().equals(shadowOf(booking).peekNextStartedActivity().getComponent().getClassName())));
        // One of the 4 sessions is counted as used, and the booked session leads the upcoming
        // trials.
        assertEquals(1, reward("4 swimming sessions").get("claimed").getAsInt());
        assertEquals("Beat Box Zumba", Backend.call("GET", "/customer/getalltrials", null).getAsJsonArray("upcomingtrials").get(0).getAsJsonObject()
                .get("finder_name").getAsString());
    }

    @Test
    public void aTrainerAtTheStudioAndASnacksBoxAreClaimedWithWhatTheyAsk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5003, 1); // Iron Temple Gym, 3 months, Rs. 6000: a trainer at the studio, a healthy snacks box
        ActivityController<AccountHolderActivity> page = rewardsPage();

        ActivityController<ClaimRewardsActivity> studio = claim(page.get(), "Personal trainer at the studio");
        // The date row opens a date picker, which pickDate fills in and confirms.
        studio.get().findViewById(R.id.preferred_date_layout).performClick();
        String day = pickDate();
        studio.get().findViewById(R.id.preferred_time_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // With the first time in the list dialog picked, forward submits the studio claim.
        forward(studio.get());
        assertEquals("Your personal trainer session at Iron Temple Gym has been booked.", success(studio.get()));
        JsonObject asked = reward("Personal trainer at the studio").getAsJsonArray("claims").get(0).getAsJsonObject();
        // The stored date must equal the text pickDate built for the day it picked.
        assertEquals(day, asked.get("preferred_date").getAsString());
        back(page.get(), studio);
        row(page.get(), "Personal trainer at the studio", "Reward Claimed");

        ActivityController<ClaimRewardsActivity> snacks = claim(page.get(), "Healthy snacks box");
        // The snacks claim opens straight on its address form.
        View form = step(snacks.get());
        assertEquals("Your healthy snacks box", ((TextView) form.findViewById(R.id.headerTextView)).getText().toString());
        type(form, R.id.etAddress, "14 Hill Road");
        type(form, R.id.etPinCode, "400050");
        forward(snacks.get());
        assertEquals(snacks.get().getString(R.string.healthy_snacks_reward_success), success(snacks.get()));
        back(page.get(), snacks);
        row(page.get(), "Healthy snacks box", "Reward Claimed");
        page.pause().stop().destroy();
    }

    @Test
    public void aTrainerAtHomeIsClaimedThroughItsFiveSteps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: a trainer at home
        ActivityController<AccountHolderActivity> page = rewardsPage();

        ActivityController<ClaimRewardsActivity> home = claim(page.get(), "Personal trainer at home");
        ClaimRewardsActivity claiming = home.get();
        // The opening step starts with the name already filled in.
        assertEquals("Demo User", ((EditText) step(claiming).findViewById(R.id.etName)).getText().toString());
        String summary = trainerAtHome(claiming);
        assertTrue(summary, summary.contains("14 Hill Road") && summary.contains("Female Instructor") && summary.contains("Saturday, Sunday"));
        // On the summary step the forward button reads "Claim", and one more forward submits.
        assertEquals("Claim", ((TextView) claiming.findViewById(R.id.forward)).getText().toString());
        forward(claiming);
        assertEquals(claiming.getString(R.string.personal_trainer_home_reward_success), success(claiming));
        back(page.get(), home);
        row(page.get(), "Personal trainer at home", "Reward Claimed");
        page.pause().stop().destroy();
    }

    @Test
    public void aTrainerAtHomeAskedForAfterThePhoneTurnsStillClaimsItsReward() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: a trainer at home
        ActivityController<AccountHolderActivity> page = rewardsPage();

        ActivityController<ClaimRewardsActivity> home = claim(page.get(), "Personal trainer at home");
        // One forward moves from the opening step to the address step before the activity is
        // recreated.
        forward(home.get());
        home.recreate(); // the phone turned on the address step: the claim opens again at its first step, for the same reward
        // home.get() now returns the recreated activity, so it is read fresh rather than kept from
        // before.
        trainerAtHome(home.get());
        forward(home.get());
        assertEquals(home.get().getString(R.string.personal_trainer_home_reward_success), success(home.get()));
        // Only one claim is counted despite the restart.
        assertEquals(1, reward("Personal trainer at home").get("claimed").getAsInt());
        home.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    public void aTiffinAndANutritionStoreAreClaimedThroughTheirSearches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: a healthy tiffin trial, a nutrition store voucher
        ActivityController<AccountHolderActivity> page = rewardsPage();

        // the tiffin: the area and veg, the meals delivered there, who eats it and from when
        ActivityController<ClaimRewardsActivity> tiffin = claim(page.get(), "Healthy tiffin trial");
        View where = step(tiffin.get());
        // The first step takes the area and the veg choice before meals are listed.
        type(where, R.id.etLocation, "Bandra West");
        where.findViewById(R.id.food_veg).performClick();
        forward(tiffin.get());
        // Books the first meal listed.
        tapResult(tiffin.get(), R.id.healthyTiffinClaimSearchRV, 0, R.id.bookMeal);
        View details = step(tiffin.get());
        assertEquals("Trial meal - Daily Greens Tiffins", ((TextView) details.findViewById(R.id.label)).getText().toString()); // the meal picked, its vendor
        type(details, R.id.etAddress, "14 Hill Road");
        type(details, R.id.etPinCode, "400050");
        details.findViewById(R.id.start_date).performClick();
        // The start date is picked, but its text is not checked here.
        pickDate();
        forward(tiffin.get());
        assertEquals("Your reward has been claimed.", success(tiffin.get()));
        // The claim also places an order; the first order in the history is the trial meal.
        assertEquals("Trial meal", Backend.call("GET", "/orderhistory/me", null).getAsJsonArray("orders").get(0).getAsJsonObject().get("service_name").getAsString());
        back(page.get(), tiffin);
        row(page.get(), "Healthy tiffin trial", "Reward Claimed");

        // the nutrition store: the city's stores, the one picked, her details
        ActivityController<ClaimRewardsActivity> store = claim(page.get(), "Nutrition store voucher");
        // The store claim opens on its search list at once, which shares the tiffin list's id. The
        // first store is picked by its trial button.
        tapResult(store.get(), R.id.healthyTiffinClaimSearchRV, 0, R.id.book_trial_provider);
        View form = step(store.get());
        assertEquals("Green Plate Nutrition Clinic", ((TextView) form.findViewById(R.id.label)).getText().toString());
        type(form, R.id.etAge, "31");
        forward(store.get());
        assertEquals("Your Green Plate nutrition store voucher has been claimed.", success(store.get()));
        // The picked store is kept as the claim's finder_name.
        assertEquals("Green Plate Nutrition Clinic", reward("Nutrition store voucher").getAsJsonArray("claims").get(0).getAsJsonObject()
                .get("finder_name").getAsString());
        back(page.get(), store);
        row(page.get(), "Nutrition store voucher", "Reward Claimed");
        page.pause().stop().destroy();
    }

    @Test
    public void theTiffinClaimGoesOnAfterThePhoneTurnsWhileItsMealsAreListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5042, 1); // Forge Crossfit Box, 3 months, Rs. 10500: a healthy tiffin trial
        ActivityController<AccountHolderActivity> page = rewardsPage();

        ActivityController<ClaimRewardsActivity> tiffin = claim(page.get(), "Healthy tiffin trial");
        View where = step(tiffin.get());
        type(where, R.id.etLocation, "Bandra West");
        where.findViewById(R.id.food_veg).performClick();
        forward(tiffin.get());
        tiffin.recreate(); // the phone turned on the meals step: the claim opens again at its first step

        where = step(tiffin.get());
        // The old step view belonged to the destroyed activity, so the step is fetched again and
        // its fields filled in anew.
        type(where, R.id.etLocation, "Bandra West");
        where.findViewById(R.id.food_veg).performClick();
        forward(tiffin.get());
        tapResult(tiffin.get(), R.id.healthyTiffinClaimSearchRV, 0, R.id.bookMeal);
        // The meals list still works after the restart: the first meal is picked and its label
        // shown.
        assertEquals("Trial meal - Daily Greens Tiffins", ((TextView) step(tiffin.get()).findViewById(R.id.label)).getText().toString());
        tiffin.pause().stop().destroy();
        page.pause().stop().destroy();
    }
}
