package com.talrolio.fitternity.ui.notification

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.fragments.notifications.ThreeHoursBefore
import com.talrolio.fitternity.gcm.MyGcmListenerService
import com.talrolio.fitternity.models.notification.NotificationObject
import com.talrolio.fitternity.ui.notification.twohoursafter.TwoHoursAfter

/**
 * Shows the screen of a session reminder: from a push or the home screen's block
 * ("NOTIFICATION_OBJECT", its time picks the screen and its url feeds it), or from an upcoming
 * class ("TRIAL_ID", read by the session screen). Three hours before: the reminder; two hours
 * after: did you attend; otherwise the session activation.
 */
class NotificationHolder : BaseActivity() {

    companion object {
        /** True while an instance exists; read by the home screen before it blocks itself. */
        @JvmField
        var active = false

        /** True between onResume and onPause. */
        @JvmField
        var foreground = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        setContentView(R.layout.activity_notification_holder)
        if (savedInstanceState != null) return
        val notifObject = intent.getParcelableExtra<NotificationObject>("NOTIFICATION_OBJECT")?.notifObject
        val time = notifObject?.time
        val fragment: Fragment = when {
            MyGcmListenerService.N_MINUS_3.equals(time, true) -> ThreeHoursBefore()
            MyGcmListenerService.N_PLUS_2.equals(time, true) -> TwoHoursAfter()
            else -> TenMinutesBefore()
        }
        notifObject?.url?.let { url -> fragment.arguments = Bundle().apply { putString("URL", url) } }
        supportFragmentManager.beginTransaction().replace(R.id.notificationContainer, fragment).commit()
    }

    override fun onResume() {
        super.onResume()
        foreground = true
    }

    override fun onPause() {
        foreground = false
        super.onPause()
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }
}
