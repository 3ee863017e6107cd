/*
 * Activity that places one of two service-page fragments into R.id.container. onCreate sets the
 * layout and then runs handleIntent. handleIntent first copies the deep-link bundle values "vid"
 * and "sid" onto the activity's own intent under the ServicePageFragment key constants. Only after
 * that does it choose the fragment from the session_type extra.
 */
package com.talrolio.fitternity.ui.paypersession

import android.os.Bundle
import android.widget.Toast

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.BaseActivity
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.utils.SharedPreferenceUtils

class ServicePage : BaseActivity() {

    /**
     * Both fragments are lazy, so only the one that handleIntent picks is ever constructed.
     */
    private val fragment by lazy { ServicePageFragment() }
    private val liveFragment by lazy { FLiveServicePageFragment() }
    private var sessionType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_page)
        handleIntent()
    }

    fun handleIntent() {
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            SharedPreferenceUtils.getInstance(this).customerLocality
            SharedPreferenceUtils.getInstance(this).customerCurrentCity
            val bundle = intent.extras
            // When a deep link carries no extras, a toast is shown and the activity finishes
            // before any fragment is attached.
            if (bundle == null) {
                Toast.makeText(this, "Not sufficient data. Try again.", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            val vendorSlug = bundle.getString("vid")
            if (vendorSlug != null ){
                intent.putExtra(ServicePageFragment.FINDERSLUG , vendorSlug)
            }

            val serviceSlug = bundle.getString("sid")
            if (serviceSlug != null ){
                intent.putExtra(ServicePageFragment.SERVICESLUG , serviceSlug)
            }
        }
        if (intent.hasExtra("session_type")) {
            sessionType = intent.getStringExtra("session_type")
        }
        // The match ignores case, so "ONLINE" selects liveFragment and "offline" selects fragment.
        // Without the extra, sessionType stays null and the elvis branch picks fragment.
        sessionType?.let {
            if (it.equals("online", ignoreCase = true)) {
                replace(R.id.container, liveFragment)
            } else {
                replace(R.id.container, fragment)
            }
        } ?: replace(R.id.container, fragment)
    }
}
