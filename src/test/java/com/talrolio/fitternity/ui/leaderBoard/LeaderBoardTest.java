package com.talrolio.fitternity.ui.leaderBoard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    private static void waitForTitle(LeaderBoard activity, String title) throws InterruptedException {
        for (int i = 0; i < 100 && !title.equals(String.valueOf(activity.getSupportActionBar().getTitle())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLeaderboardRanksStepsAndReloadsForTheChosenPeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.ROOT + "/uploadSteps").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", SharedPreferenceUtils.getInstance(app).getAccessToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"steps\":4200}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        LeaderBoard activity = Robolectric.buildActivity(LeaderBoard.class).setup().get();
        waitForTitle(activity, "Leaderboard: this week");
        LeaderBoardFragment board = (LeaderBoardFragment) activity.getSupportFragmentManager().findFragmentByTag("LeaderBoardFragment");
        assertEquals("Leaderboard: this week", activity.getSupportActionBar().getTitle().toString());
        assertEquals("You", board.getAdapter().getLeaderBoardResponse().getData().getUsers().get(0).getName());

        board.onOptionsItemSelected(new RoboMenuItem(com.talrolio.fitternity.R.id.action_filter));
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaderBoardFilter.class.getName(), filter.getComponent().getClassName());
        String chosen = "[{\"header\":\"Filter\",\"values\":[{\"name\":\"Period\",\"data\":[\"This month\"]}]}]";
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra(LeaderBoardFragment.FILTERS, chosen));
        waitForTitle(activity, "Leaderboard: this month");

        assertEquals("Leaderboard: this month", activity.getSupportActionBar().getTitle().toString());
    }
}
