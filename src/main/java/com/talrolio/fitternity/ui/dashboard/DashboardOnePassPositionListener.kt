/*
 * A function object that takes a nullable Int and does nothing.
 */
package com.talrolio.fitternity.ui.dashboard

internal object DashboardOnePassPositionListener : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
    }
}
