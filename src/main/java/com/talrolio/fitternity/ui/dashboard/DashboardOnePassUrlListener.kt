/*
 * A function object that takes a nullable String and does nothing.
 */
package com.talrolio.fitternity.ui.dashboard

internal object DashboardOnePassUrlListener : (String?) -> Unit {
    override fun invoke(s: String?) {
    }
}
