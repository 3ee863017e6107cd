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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FLiveLandingPageActivityTest {

    @Test
    public void theLiveClassesPageShowsUpcomingClassesTrainersAndPlans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        Intent intent = new Intent(app, FLiveLandingPageActivity.class).putExtra("EventSource", "HomePage");
        FLiveLandingPageActivity activity = Robolectric.buildActivity(FLiveLandingPageActivity.class, intent).setup().get();
        View main = activity.findViewById(R.id.mainLayoutFLiveLandingPage);
        for (int i = 0; i < 100 && main.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Upcoming live classes", ((TextView) activity.findViewById(R.id.upcomingWorkoutsTitleTextTv)).getText().toString());
        assertTrue(((RecyclerView) activity.findViewById(R.id.upcomingWorkoutsRv)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.trainersRv)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.planRateCardsRv)).getAdapter().getItemCount() > 0);
    }
}
