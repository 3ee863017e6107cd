package com.talrolio.fitternity.ui.notification

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity

/**
 * Opened by an abandoned-cart push (or its deep link): shows the page of the push's time,
 * "notificationDuration" (a+30m, a+2d, a+7d, a+14d), which loads its own content for that time.
 */
class AbandonedCartNotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abandoned_cart_notification)
        if (savedInstanceState == null) showPage(intent)
    }

    // The push starts this screen single-top, so a newer push replaces the page shown.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showPage(intent)
    }

    private fun showPage(intent: Intent) {
        val duration = intent.getStringExtra("notificationDuration") ?: "a+30m"
        val page: Fragment = when (duration.toLowerCase()) {
            "a+2d" -> APlus2DaysFragment()
            "a+7d" -> APlus7DaysFragment()
            "a+14d" -> APlus14DaysFragment()
            else -> APlus30MinFragmeent()
        }
        page.arguments = Bundle().apply { putString("duration", duration) }
        supportFragmentManager.beginTransaction().replace(R.id.fragContainer, page).commit()
    }
}
