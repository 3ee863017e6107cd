/*
 * Hides the announcement section in a PayPerSession fragment's view. It also stores the disabled
 * PPS announcement flag through SharedPreferenceUtils, so the setting outlasts the current screen.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.custom.AnnouncementSectionLayout
import com.talrolio.fitternity.utils.SharedPreferenceUtils

class PayPerSessionAnnouncementHidden(private val session: PayPerSession) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        // The block runs for both true and false. The session must have a view and an activity at
        // call time, or the !! throws.
        it.let {
            session.view!!.findViewById<AnnouncementSectionLayout>(R.id.announcementSectionLayout).gone()
            SharedPreferenceUtils.getInstance(session.activity!!).enableCovidAnnouncmentPPSSrp(false)
        }
    }
}
