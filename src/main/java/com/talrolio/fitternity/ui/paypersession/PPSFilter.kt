package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.ui.fitternitylive.filter.FLiveWorkoutsFitterFragment

/**
 * The filter screen of the pay-per-session list (FilterFragment, fed by PPS_RESPONSE) and of the
 * live workouts list (FLiveWorkoutsFitterFragment, when is_from_flive). The fragment reads the
 * extras from this activity's intent and finishes it with the chosen filters as the result.
 */
class PPSFilter : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pps_filter)
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("is_from_flive", false)) {
                replace(R.id.container, FLiveWorkoutsFitterFragment())
            } else {
                replace(R.id.container, FilterFragment())
            }
        }
    }
}
