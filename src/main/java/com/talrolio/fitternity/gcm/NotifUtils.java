/*
 * Turns a push message's JSON text into a PushNotificationObject, shows it as a system
 * notification, and registers the device push token with the backend and Freshchat.
 * processNotificationData fills the object. For trial messages it attaches a NotifTrialObject, and
 * for vendor messages a NotifReviewObject. sendNotification then asks getPendingIntent for the tap
 * action, which switches on the same notif_type string and casts the attached object back to the
 * type the parser set. The notification id doubles as the PendingIntent request code, so both come
 * from the same notif_id. Stored preferences supply the access token, user id and push token.
 */
package com.talrolio.fitternity.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.talrolio.fitternity.MainActivity;
import com.talrolio.fitternity.R;
import com.talrolio.fitternity.activities.Dashboard;
import com.talrolio.fitternity.activities.MyTrialsActivity;
import com.talrolio.fitternity.activities.SingleTrialActivity1;
import com.talrolio.fitternity.activities.VendorDetailActivity;
import com.talrolio.fitternity.api.ApiManager;
import com.talrolio.fitternity.models.notification.NotifReviewObject;
import com.talrolio.fitternity.models.notification.NotifTrialObject;
import com.talrolio.fitternity.models.notification.PushNotificationObject;
import com.talrolio.fitternity.models.rest.GCMIdInputModel;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.freshchat.consumer.sdk.Freshchat;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifUtils {

    private static final String TAG = NotifUtils.class.getSimpleName();

    /**
     * Channel used by sendNotification; on Android O and later it must exist before notify, which
     * sendNotification ensures on each call.
     */
    private static final String CHANNEL_ID = "fitternity_push";


    /**
     * Parses message as a JSON object and copies notif_id, time, text and notif_type into a new
     * object; missing keys fall back to the opt defaults (0, NaN, empty string). Returns null when
     * message is not valid JSON, so callers must check before passing the result on. The context
     * is used only to record the trial id in preferences for one trial category.
     */
    public static PushNotificationObject processNotificationData(String message, Context context) {
        Log.d(TAG, "message " + message);

        PushNotificationObject pushNotificationObject = null;

        try {
            JSONObject object = new JSONObject(message);
            pushNotificationObject = new PushNotificationObject();
            pushNotificationObject.setNotifiId(object.optLong("notif_id"));
            pushNotificationObject.setTime(object.optDouble("time"));
            pushNotificationObject.setMessage(object.optString("text"));
            pushNotificationObject.setNotifType(object.optString("notif_type"));

            // An unknown or missing notif_type matches no case and leaves the attached object
            // unset; getPendingIntent handles such types without reading that object.
            switch (pushNotificationObject.getNotifType()) {

                case "open_trial":
                    NotifTrialObject notifTrialObject = new NotifTrialObject();

                    JSONObject obj = object.optJSONObject("notif_object");
                    // A missing notif_object is replaced by an empty one, so the opt calls below
                    // still run and yield empty text and 0 ids instead of throwing.
                    if (obj == null) obj = new JSONObject();

                    // The category comes from notif_object's own time key, not the top-level time;
                    // getPendingIntent picks the trial screen from it.
                    pushNotificationObject.setNotificationCategory(obj.optString("time"));
                    notifTrialObject.setTrialId(obj.optLong("trial_id"));
                    notifTrialObject.setType("");
                    pushNotificationObject.setNotifObject(notifTrialObject);

                    // For category n+2 the trial id goes to setStopLayer with a true flag; the
                    // long id is turned into an int by parsing its decimal text, so it must fit in
                    // int range.
                    if (pushNotificationObject.getNotificationCategory().equals("n+2"))
                        SharedPreferenceUtils.getInstance(context).setStopLayer(true, Integer.parseInt("" + notifTrialObject.getTrialId()));
                    break;

                // Both vendor types share one parser: the vendor id and slug are kept as strings
                // in a NotifReviewObject.
                case "open_vendor_page":
                case "open_vendor_review":
                    NotifReviewObject reviewObject = new NotifReviewObject();
                    JSONObject vendorObj = object.optJSONObject("notif_object");
                    if (vendorObj == null) vendorObj = new JSONObject();
                    reviewObject.setVendor_id(vendorObj.optString("vendor_id"));
                    reviewObject.setVendor_slug(vendorObj.optString("vendor_slug"));
                    pushNotificationObject.setNotifObject(reviewObject);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pushNotificationObject;
    }

    /**
     * Posts the parsed message as a high-priority notification with the default sound, which opens
     * the screen chosen by getPendingIntent when tapped. Returns without showing anything when no
     * access token is stored. Expects a non-null object from processNotificationData.
     */
    public static void sendNotification(Context context, PushNotificationObject pushNotificationObject) {

        String accessToken = SharedPreferenceUtils.getInstance(context).getAccessToken();

        if (accessToken == null || TextUtils.isEmpty(accessToken))return;

        PendingIntent pendingIntent = getPendingIntent(context, pushNotificationObject);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(NotifUtils.getNotifIcon())
                .setContentTitle("Fitternity")
                .setContentText(pushNotificationObject.getMessage())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setVibrate(new long[]{1000})
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not reset its user-changed
            // settings, so repeating it on every notification changes nothing.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Fitternity", NotificationManager.IMPORTANCE_HIGH));
        }
        // The long notif_id is cast to int; a later message with the same id replaces the earlier
        // notification instead of adding a second one.
        notificationManager.notify((int) pushNotificationObject.getNotifiId(), notificationBuilder.build());

    }


    /**
     * Builds the tap action as a back stack: addParentStack adds the parent chain declared for
     * each class in the manifest, then addNextIntent puts the target screen on top, so Back leads
     * through those parents. Each cast below relies on processNotificationData having attached the
     * matching object type for that notif_type.
     */
    public static PendingIntent getPendingIntent(Context context, PushNotificationObject pushNotificationObject) {
        Intent intent = null;
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(Dashboard.class);

        switch (pushNotificationObject.getNotifType()) {
            case "open_trial":
                Log.e("NOTIFICATION : ", " " + pushNotificationObject.getNotificationCategory());

                // The category picks the screen: n+2 opens MainActivity; n-1 and s+10 open
                // SingleTrialActivity1 with the trial id and a notif-time extra; any other value,
                // including an empty one, opens MyTrialsActivity with the trial id. Example:
                // category s+10 with trial id 42 gives SingleTrialActivity1 with
                // TRIAL_ID_TO_SHOW_NOTIF 42 and TRIAL_NOTIF_TIME s+10.
                if (pushNotificationObject.getNotificationCategory().equals("n+2")) {
                    intent = new Intent(context, MainActivity.class);
                    taskStackBuilder.addParentStack((MainActivity.class));
                } else if (pushNotificationObject.getNotificationCategory().equals("n-1")) {
                    intent = new Intent(context, SingleTrialActivity1.class);
                    NotifTrialObject obj = (NotifTrialObject) pushNotificationObject.getNotifObject();
                    intent.putExtra("TRIAL_ID_TO_SHOW_NOTIF", obj.getTrialId());
                    intent.putExtra("TRIAL_ID_NOTIF_TYPE", obj.getType());
                    intent.putExtra("trial_type", "notifTrial");
                    intent.putExtra("TRIAL_NOTIF_TIME", "n-2");
                    taskStackBuilder.addParentStack(MyTrialsActivity.class);
                } else if (pushNotificationObject.getNotificationCategory().equals("s+10")) {
                    intent = new Intent(context, SingleTrialActivity1.class);
                    NotifTrialObject obj = (NotifTrialObject) pushNotificationObject.getNotifObject();
                    intent.putExtra("TRIAL_ID_TO_SHOW_NOTIF", obj.getTrialId());
                    intent.putExtra("TRIAL_ID_NOTIF_TYPE", obj.getType());
                    intent.putExtra("trial_type", "notifTrial");
                    intent.putExtra("TRIAL_NOTIF_TIME", "s+10");
                    taskStackBuilder.addParentStack(MyTrialsActivity.class);
                }
                else {
                    intent = new Intent(context, MyTrialsActivity.class);
                    NotifTrialObject obj = (NotifTrialObject) pushNotificationObject.getNotifObject();
                    intent.putExtra("TRIAL_ID_TO_SHOW_NOTIF", obj.getTrialId());
                    intent.putExtra("TRIAL_ID_NOTIF_TYPE", obj.getType());
                    taskStackBuilder.addParentStack(MyTrialsActivity.class);
                }
                break;

            case "open_vendor_page":
                intent = new Intent(context, VendorDetailActivity.class);
                NotifReviewObject vendorObj = (NotifReviewObject) pushNotificationObject.getNotifObject();
                intent.putExtra("slug", vendorObj.getVendor_slug());
                intent.putExtra("vendor_id", vendorObj.getVendor_id());
                taskStackBuilder.addParentStack(VendorDetailActivity.class);
                break;

            // Offer and for-you messages open Dashboard with an extra naming the section and read
            // no attached object.
            case "open_offer":
                intent = new Intent(context, Dashboard.class);
                intent.putExtra("activity_to_open", "open_offer");
                break;


            case "open_for_you":
                intent = new Intent(context, Dashboard.class);
                intent.putExtra("activity_to_open", "open_for_you");
                break;

            case "open_vendor_review":
                intent = new Intent(context, VendorDetailActivity.class);
                NotifReviewObject vendorObj2 = (NotifReviewObject) pushNotificationObject.getNotifObject();
                intent.putExtra("slug", vendorObj2.getVendor_slug());
                intent.putExtra("vendor_id", vendorObj2.getVendor_id());
                // Same target and extras as open_vendor_page, plus the open_vendor_review extra
                // set to true.
                intent.putExtra("open_vendor_review", true);
                taskStackBuilder.addParentStack(VendorDetailActivity.class);
                break;

            // Any other type, including an empty one, just opens Dashboard.
            default:
                intent = new Intent(context, Dashboard.class);
                break;
        }

        taskStackBuilder.addNextIntent(intent);
        // The notif id is the request code, so messages with different ids keep separate
        // PendingIntents, while a repeat of the same id overwrites the older extras through
        // FLAG_UPDATE_CURRENT.
        return taskStackBuilder.getPendingIntent((int) pushNotificationObject.getNotifiId(), PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Uses the dedicated small icon from Lollipop on and the launcher icon on older versions.
     */
    private static int getNotifIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.ic_notif_small;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * Sends the stored push token with the stored user id to the backend, then hands the same
     * token to Freshchat. A user id of -1 means none is stored and ends the call before either
     * step; an empty token skips only the backend send.
     */
    public static void sendGCMRegIdToServer(Context context) {

        GCMIdInputModel gcmIdInputModel = new GCMIdInputModel();

        int user_id = SharedPreferenceUtils.getInstance(context).getUserId();

        if(user_id == -1)
            return;

        gcmIdInputModel.setCustomerId(user_id);
        gcmIdInputModel.setGCMId(SharedPreferenceUtils.getInstance(context).getGCMToken());

        if(!gcmIdInputModel.getGCMId().isEmpty()) {
            ApiManager.getInstance(context);
            ApiManager.sendGCMRegistrationId(gcmIdInputModel, user_id);
        }

        Freshchat.getInstance(context)
                .setPushRegistrationToken(
                        SharedPreferenceUtils.getInstance(context).getGCMToken());

    }
}
