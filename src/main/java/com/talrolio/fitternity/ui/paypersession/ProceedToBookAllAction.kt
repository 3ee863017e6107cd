/*
 * Wraps the fragment's proceedToBookAll as a two-argument function value, passing the slot and
 * flag through unchanged and in order.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem

internal class ProceedToBookAllAction(
    private val receiver: FLiveServicePageFragment
) : (SlotsItem, Boolean) -> Unit {
    override fun invoke(p0: SlotsItem, p1: Boolean) {
        receiver.proceedToBookAll(p0, p1)
    }
}
