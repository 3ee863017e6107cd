/*
 * Adapts the dashboard fragment's openCustomLink into a function value that takes a string and
 * passes each link to it as is.
 */
package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

internal class ShowData6CustomLinkFunction : (kotlin.String) -> Unit {
    val receiver: DashboardParentFragment
    constructor( fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        receiver = fragment;
    }
    override fun invoke( link: kotlin.String) {
        receiver.openCustomLink(link);
    }
}
