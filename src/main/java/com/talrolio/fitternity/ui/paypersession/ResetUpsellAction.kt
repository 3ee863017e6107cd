/*
 * Adapts the fragment's resetUpsell method into a no-argument callback object.
 */
package com.talrolio.fitternity.ui.paypersession

internal class ResetUpsellAction(private val fragment: ServiceUpSellInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetUpsell()
    }
}
