package com.talrolio.fitternity.ui.fitsquad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FitSquadActivityTest {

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
    }
}
