package com.talrolio.fitternity.activities;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.AccountTestKit;
import com.talrolio.fitternity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyTrialsActivityTest {

    @Test
    public void aSignedInUserSeesHerUpcomingAndPastBookings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountTestKit.signIn(context);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? 3 : 2); // not a Sunday
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        Backend.call("POST", "/booktrial",
                "{\"service_id\":1004,\"type\":\"workout-session\",\"schedule_date\":\"" + date + "\",\"schedule_slot\":\"19:00\"}");
        int cancelled = Backend.call("POST", "/booktrial",
                "{\"service_id\":1001,\"type\":\"workout-session\",\"schedule_date\":\"" + date + "\",\"schedule_slot\":\"18:00\"}")
                .get("booktrialid").getAsInt();
        Backend.call("GET", "/booktrials/cancel/" + cancelled, null);

        Intent intent = new Intent(context, MyTrialsActivity.class);
        intent.putExtra("EventSource", "AccountPage");
        MyTrialsActivity activity = Robolectric.buildActivity(MyTrialsActivity.class, intent).setup().get();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Beat Box Zumba")));

        activity.findViewById(R.id.btn_passed).performClick();
        assertTrue(AccountTestKit.waitFor(() -> AccountTestKit.screenText(activity).contains("Iron Temple Gym")));
    }
}
