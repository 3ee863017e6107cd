package com.talrolio.fitternity.ui.fitternitylive.landingpage;

import static org.junit.Assert.assertEquals;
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
import com.talrolio.fitternity.ui.fitternitylive.pastworkoutspage.FLivePastWorkoutsPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FLiveLandingPageActivityTest {

    private static FLiveLandingPageActivity openLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        Intent intent = new Intent(app, FLiveLandingPageActivity.class).putExtra("EventSource", "HomePage");
        FLiveLandingPageActivity activity = Robolectric.buildActivity(FLiveLandingPageActivity.class, intent).setup().get();
        waitFor(activity.findViewById(R.id.mainLayoutFLiveLandingPage));
        return activity;
    }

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
        assertTrue(((RecyclerView) activity.findViewById(R.id.upcomingWorkoutsRv)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.trainersRv)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.planRateCardsRv)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void viewAllOpensThePastWorkoutsOfTheLastMonth() throws Exception {
        FLiveLandingPageActivity activity = openLanding();
        activity.findViewById(R.id.pastWorkoutsViewAllTv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FLivePastWorkoutsPageActivity.class.getName(), next.getComponent().getClassName());

        FLivePastWorkoutsPageActivity past = Robolectric.buildActivity(FLivePastWorkoutsPageActivity.class, next).setup().get();
        waitFor(past.findViewById(R.id.mainLayoutFLivePastWorkoutsPage));

        int shown = 0;
        for (int id : new int[]{R.id.yesterdayWorkoutsRv, R.id.lastWeekWorkoutsRv, R.id.allWorkoutsRv}) {
            RecyclerView list = past.findViewById(id);
            shown += list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        }
        assertTrue(shown > 0);
        assertEquals(View.GONE, past.findViewById(R.id.commonNoResultLayout).getVisibility());
    }

    @Test
    public void viewScheduleShowsTheDaysLiveClasses() throws Exception {
        FLiveLandingPageActivity activity = openLanding();
        activity.findViewById(R.id.upComingViewScheduleTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View days = activity.findViewById(R.id.fLiveViewSchedulesDaysRV);
        for (int i = 0; i < 100 && ((RecyclerView) days).getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(7, ((RecyclerView) days).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fLiveSchedulesRV).getVisibility());
    }
}
