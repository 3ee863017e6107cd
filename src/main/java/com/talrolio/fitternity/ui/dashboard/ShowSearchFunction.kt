/*
 * Adapts the dashboard fragment's showSearch into a four-argument function value that passes the
 * two strings, the flag and the optional string through in the same order.
 */
package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

internal class ShowSearchFunction : (kotlin.String, kotlin.String?, kotlin.Boolean, kotlin.String?) -> Unit {
    val receiver: DashboardParentFragment
    constructor( fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        receiver = fragment;
    }
    override fun invoke( first: kotlin.String,  second: kotlin.String?,  flag: kotlin.Boolean,  fourth: kotlin.String?) {
        receiver.showSearch(first, second, flag, fourth);
    }
}
