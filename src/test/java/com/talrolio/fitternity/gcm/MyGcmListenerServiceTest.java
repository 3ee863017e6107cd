package com.talrolio.fitternity.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.talrolio.fitternity.Backend;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.fragments.notifications.ThreeHoursBefore;
import com.talrolio.fitternity.models.notification.NotificationObject;
import com.talrolio.fitternity.ui.notification.NotificationHolder;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @Test
    public void aSessionReminderPushIsShownAndOpensItsReminderScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app);
        SharedPreferenceUtils.getInstance(app).setUserId(1);
        String message = "{\"notif_id\":7,\"notif_type\":\"session\",\"notif_object\":{\"customer_id\":1,\"time\":\"n-3\","
                + "\"unique_id\":\"u7\",\"title\":\"Yoga at 7 pm\",\"text\":\"Will you make it today?\"}}";
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.example").addData("message", message).build();

        Robolectric.setupService(MyGcmListenerService.class).onMessageReceived(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("Yoga at 7 pm", shadowOf(shown).getContentTitle().toString());
        assertEquals("Will you make it today?", shadowOf(shown).getContentText().toString());

        shown.contentIntent.send();
        Intent top = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationHolder.class.getName(), top.getComponent().getClassName());
        assertEquals(Dashboard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity holder = Robolectric.buildActivity(NotificationHolder.class, top).setup().get();
        NotificationObject sent = top.getParcelableExtra("NOTIFICATION_OBJECT");
        assertEquals("n-3", sent.getNotifObject().getTime());
        assertTrue(holder.getSupportFragmentManager().findFragmentById(com.talrolio.fitternity.R.id.notificationContainer)
                instanceof ThreeHoursBefore);
    }
}
