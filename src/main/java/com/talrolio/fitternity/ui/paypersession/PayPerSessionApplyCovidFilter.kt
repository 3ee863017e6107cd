/*
 * Calls locationChanged on the PPSViewFragment that this singleton is invoked with.
 */
package com.talrolio.fitternity.ui.paypersession

object PayPerSessionApplyCovidFilter :  ((PPSViewFragment) -> Unit) {
    override fun invoke(it: PPSViewFragment) {
        it.locationChanged()
    }
}
