/*
 * Drives a OnePass pause from start to finish in Robolectric. From the pass tab of a dashboard it
 * opens the manage screen and reaches the pause fragment. It then picks start and end days through
 * the date picker, confirms two dialogs, and hands the result code back to the dashboard. The
 * helpers share the main looper: idle lets other threads run briefly before draining it, and
 * layOut forces a fixed-size layout so recycler rows exist. pick relies on both before it reads
 * the picker fragment. The pass card is then checked for the pause's end and for an expiry moved
 * on by the paused days.
 */
package com.talrolio.fitternity.ui.passes.manage_your_onepass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.DashboardTest;
import com.talrolio.fitternity.ui.passes.hometab.PassHomeFragmentTest;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ManageYourOnePassActivityTest {

    /**
     * Sleeps 50 ms so work on other threads can post its results, then runs everything queued on
     * the main looper; slower work still needs the waitFor polls used in the test.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View root) {
        // Measures and lays out at an exact 1080×1920 so RecyclerViews attach their rows; without
        // a layout getChildCount can be 0 and the clicks on rows would find nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void pick(Fragment pause, int cardId, Calendar day) throws InterruptedException {
        layOut(pause.requireView().getRootView());
        RecyclerView rows = pause.requireView().findViewById(R.id.pauseMembershipRV);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows whose date layout is visible get the click; if none qualifies no picker
            // opens and the lookup below returns null.
            if (rows.getChildAt(i).findViewById(R.id.pauseResumeStartEndDateLayout).getVisibility() == View.VISIBLE) {
                rows.getChildAt(i).findViewById(cardId).performClick();
            }
        }
        idle();
        // The picker lives as a child fragment of the pause fragment under this tag; selecting the
        // day and pressing OK is how the fragment receives the date.
        DatePickerDialog picker = (DatePickerDialog) pause.getChildFragmentManager().findFragmentByTag("DatePickerDialog");
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.requireView().findViewById(R.id.mdtp_ok).performClick();
        idle();
    }

    @Test
    public void aPassHolderPausesHerOnePassForTheDaysShePicksAndHerPassCardShowsIt() throws Exception {
        // One-slot holder passed to the pass-tab helper; the test later reads end_date from
        // order[0], so the call must fill it.
        JsonObject[] order = new JsonObject[1];
        Dashboard dashboard = PassHomeFragmentTest.onThePassTab(801, order);
        dashboard.findViewById(R.id.passManageBookings).performClick();
        // The manage screen is started for a result, and this same intent is handed back to the
        // dashboard with the result at the end.
        Intent manage = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        ManageYourOnePassActivity activity = Robolectric.buildActivity(ManageYourOnePassActivity.class, manage).setup().get();
        layOut(activity.getWindow().getDecorView());
        RecyclerView services = activity.findViewById(R.id.managePassServiceRV);
        services.getChildAt(0).performClick();
        idle();

        Fragment pause = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(pause instanceof PauseYourMembershipFragment);
        TextView freeze = pause.requireView().findViewById(R.id.freezeOnePassBtn);
        // The button's text can arrive after several looper passes, so the test waits until it is
        // visible and non-empty before reading it.
        DashboardTest.waitFor(() -> freeze.getVisibility() == View.VISIBLE && freeze.length() > 0);
        assertEquals("Pause", freeze.getText().toString());
        // The pause runs from tomorrow to three days after that, four days inclusive: if tomorrow
        // is the 10th, it covers the 10th to the 13th.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, 1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 3);
        pick(pause, R.id.fitterStartDateCard, from);
        pick(pause, R.id.fitterEndDateCard, to);
        freeze.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.exit_yes).performClick();
        // The first yes replaces the confirmation with a second dialog; waiting for a different
        // latest dialog makes the next click hit that new one, after which the activity is
        // finishing.
        DashboardTest.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());

        // Delivers the manage screen's result code with no data, as a returning activity would, so
        // the dashboard can react and redraw its pass card.
        shadowOf(dashboard).receiveResult(manage, shadowOf(activity).getResultCode(), null);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar end = Calendar.getInstance();
        end.setTime(day.parse(order[0].get("end_date").getAsString()));
        // The expected expiry is the order's end_date plus the four paused days, e.g. an end on
        // the 20th becomes the 24th.
        end.add(Calendar.DAY_OF_MONTH, 4);
        TextView paused = dashboard.findViewById(R.id.passPTText);
        DashboardTest.waitFor(() -> paused.getVisibility() == View.VISIBLE);
        assertEquals("Paused till " + day.format(to.getTime()), paused.getText().toString());
        assertEquals("Valid till " + day.format(end.getTime()),
                ((TextView) dashboard.findViewById(R.id.passExpiresOnTV)).getText().toString());
    }
}
