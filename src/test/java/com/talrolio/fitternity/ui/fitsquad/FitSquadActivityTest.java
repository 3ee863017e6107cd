package com.talrolio.fitternity.ui.fitsquad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrolio.fitternity.ui.fitsquad.checkins.CheckinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FitSquadActivityTest {

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(View view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aNewMemberSeesHowFitSquadWorksAndJoinsThroughItsSignUpPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        FitSquadActivity activity = Robolectric.buildActivity(FitSquadActivity.class).setup().get();
        waitFor(activity.findViewById(R.id.mainLayout));

        assertEquals("FitSquad", ((TextView) activity.findViewById(R.id.preRegisterHeaderTV)).getText().toString());
        assertEquals("How it works", ((TextView) activity.findViewById(R.id.stepsHeader)).getText().toString());
        activity.findViewById(R.id.preRegisterGetNowBtn).performClick();

        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterForFitSquad.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getStringExtra("CAMPAIGN_URL").endsWith("/fitsquad/register"));
        RegisterForFitSquad signUp = Robolectric.buildActivity(RegisterForFitSquad.class, register).setup().get();
        WebView page = signUp.findViewById(R.id.webView);
        assertEquals(register.getStringExtra("CAMPAIGN_URL"), shadowOf(page).getLastLoadedUrl());
    }

    /** A new FitSquad member with five sessions attended; the landing page shown to her. */
    private static FitSquadActivity aMemberWithFiveCheckIns() throws Exception {
        Backend.signUp(RuntimeEnvironment.getApplication());
        Backend.call("GET", "/fitsquad/register", null);
        // Five sessions on the coming days, marked attended as the studio's scan would.
        JsonArray attended = new JsonArray();
        for (int d = 1; d <= 5; d++) {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + d * 86400000L));
            JsonObject booked = Backend.call("POST", "/booktrial", "{\"service_id\":1004,\"type\":\"workout-session\",\"schedule_date\":\"" + day
                    + "\",\"schedule_slot\":\"07:00\"}");
            JsonObject option = new JsonObject();
            option.addProperty("_id", booked.get("booktrialid").getAsInt());
            option.addProperty("mark", true);
            attended.add(option);
        }
        JsonObject mark = new JsonObject();
        mark.add("data", attended);
        Backend.call("POST", "/markcustomerattendance", mark.toString());

        FitSquadActivity activity = Robolectric.buildActivity(FitSquadActivity.class).setup().get();
        waitFor(activity.findViewById(R.id.mainLayout));
        return activity;
    }

    @Test
    public void aMemberWithFiveCheckInsSeesHerMilestoneAndHerCheckIns() throws Exception {
        FitSquadActivity activity = aMemberWithFiveCheckIns();
        assertEquals("5 check-ins so far", ((TextView) activity.findViewById(R.id.workoutJourneySubTitle)).getText().toString());
        activity.findViewById(R.id.logoBanner).performClick();
        Intent checkins = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckinsActivity.class.getName(), checkins.getComponent().getClassName());

        CheckinsActivity list = Robolectric.buildActivity(CheckinsActivity.class, checkins).setup().get();
        RecyclerView items = list.findViewById(R.id.checkinsList);
        for (int i = 0; i < 100 && (items.getAdapter() == null || items.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, items.getAdapter().getItemCount());
    }

    @Test
    public void aReachedMilestoneUnlocksItsVoucher() throws Exception {
        FitSquadActivity activity = aMemberWithFiveCheckIns();
        View root = activity.getWindow().getDecorView();
        layOut(root);
        RecyclerView rewards = activity.findViewById(R.id.milestoneRewardsListRecycler);
        // The page opens the first milestone's rewards (open_index 0).
        Intent unlocked = null;
        for (int i = 0; i < 100 && unlocked == null; i++) {
            layOut(root);
            for (int c = 0; i == 0 && c < rewards.getChildCount(); c++) {
                View claim = rewards.getChildAt(c).findViewById(R.id.claimButton);
                if (claim.hasOnClickListeners() && claim.isEnabled()) {
                    claim.performClick();
                    break;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            unlocked = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(FitSquadVoucherUnlockedActivity.class.getName(), unlocked.getComponent().getClassName());
    }
}
