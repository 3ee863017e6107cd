/*
 * Receives push messages and decides how each one is shown. The data is copied into a Bundle and
 * then routed: Freshchat messages go to that SDK, CleverTap messages go to CleverTap, and the rest
 * are parsed from their JSON "message" entry into a NotificationObject. Promotion and zoomlink
 * types are posted as promotional notifications. Other types are posted only for the signed-in
 * user they target and before they expire, with a tap target chosen from the payload's time code,
 * and their receipt is reported to the server. A lazily created NotificationHelper builds and
 * posts both kinds.
 */
package com.talrolio.fitternity.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.clevertap.android.sdk.CleverTapAPI;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.NotificationLanderActivity;
import com.talrolio.fitternity.activities.SingleTrialActivity1;
import com.talrolio.fitternity.models.notification.NotificationObject;
import com.talrolio.fitternity.ui.notification.AbandonedCartNotificationActivity;
import com.talrolio.fitternity.ui.notification.NotificationHolder;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MyGcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";

    /**
     * These are time codes carried in the payload's time field. getPendingIntent compares them to
     * choose the screen a tap opens, so these strings must match the ones the payload sends.
     */
    public static final String N_PLUS_2 = "n+2";
    public static final String N_MINUS_20 = "n-20m";
    public static final String N_MINUS_10 = "n-10m";
    public static final String N_MINUS_3 = "n-3";
    public static final String N_MINUS_12 = "n-12";
    public static final String A_PlUS_30 = "a+30m";
    public static final String A_PlUS_2 = "a+2d";
    public static final String A_PlUS_7 = "a+7d";
    public static final String A_PlUS_14 = "a+14d";

    public static final String PL_PLUS_3 = "pl+3";
    public static final String PL_PLUS_7 = "pl+7";
    public static final String PL_PLUS_15 = "pl+15";
    public static final String PL_PLUS_30 = "pl+30";
    public static final String PL_PLUS_45 = "pl+45";

    public static final String F1_PLUS_3 = "f1+3";
    public static final String F1_PLUS_7 = "f1+7";
    public static final String F1_PLUS_15 = "f1+15";
    public static final String F1_PLUS_30 = "f1+30";

    public static final String F2_PLUS_3 = "f2+3";
    public static final String F2_PLUS_7 = "f2+7";
    public static final String F2_PLUS_15 = "f2+15";
    public static final String F2_PLUS_30 = "f2+30";


    private static final String ADMIN_CHANNEL_ID = "ADMIN";

    /**
     * Time codes whose tap opens NotificationLanderActivity. The check uses a case-sensitive
     * contains, unlike the equalsIgnoreCase tests around it. N_PLUS_2 never reaches this list in
     * getPendingIntent, because an earlier branch already takes that code.
     */
    private final List<String> NOTIFICATION_LANDER_CATEGORY_LIST = new ArrayList<>(Arrays.asList(N_PLUS_2, N_MINUS_20, PL_PLUS_3, PL_PLUS_15,PL_PLUS_30,PL_PLUS_7,PL_PLUS_45,F1_PLUS_3,F1_PLUS_7,F1_PLUS_15,F1_PLUS_30,F2_PLUS_3,F2_PLUS_7,F2_PLUS_15,F2_PLUS_30));
    /**
     * A new instance is created for each transactional notification whose receipt is reported.
     */
    private NetHelper netHelper;
    /**
     * Created on first use by getNotifHelper, so read it through that method.
     */
    private NotificationHelper notifHelper;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map data = remoteMessage.getData();
        // If there is no data map, processing ends and nothing is shown.
        if(data == null){
            return;
        }
        // The Bundle copy is the form CleverTap's calls take. Freshchat receives the original
        // RemoteMessage instead.
        Bundle mBundle = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            mBundle.putString(entry.getKey(), entry.getValue());
        }

        // Order matters here: Freshchat is checked before CleverTap, and only messages that
        // neither claims reach the app's own parsing.
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            // Gets the SDK instance, with this service as context, before handing the message
            // over.
            Freshchat.getInstance(this);
            Freshchat.handleFcmMessage(this, remoteMessage);
        } else {
            CleverTapAPI.NotificationInfo info = CleverTapAPI.getNotificationInfo(mBundle);
            if (info.fromCleverTap) {
                CleverTapAPI.createNotification(getApplicationContext(), mBundle);
            } else {
                // A message that still carries the wzrk_pn key after the CleverTap check is
                // dropped without a notification.
                if (data.containsKey("wzrk_pn")) {
                    return;
                }
                // Without a message entry there is nothing to parse, so nothing is shown.
                if (data.get("message") == null)
                    return;
                String message = data.get("message").toString();
                Log.d(TAG, "bundle "+ data.toString());
                Log.d(TAG, "From: " + from);
                Log.d(TAG, "Message: " + message);
                Gson gson = new Gson();
                // The message entry must be JSON in the shape of NotificationObject. Gson throws
                // on malformed JSON, and nothing here catches that. A payload with no inner
                // notification object ends here without a notification.
                NotificationObject notificationObject = gson.fromJson(message, NotificationObject.class);
                if (notificationObject != null && notificationObject.getNotifObject() != null) {
                    if (notificationObject.getNotifType().equalsIgnoreCase("promotion") || notificationObject.getNotifType().equalsIgnoreCase("zoomlink")) {
                        if(notificationObject.getNotifType().equalsIgnoreCase("promotion")) {
                            // Promotions get a new id from the current epoch milliseconds cast to
                            // int, which keeps only the low 32 bits (4,294,967,297 ms becomes 1).
                            // Successive promotions therefore usually post under different ids
                            // instead of replacing each other. Zoomlink notifications keep the id
                            // from the payload.
                            notificationObject.setNotifId((int) Calendar.getInstance().getTimeInMillis());
                        }
                        showPromotionalNotification(notificationObject);
                    } else {
                        // A transactional notification is shown only if an access token is stored,
                        // the stored user id equals the payload's customer id, and the optional
                        // maxTime has not passed.
                        String accesToken = SharedPreferenceUtils.getInstance(getApplicationContext()).getAccessToken();
                        int id = SharedPreferenceUtils.getInstance(getApplicationContext()).getUserId();
                        // maxTime is compared with the current time in whole seconds, so it is
                        // read as epoch seconds. For example, with maxTime 1000 the message is
                        // dropped once currentTimeMillis reaches 1,001,000. A null maxTime never
                        // expires.
                        if (accesToken == null || TextUtils.isEmpty(accesToken) || (id != notificationObject.getNotifObject().getCustomerId())
                                || (notificationObject.getNotifObject().getMaxTime() != null &&
                                ((System.currentTimeMillis() / 1000) > notificationObject.getNotifObject().getMaxTime()))) {
                            return;
                        } else {
                            showNotification(notificationObject);
                        }
                    }
                }
            }
        }
    }

    /**
     * When a popup URL is present, it is stored so that the popup can be shown. If Dashboard is
     * active but not in the foreground, no system notification is posted at all. In every other
     * case the notification is built and posted.
     */
    private void showPromotionalNotification(NotificationObject notificationObject) {
        if (notificationObject.getNotifObject().getPopupUrl() != null) {
            SharedPreferenceUtils.getInstance(getApplicationContext()).showPromoPopup(notificationObject.getNotifObject().getPopupUrl());
            if (Dashboard.active && !Dashboard.foreground) {
                return;
            }
        }

        // The big-text style lets long text expand. It is replaced below if a media image loads.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationObject.getNotifObject().getText());

        // High priority with all defaults (sound, vibration and lights) applies to promotions
        // only. A missing title falls back to a fixed string.
        NotificationCompat.Builder builder = getNotifHelper().getPromoNotification()
                .setContentTitle(notificationObject.getNotifObject().getTitle() != null ? notificationObject.getNotifObject().getTitle() : "Check this out")
                .setContentText(notificationObject.getNotifObject().getText())
                .setStyle(bigTextStyle).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(getPromotionalIntent(notificationObject));

        // Picasso's get() loads synchronously and blocks this thread until the image arrives or
        // fails. Both loads share one try block. If the media load throws an IOException, the icon
        // load is skipped, and the notification is still posted with whatever was set before the
        // failure.
        try {
            if (notificationObject.getMediaUrl() != null && !notificationObject.getMediaUrl().isEmpty()) {
                Bitmap bitmap = Picasso.get().load(notificationObject.getMediaUrl()).get();
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                builder.setStyle(bigPictureStyle);
            }

            if (notificationObject.getImageUrl() != null && !notificationObject.getImageUrl().isEmpty()) {
                Bitmap bitmap = Picasso.get().load(notificationObject.getImageUrl()).get();
                builder.setLargeIcon(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Posting with an id that is already in use replaces the earlier notification that has
        // that id.
        getNotifHelper().notify(notificationObject.getNotifId(), builder);
    }

    private void showNotification(NotificationObject notificationObject) {
        if (N_MINUS_20.equalsIgnoreCase(notificationObject.getNotifObject().getTime()) || (N_PLUS_2.equalsIgnoreCase((notificationObject.getNotifObject().getTime())))) {

        }
        else if (N_MINUS_10.equalsIgnoreCase(notificationObject.getNotifObject().getTime())) {

        }
        // Uses the transactional builder from the helper. Unlike promotions, no priority or
        // defaults are set here.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationObject.getNotifObject().getText());
        NotificationCompat.Builder builder = getNotifHelper().getTransNotification()
                .setContentTitle(notificationObject.getNotifObject().getTitle() != null ? notificationObject.getNotifObject().getTitle() : "Check this out")
                .setContentText(notificationObject.getNotifObject().getText())
                .setStyle(bigTextStyle)
                .setContentIntent(getPendingIntent(notificationObject));

        // The notification is posted before the receipt call, so a failed report does not stop it
        // from showing.
        getNotifHelper().notify(notificationObject.getNotifId(), builder);
        try {
            // The receipt URL appends the payload's unique id to the notification details
            // endpoint. Its query parameters mark the action as received.
            String url = Constants.ROOT + Constants.NOTIFICATION_DETAILS_ENDPOINT +
                    notificationObject.getNotifObject().getUniqueId() + "?device_type=android&app_version=6.00&action=received";
            netHelper = new NetHelper(getApplicationContext());
            // Both callbacks only log. They return Unit.INSTANCE because NetHelper takes Kotlin
            // function types.
            netHelper.get(url, JsonObject.class, response -> {
                if (response != null) {
                    Log.d(TAG, "received_notif : " + String.valueOf(response));
                }
                return Unit.INSTANCE;
            }, error -> {
                Log.d(TAG, "Failed to notify the notification receiving.");
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is printed and swallowed.
            e.printStackTrace();
        }


        Log.d(TAG, "showNotification: Notification_Title : "+ notificationObject.getTitle());

    }

    /**
     * Builds the tap action as a back stack with Dashboard at the bottom, so pressing back from
     * the opened screen returns to Dashboard. The time code chooses the top screen. A null or
     * unrecognized code opens Dashboard alone, because equalsIgnoreCase and contains both return
     * false for null.
     */
    private PendingIntent getPendingIntent(NotificationObject notificationObject) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        Intent dashboard = new Intent(getApplicationContext(), Dashboard.class);
        Intent intent;

        stackBuilder.addNextIntent(dashboard);

        String time = notificationObject.getNotifObject().getTime();

        // The n-10m and n+2 codes open NotificationHolder with the whole notification. The url and
        // time are also put on the Dashboard intent beneath it.
        if (N_MINUS_10.equalsIgnoreCase(notificationObject.getNotifObject().getTime()) || (N_PLUS_2.equalsIgnoreCase((notificationObject.getNotifObject().getTime())))) {
                intent = new Intent(getApplicationContext(), NotificationHolder.class);
                // Passing the NotificationObject as an extra requires it to be Parcelable or
                // Serializable.
                intent.putExtra("NOTIFICATION_OBJECT", notificationObject);
                dashboard.putExtra("NOTIFICATION_URL", notificationObject.getNotifObject().getUrl());
                dashboard.putExtra("NOTIFICATION_TIME", notificationObject.getNotifObject().getTime());

        } else if (N_MINUS_3.equalsIgnoreCase(notificationObject.getNotifObject().getTime())) {
            intent = new Intent(getApplicationContext(), NotificationHolder.class);
            intent.putExtra("NOTIFICATION_OBJECT", notificationObject);
        } else if (NOTIFICATION_LANDER_CATEGORY_LIST.contains(time)) {
            intent = new Intent(getApplicationContext(), NotificationLanderActivity.class);
            intent.putExtra("NOTIFICATION_OBJECT", notificationObject);
        } else if (N_MINUS_12.equalsIgnoreCase(notificationObject.getNotifObject().getTime())) {
            intent = new Intent(getApplicationContext(), SingleTrialActivity1.class);
            // The notification id is passed as the trial id, and the trial type is set under two
            // key spellings.
            intent.putExtra("my_trials_id", notificationObject.getNotifId());
            intent.putExtra("trial_type", "myTrials");
            intent.putExtra("trialtype", "myTrials");
        } else if (A_PlUS_30.equalsIgnoreCase(notificationObject.getNotifObject().getTime())
                || A_PlUS_2.equalsIgnoreCase(notificationObject.getNotifObject().getTime())
                || A_PlUS_7.equalsIgnoreCase(notificationObject.getNotifObject().getTime())
                || A_PlUS_14.equalsIgnoreCase(notificationObject.getNotifObject().getTime())) {

            intent = new Intent(getApplicationContext(), AbandonedCartNotificationActivity.class);
            // SINGLE_TOP together with REORDER_TO_FRONT brings an existing instance of the screen
            // forward instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("notificationDuration",notificationObject.getNotifObject().getTime());

        } else {
            // The notification id is the request code. With FLAG_UPDATE_CURRENT, a later pending
            // intent with the same id and the same intents overwrites the extras of the earlier
            // one.
            return stackBuilder.getPendingIntent(notificationObject.getNotifId(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        stackBuilder.addNextIntent(intent);
        return stackBuilder
                .getPendingIntent(notificationObject.getNotifId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens Dashboard with the promotion flag and the label. When there is no popup URL and the
     * deep link is non-empty, a VIEW intent for that link is stacked on top. A tap then opens the
     * link, and pressing back returns to Dashboard.
     */
    private PendingIntent getPromotionalIntent(NotificationObject notificationObject) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        Intent dashboard = new Intent(getApplicationContext(), Dashboard.class);

        dashboard.putExtra("PROMOTION", true);
        dashboard.putExtra("LABEL", notificationObject.getNotifObject().getLabel());

        stackBuilder.addNextIntent(dashboard);

        if (notificationObject.getNotifObject().getPopupUrl() == null &&
                notificationObject.getNotifObject().getDeepLinkUrl() != null &&
                !TextUtils.isEmpty(notificationObject.getNotifObject().getDeepLinkUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(notificationObject.getNotifObject().getDeepLinkUrl()));
            intent.putExtra("PROMOTION", true);
            intent.putExtra("LABEL", notificationObject.getNotifObject().getLabel());
            stackBuilder.addNextIntent(intent);
        }

        return stackBuilder
                .getPendingIntent(notificationObject.getNotifId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns the dedicated small icon on Lollipop and above, and the launcher icon on older
     * versions.
     */
    private static int getNotifIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notif_small;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Creates one helper, with this service as context, on the first call and reuses it for later
     * messages handled by this instance.
     */
    private NotificationHelper getNotifHelper() {
        if (notifHelper == null) {
            notifHelper = new NotificationHelper(this);
        }
        return notifHelper;
    }
}
