/*
 * Background service that fetches the current Firebase instance-ID push token and forwards it to
 * the backend, Freshchat, CleverTap and AppsFlyer. onHandleIntent only starts the asynchronous
 * fetch; the success listener then calls sendTokenToServers, which stores the token and decides
 * whether the backend needs it again.
 */
package com.talrolio.fitternity.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.talrolio.fitternity.utils.SharedPreferenceUtils;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The fetch completes later, possibly after onHandleIntent has returned; if it fails, no
        // listener runs and nothing is sent.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        sendTokenToServers(newToken);
                    }
                });
    }

    private void sendTokenToServers(String newToken) {
        try {

            Log.d(TAG, "GCM Registration Token: " + newToken);

            // A null or empty token is neither stored nor sent to the backend. Otherwise the
            // backend is updated when the token differs from the stored one or the
            // SENT_TOKEN_TO_SERVER flag is false. The comparison must read the old token before
            // setGCMToken overwrites it.
            if(newToken != null && !newToken.isEmpty()) {
                boolean tokenChanged = !newToken.equals(SharedPreferenceUtils.getInstance(this).getGCMToken());
                SharedPreferenceUtils.getInstance(this).setGCMToken(newToken);
                if (tokenChanged || !SharedPreferenceUtils.getInstance(this).getPrefs().getBoolean("SENT_TOKEN_TO_SERVER", false))
                    NotifUtils.sendGCMRegIdToServer(this);
            }
        } catch (Exception e) {
            // On any failure the flag is cleared, so the next run resends even an unchanged token.
            Log.d(TAG, "Failed to complete token refresh", e);
            SharedPreferenceUtils.getInstance(this).edit().putBoolean("SENT_TOKEN_TO_SERVER", false).apply();
        }


        // Runs whether or not the first block succeeded, so the three SDKs get the token even when
        // the backend step failed; only the two CleverTap exceptions are caught here.
        try {
            Freshchat.getInstance(this).setPushRegistrationToken(newToken);

            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getInstance(this);

            clevertapDefaultInstance.data.pushGcmRegistrationId(newToken, true); // GCM

            AppsFlyerLib.getInstance().updateServerUninstallToken(this, newToken);

        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }

    }
}
