/*
 * Drives the live-classes landing page under Robolectric: each test signs in through Backend,
 * builds the activity with a HomePage event source and polls the main looper until its main layout
 * is visible. The tests then read the page's lists, tap rows and links, and check the intent each
 * tap starts. Some tests also build the started activity from that intent to follow the flow one
 * page further. RecyclerViews create no rows until they are measured and laid out, so each test
 * lays a list out at phone size before reading its children. Every polling loop sleeps 50 ms,
 * drains the main looper and gives up after 100 rounds.
 */
package com.talrolio.fitternity.ui.fitternitylive.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.BookingActivity;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.ui.fitternitylive.pastworkoutspage.FLivePastWorkoutsPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FLiveLandingPageActivityTest {

    /**
     * Returns the landing activity after setup, with sign-in done first so the page starts with a
     * signed-in user. If the main layout never turns visible the helper still returns, and the
     * test's own assertions then fail.
     */
    private static FLiveLandingPageActivity openLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        Intent intent = new Intent(app, FLiveLandingPageActivity.class).putExtra("EventSource", "HomePage");
        FLiveLandingPageActivity activity = Robolectric.buildActivity(FLiveLandingPageActivity.class, intent).setup().get();
        waitFor(activity.findViewById(R.id.mainLayoutFLiveLandingPage));
        return activity;
    }

    /**
     * Waits at most about 5 seconds (100 rounds of 50 ms) for the view to turn VISIBLE. Each round
     * idles the main looper so that posted callbacks run. The helper does not fail on timeout.
     */
    private static void waitFor(View view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLiveClassesPageShowsUpcomingClassesTrainersAndPlans() throws Exception {
        FLiveLandingPageActivity activity = openLanding();

        assertEquals("Upcoming live classes", ((TextView) activity.findViewById(R.id.upcomingWorkoutsTitleTextTv)).getText().toString());
        // Only non-empty lists are checked here, not what they contain.
        assertTrue(((RecyclerView) activity.findViewById(R.id.upcomingWorkoutsRv)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.trainersRv)).getAdapter().getItemCount() > 0);
        RecyclerView plans = activity.findViewById(R.id.planRateCardsRv);
        assertTrue(plans.getAdapter().getItemCount() > 0);

        // a plan is bought as the class video's plan sheet buys it
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // With the measure call above, width is EXACTLY 1080 and height AT_MOST 1920, so the list
        // sizes to its rows up to a phone screen. Without this layout, getChildAt(0) would return
        // null.
        plans.layout(0, 0, 1080, 1920);
        // Clicks the first plan's row container. The started intent is read back from the shadow
        // rather than launched.
        plans.getChildAt(0).findViewById(R.id.rowItemCl).performClick();
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingActivity.class.getName(), checkout.getComponent().getClassName());
        // The plan travels as a ModelToBook parcelable under TO_BOOK. Type vod and rate card 9101
        // are the values expected for the first plan.
        ModelToBook plan = checkout.getParcelableExtra("TO_BOOK");
        assertEquals("vod", plan.getType());
        assertEquals(Integer.valueOf(9101), plan.getRateCardId());
    }

    @Test
    public void viewAllOpensThePastWorkoutsOfTheLastMonth() throws Exception {
        FLiveLandingPageActivity activity = openLanding();
        activity.findViewById(R.id.pastWorkoutsViewAllTv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FLivePastWorkoutsPageActivity.class.getName(), next.getComponent().getClassName());

        // Building the next page from the captured intent passes it any extras the landing page
        // set.
        FLivePastWorkoutsPageActivity past = Robolectric.buildActivity(FLivePastWorkoutsPageActivity.class, next).setup().get();
        waitFor(past.findViewById(R.id.mainLayoutFLivePastWorkoutsPage));

        // Sums the rows of the three lists, counting a list whose adapter is still null as zero.
        // The test therefore passes if any one of the lists has a row.
        int shown = 0;
        for (int id : new int[]{R.id.yesterdayWorkoutsRv, R.id.lastWeekWorkoutsRv, R.id.allWorkoutsRv}) {
            RecyclerView list = past.findViewById(id);
            shown += list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        }
        assertTrue(shown > 0);
        // The no-result layout must stay hidden once rows are shown.
        assertEquals(View.GONE, past.findViewById(R.id.commonNoResultLayout).getVisibility());
    }

    /** The class titles and lengths the schedule list shows, laid out on a phone screen. */
    private static String shownClasses(RecyclerView list) {
        // Height is EXACTLY 1920 here, so the list fills a whole phone screen and lays out only
        // the rows that fit; rows past the screen are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.fLiveServiceNameTV);
            // A row without a title view adds nothing. A titled row adds text such as "Yoga (60
            // mins) " with a trailing space, which is the shape the tests' regular expression
            // expects.
            shown.append(title == null ? "" : title.getText() + " (" + ((TextView) list.getChildAt(i).findViewById(R.id.fLiveScheduleMinsTagTV)).getText() + ") ");
        }
        return shown.toString();
    }

    @Test
    public void theScheduleShowsEachDaysClassesAndOpensAClass() throws Exception {
        FLiveLandingPageActivity activity = openLanding();
        RecyclerView upcoming = activity.findViewById(R.id.upcomingWorkoutsRv);
        upcoming.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        upcoming.layout(0, 0, 1080, 1920);
        // Only checks that at least one upcoming row was laid out.
        assertTrue(upcoming.getChildCount() > 0);

        // The days and classes lists fill in after the schedule is opened, hence the poll below.
        activity.findViewById(R.id.upComingViewScheduleTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView days = activity.findViewById(R.id.fLiveViewSchedulesDaysRV);
        RecyclerView classes = activity.findViewById(R.id.fLiveSchedulesRV);
        // Keeps polling until the days list has an adapter and the classes list shows at least one
        // titled row, for at most 100 rounds.
        for (int i = 0; i < 100 && (days.getAdapter() == null || shownClasses(classes).isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The day strip must offer exactly seven days.
        assertEquals(7, days.getAdapter().getItemCount());
        String today = shownClasses(classes);
        // Every shown row must read as a title followed by 45, 50 or 60 mins. The first argument
        // prints the actual text if the match fails.
        assertTrue(today, today.matches("(.+ \\((45|50|60) mins\\) )+"));

        // Lays out the day strip so that its second child exists to be read and clicked.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, 400);
        // each day: its day of the month above its weekday
        Date nextDay = new Date(System.currentTimeMillis() + 86400000L);
        assertEquals(new SimpleDateFormat("dd", Locale.US).format(nextDay), ((TextView) days.getChildAt(1).findViewById(R.id.onePassVPDaysListDateTV)).getText().toString());
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(nextDay), ((TextView) days.getChildAt(1).findViewById(R.id.onePassVPDaysListDaysTV)).getText().toString());
        days.getChildAt(1).performClick();
        // Polls until the classes text differs from today's. A click that never reloads the list
        // ends after 100 rounds and then fails assertNotEquals.
        for (int i = 0; i < 100 && shownClasses(classes).equals(today); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String tomorrow = shownClasses(classes);
        assertNotEquals(today, tomorrow);
        assertTrue(tomorrow, tomorrow.matches("(.+ \\((45|50|60) mins\\) )+"));

        // Opens the first of tomorrow's classes, whose title starts the tomorrow string.
        classes.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FLiveScheduleDetailsActivity.class.getName(), details.getComponent().getClassName());
        FLiveScheduleDetailsActivity page = Robolectric.buildActivity(FLiveScheduleDetailsActivity.class, details).setup().get();
        TextView name = page.findViewById(R.id.fLiveSchDetailServiceNameTV);
        // The details page fills its name after loading, so the test polls until the name text is
        // non-empty.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loaded name followed by " (" must begin tomorrow's text, which ties the opened page
        // to the first row clicked.
        assertTrue(tomorrow, tomorrow.startsWith(name.getText() + " ("));
    }
}
