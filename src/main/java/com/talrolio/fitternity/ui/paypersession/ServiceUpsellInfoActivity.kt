package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace

/**
 * The OnePass upsell page started for result (request 14235) from the service pages, the OnePass
 * home tab and the account page. ServiceUpSellInfoFragment shows the passes and returns the chosen
 * one.
 */
class ServiceUpsellInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_upsell_info)
        if (savedInstanceState == null) {
            replace(R.id.container, ServiceUpSellInfoFragmentProvider.invoke())
        }
    }
}
