package com.talrolio.fitternity.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.fragments.notifications.TwentyMinutesBefore;
import com.talrolio.fitternity.fragments.notifications.followup.FollowupNotifications;
import com.talrolio.fitternity.fragments.notifications.linkSent.ClaimRewardForPurchase;
import com.talrolio.fitternity.fragments.notifications.linkSent.PurchaseFromLinks;
import com.talrolio.fitternity.fragments.notifications.linkSent.PurchaseLinkFinal;
import com.talrolio.fitternity.fragments.notifications.twoHoursAfter.AfterTwoHours;
import com.talrolio.fitternity.gcm.MyGcmListenerService;
import com.talrolio.fitternity.models.notification.NotifObject;
import com.talrolio.fitternity.models.notification.NotificationObject;
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel;
import com.talrolio.fitternity.utils.Constants;
import com.talrolio.fitternity.utils.NetHelper;

import kotlin.Unit;

/**
 * Opened by a trial's follow-up push ("NOTIFICATION_OBJECT"): loads the notification's details and
 * shows the page of its time: twenty minutes before the session, two hours after it, the purchase
 * link reminders (pl+3/7, then the reward claim at pl+15/30, the last one at pl+45) or a follow-up
 * (f1, f2).
 */
public class NotificationLanderActivity extends BaseActivity {

    private NotifObject notifObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_lander);
        NotificationObject notification = getIntent().getParcelableExtra("NOTIFICATION_OBJECT");
        if (notification == null || notification.getNotifObject() == null) {
            finish();
            return;
        }
        notifObject = notification.getNotifObject();
        findViewById(R.id.retry).setOnClickListener(v -> load());
        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(R.id.notificationLanderContainer) == null) load();
    }

    private void load() {
        findViewById(R.id.errorLayout).setVisibility(View.GONE);
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        String url = notifObject.getUniqueId() != null
                ? Constants.ROOT + Constants.NOTIFICATION_DETAILS_ENDPOINT + notifObject.getUniqueId() + "?device_type=android&app_version=6.00&action=opened"
                : notifObject.getUrl();
        new NetHelper(this).get(url, NotificationResponseModel.class, details -> {
            findViewById(R.id.loader).setVisibility(View.GONE);
            show(details);
            return Unit.INSTANCE;
        }, error -> {
            findViewById(R.id.loader).setVisibility(View.GONE);
            findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
    }

    private void show(NotificationResponseModel details) {
        String time = notifObject.getTime();
        Fragment page;
        if (MyGcmListenerService.N_MINUS_20.equalsIgnoreCase(time)) page = new TwentyMinutesBefore();
        else if (MyGcmListenerService.N_PLUS_2.equalsIgnoreCase(time)) page = new AfterTwoHours();
        else if (MyGcmListenerService.PL_PLUS_3.equalsIgnoreCase(time) || MyGcmListenerService.PL_PLUS_7.equalsIgnoreCase(time)) page = new PurchaseFromLinks();
        else if (MyGcmListenerService.PL_PLUS_15.equalsIgnoreCase(time) || MyGcmListenerService.PL_PLUS_30.equalsIgnoreCase(time)) page = new ClaimRewardForPurchase();
        else if (MyGcmListenerService.PL_PLUS_45.equalsIgnoreCase(time)) page = new PurchaseLinkFinal();
        else page = new FollowupNotifications();
        Bundle arguments = new Bundle();
        arguments.putParcelable("NOTIFICATION_DETAILS", details);
        arguments.putParcelable("NOTIFICATION_OBJECT", getIntent().getParcelableExtra("NOTIFICATION_OBJECT"));
        page.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.notificationLanderContainer, page).commit();
    }
}
