/*
 * Singleton that calls locationChanged on the fragment it is invoked with.
 */
package com.talrolio.fitternity.ui.paypersession

object PayPerSessionReloadOnLocationChanged : (PPSViewFragment) -> Unit {
    override fun invoke(it: PPSViewFragment) {
        it.locationChanged()
    }
}
