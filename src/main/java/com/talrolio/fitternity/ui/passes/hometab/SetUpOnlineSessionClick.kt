/*
 * On a session click, fills an event object with fixed click fields plus order id and title when
 * present, sends it through the fragment, then calls joinSession with both strings.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.models.passes.hometab.onepasspost.UpcomingSession
import com.talrolio.fitternity.utils.CleverTapObjectModel
import kotlin.jvm.internal.Lambda

internal class SetUpOnlineSessionClick(private val upcomingSession: UpcomingSession, private val fragment: PassHomeFragment) : Lambda<Unit>(2), (String, String) -> Unit {
    override fun invoke(str: String, str2: String) {
        val cleverTap = CleverTapObjectModel.cleverTap()
        cleverTap.eventType = "Click"
        cleverTap.eventSource = "Onepass"
        cleverTap.eventInit = "upcoming_booking"
        cleverTap.workout_type = "online"
        // If upcoming or its orderId is null, order_id stays unset.
        upcomingSession.upcoming?.orderId?.let {
            cleverTap.order_id = it
        }
        upcomingSession.finder?.title?.let {
            cleverTap.title = it
        }
        // Requires an attached fragment: activity!! throws when it is null, and joinSession is
        // then never reached.
        fragment.pushCleverTap("Onepass", cleverTap, fragment.activity!!)
        fragment.joinSession(str, str2)
    }
}
