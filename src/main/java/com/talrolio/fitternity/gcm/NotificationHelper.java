/*
 * Wraps a context to supply notification builders for two channels, promotions and transactions,
 * and to post them. On Android O and later the constructor registers both channels through the
 * lazily fetched NotificationManager, so building a helper is what makes those channel ids usable.
 * Callers take a builder from getPromoNotification or getTransNotification, add their own title
 * and text, and pass it to notify.
 */
package com.talrolio.fitternity.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talrolio.fitternity.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class NotificationHelper extends ContextWrapper {

    public static final String PROMO_CHANNEL_ID = "com.talrolio.fitternity.promo";
    public static final String PROMO_CHANNEL_NAME = "Promotions";
    public static final String PROMO_CHANNEL_DESCRIPTION = "Benefit from offers from fitternity.";

    public static final String TRANS_CHANNEL_ID = "com.talrolio.fitternity.trans";
    public static final String TRANS_CHANNEL_NAME = "Transactions";
    public static final String TRANS_CHANNEL_DESCRIPTION = "Important notifications for your transactions with fitternity.";

    private NotificationManager mManager;

    /**
     * Mutable statics shared by every instance, starting empty.
     */
    public static String PROMO_NOTIFICATION_LABEL = "";
    public static String PROMO_NOTIFICATION_ID = "";


    public NotificationHelper(Context base) {
        super(base);
        // Channels exist only from O onward; on older versions NotificationCompat ignores the
        // channel id given to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    /**
     * Both channels use high importance, lights, vibration and public lock-screen visibility. Once
     * a channel exists the system keeps its settings, so later edits to these values do not reach
     * devices that already created it.
     */
    private void createChannels() {

        NotificationChannel promoChannel = new NotificationChannel(PROMO_CHANNEL_ID,
                PROMO_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        promoChannel.enableLights(true);
        promoChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        promoChannel.enableVibration(true);
        promoChannel.setDescription(PROMO_CHANNEL_DESCRIPTION);
        getManager().createNotificationChannel(promoChannel);

        NotificationChannel transChannel = new NotificationChannel(TRANS_CHANNEL_ID,
                TRANS_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        transChannel.enableLights(true);
        transChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        transChannel.enableVibration(true);
        transChannel.setDescription(TRANS_CHANNEL_DESCRIPTION);
        getManager().createNotificationChannel(transChannel);

    }

    /**
     * Builds a notification on the promotions channel.
     *
     * @return the builder, so callers can still change the notification
     */
    public NotificationCompat.Builder getPromoNotification() {
        return getNotification(PROMO_CHANNEL_ID);
    }

    /**
     * Same as getPromoNotification, but on the transactions channel.
     */
    public NotificationCompat.Builder getTransNotification() {
        return getNotification(TRANS_CHANNEL_ID);
    }

    /**
     * Returns a builder with both icons, auto-cancel and the default notification sound set, but
     * no title or text; the launcher bitmap is decoded again on every call.
     */
    private NotificationCompat.Builder getNotification(String channelId) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        return new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.notif_icon)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setSound(defaultSoundUri);
    }


    /**
     * Fetches the system service on first use and reuses it afterwards.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }


    private static int getNotifyIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notif_small;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * The notification is built only at post time, so changes made to the builder up to this call
     * are included; posting an id that is already shown replaces it.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }
}
