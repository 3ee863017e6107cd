/*
 * Tests the account screens a member reaches after buying: her memberships list, each membership's
 * order page with its refund, review, date-change, pause, renew and transfer actions, and her
 * session packs. Purchases are made through AccountTestKit. Each screen is then built by hand from
 * the intent the previous one recorded. click taps a text's nearest clickable ancestor, and
 * confirm waits for the page's message dialog, checks its text and taps OK. Screens are driven
 * through their ActivityControllers and torn down at the end so that nothing keeps running into
 * the next test.
 */
package com.talrolio.fitternity.activities;

import static com.talrolio.fitternity.fragments.booking.BookingSummaryDetailsFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.AccountFragment;
import com.talrolio.fitternity.ui.accounts.MembershipRefundActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyMembershipActivityTest {

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** A day as the order page shows it. */
    private static String longDate(LocalDate day) {
        // The day is converted field by field into a Joda date, since the page formats with Joda's
        // long style in the default locale. Months are 1-based in both libraries.
        return org.joda.time.format.DateTimeFormat.longDate().print(new org.joda.time.LocalDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth()));
    }

    /** The date picker the order page has opened. */
    private static DatePickerDialog picker(OrderDetailsActivity order) throws InterruptedException {
        // AccountTestKit.waitFor reports whether the condition came true, so a picker that never
        // opens fails the test here.
        assertTrue(AccountTestKit.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null));
        return (DatePickerDialog) order.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
    }

    /** Waits for the page's message after a change, checks it and taps OK (the page then loads the order again). */
    private static void confirm(String message) throws InterruptedException {
        // Requiring the dialog to be showing keeps a dismissed earlier dialog from satisfying the
        // wait.
        assertTrue(AccountTestKit.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aSignedInUserSeesHerMembershipsAndSessionPacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5021, 5); // five Power Yoga sessions at Sunrise Yoga Studio
        AccountTestKit.buyPaid(context, 5032, 3); // three Zumba classes at Beat Box Zumba
        // The start three days ahead makes this membership not yet started, which the date-change
        // checks rely on.
        LocalDate starts = LocalDate.now().plusDays(3); // Forge Crossfit Box's 3 months, from three days on, listed first
        AccountTestKit.buyPaid(context, 5042, 1, starts.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        AccountTestKit.buyPaid(context, 5003, 1); // Iron Temple Gym's 3 months, from today

        ActivityController<MyMembershipActivity> membershipsScreen = Robolectric.buildActivity(MyMembershipActivity.class,
                new Intent(context, MyMembershipActivity.class)).setup();
        MyMembershipActivity memberships = membershipsScreen.get();
        // The screen text is the failure message, so a timeout shows what was listed instead.
        assertTrue(AccountTestKit.screenText(memberships), AccountTestKit.waitFor(() -> AccountTestKit.screenText(memberships).contains("Forge Crossfit Box")));

        // the membership's details, with its refund and a review of the box
        click(memberships.getWindow().getDecorView(), "Forge Crossfit Box");
        Intent details = shadowOf(memberships).getNextStartedActivity();
        ActivityController<OrderDetailsActivity> orderScreen = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup();
        OrderDetailsActivity order = orderScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(order).contains("Request refund")));
        String screen = AccountTestKit.screenText(order);
        assertTrue(screen, screen.contains("+912000000104") && screen.contains("Write a review"));
        // The page shows both the start and the end, which is three months after the start.
        assertTrue(screen, screen.contains(longDate(starts)) && screen.contains(longDate(starts.plusMonths(3))));
        assertTrue(((TextView) order.findViewById(R.id.subscription_code)).getText().toString().matches("\\d{4}")); // its code at the desk
        click(order.getWindow().getDecorView(), "Request refund");
        // Reading the for-result start consumes it, so the next check sees only the review tap's
        // start.
        assertEquals(MembershipRefundActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(order.getWindow().getDecorView(), "Write a review");
        assertEquals(AccountHolderActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // not started yet, it may not be paused but may start on another of the box's days: she takes the last one offered
        assertFalse(screen, screen.contains("Pause membership"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.change_date_btn).getVisibility());
        order.findViewById(R.id.change_date_btn).performClick();
        DatePickerDialog picker = picker(order);
        // Calendar months are 0-based. The month is therefore raised by one for LocalDate, but
        // passed unchanged to onDayOfMonthSelected.
        Calendar last = picker.getSelectableDays()[picker.getSelectableDays().length - 1];
        LocalDate moved = LocalDate.of(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH));
        // The end moves by as many days as the start. For example, moving the start seven days
        // later gives an end of the old start plus three months plus seven days.
        LocalDate ends = starts.plusMonths(3).plusDays(ChronoUnit.DAYS.between(starts, moved));
        picker.onDayOfMonthSelected(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        picker.requireView().findViewById(R.id.mdtp_ok).performClick();
        // The message shows dates in LocalDate's ISO form, as toString gives them.
        confirm("Your membership now starts on " + moved + " and ends on " + ends);
        assertTrue(AccountTestKit.screenText(order), AccountTestKit.waitFor(() -> AccountTestKit.screenText(order).contains(longDate(moved))
                && AccountTestKit.screenText(order).contains(longDate(ends))));

        // the one in force may be paused (no longer moved): from today, its end moving out by the pause's 15 days; then renewed
        click(memberships.getWindow().getDecorView(), "Iron Temple Gym");
        ActivityController<OrderDetailsActivity> inForceScreen = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(memberships).getNextStartedActivity()).setup();
        OrderDetailsActivity inForce = inForceScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(inForce).contains("Pause membership")));
        assertEquals(View.GONE, inForce.findViewById(R.id.change_date_btn).getVisibility());
        LocalDate today = LocalDate.now();
        click(inForce.getWindow().getDecorView(), "Pause membership");
        // The confirmation dialog comes first, and only then does the date picker open.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        // OK is tapped without choosing a day, so the pause starts on the picker's default, which
        // the message below gives as today.
        picker(inForce).requireView().findViewById(R.id.mdtp_ok).performClick();
        // A 15-day pause covers today through today plus 14 days, inclusive, and pushes the end
        // out by the full 15 days.
        confirm("Your membership is paused from " + today + " to " + today.plusDays(14) + "; it now ends on " + today.plusMonths(3).plusDays(15));
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(inForce).contains(longDate(today.plusMonths(3).plusDays(15)))));
        assertTrue(AccountTestKit.screenText(inForce).contains("Paused from " + today + " to " + today.plusDays(14)));
        inForce.findViewById(R.id.renew_btn).performClick();
        AlertDialog renew = ShadowAlertDialog.getLatestAlertDialog();
        renew.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The renew dialog stays the latest alert until it closes. Waiting here keeps confirm from
        // picking up the renew dialog instead of the message that follows it.
        assertTrue(AccountTestKit.waitFor(() -> !renew.isShowing()));
        confirm("Your request to renew your membership has been noted. We'll contact you soon.");

        Intent intent = new Intent(context, AccountHolderActivity.class);
        // This extra makes the account holder screen open on the session packs page.
        intent.putExtra("FRAGMENT_NAME", AccountFragment.SESSION_PACKS);
        ActivityController<AccountHolderActivity> packsScreen = Robolectric.buildActivity(AccountHolderActivity.class, intent).setup();
        AccountHolderActivity packs = packsScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).contains("Sunrise Yoga Studio")));
        // with its last row on screen the list asks for the next page: nothing more, and no row twice
        assertFalse(AccountTestKit.waitFor(() -> AccountTestKit.screenText(packs).split("Sunrise Yoga Studio", -1).length > 2));
        // Exactly the two session packs bought above are listed, and the two memberships are not
        // counted among them.
        assertEquals(2, ((RecyclerView) packs.findViewById(R.id.sessionPackRecycler)).getAdapter().getItemCount());
        // closed, as the user leaves them, so that nothing of theirs runs on in later tests
        membershipsScreen.pause().stop().destroy();
        orderScreen.pause().stop().destroy();
        inForceScreen.pause().stop().destroy();
        packsScreen.pause().stop().destroy();
    }

    /** A new member who bought Iron Temple Gym's 3 months from today: her memberships screen, once it lists them. */
    private static ActivityController<MyMembershipActivity> ironTempleMemberships() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signUp(context);
        AccountTestKit.buyPaid(context, 5003, 1); // Iron Temple Gym's 3 months, from today
        ActivityController<MyMembershipActivity> membershipsScreen = Robolectric.buildActivity(MyMembershipActivity.class,
                new Intent(context, MyMembershipActivity.class)).setup();
        // The helper returns only after the list shows the gym, so callers can tap it at once.
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(membershipsScreen.get()).contains("Iron Temple Gym")));
        return membershipsScreen;
    }

    @Test
    public void herMembershipsStayListedWhenTheScreenTurns() throws Exception {
        ActivityController<MyMembershipActivity> membershipsScreen = ironTempleMemberships();

        // turned, the screen is made again from its saved state
        membershipsScreen.recreate();
        // recreate replaces the activity, so the new instance is fetched again and earlier
        // references are not reused.
        MyMembershipActivity turned = membershipsScreen.get();
        assertTrue(AccountTestKit.screenText(turned), AccountTestKit.waitFor(() -> AccountTestKit.screenText(turned).contains("Iron Temple Gym")));
        membershipsScreen.pause().stop().destroy();
    }

    @Test
    public void herMembershipsTransferTellsWhomToCallAndPausesNothing() throws Exception {
        ActivityController<MyMembershipActivity> membershipsScreen = ironTempleMemberships();
        // The tap starts the order page, which is built below from the recorded intent.
        click(membershipsScreen.get().getWindow().getDecorView(), "Iron Temple Gym");
        ActivityController<OrderDetailsActivity> orderScreen = Robolectric.buildActivity(OrderDetailsActivity.class,
                shadowOf(membershipsScreen.get()).getNextStartedActivity()).setup();
        OrderDetailsActivity order = orderScreen.get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(order).contains("Transfer membership")));

        click(order.getWindow().getDecorView(), "Transfer membership");
        confirm("To hand your membership on to someone else, call us on +912200000000");
        // A transfer only shows the phone message: no date picker is opened, and the page still
        // offers a pause.
        assertNull(order.getSupportFragmentManager().findFragmentByTag("Datepickerdialog"));
        assertTrue(AccountTestKit.screenText(order).contains("Pause membership"));
        membershipsScreen.pause().stop().destroy();
        orderScreen.pause().stop().destroy();
    }
}
