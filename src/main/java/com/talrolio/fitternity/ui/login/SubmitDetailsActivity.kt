package com.talrolio.fitternity.ui.login

import android.os.Bundle
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace

/**
 * Hosts SubmitDetailsFragment for a new user; the extras ("PHONE_NUMBER", or "isCorporate" and
 * "email") become its arguments. The fragment closes this with RESULT_OK once signed up.
 */
class SubmitDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_details)
        if (savedInstanceState == null) {
            val fragment = SubmitDetailsFragment()
            fragment.arguments = intent.extras ?: Bundle()
            replace(R.id.container, fragment)
        }
    }
}
