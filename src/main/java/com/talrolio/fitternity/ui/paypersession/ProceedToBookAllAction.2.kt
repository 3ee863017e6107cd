package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem

/**
 * Passes the slot and the flag unchanged to the fragment's proceedToBookAll.
 */
internal class ProceedToBookAllAction(private val fragment: ServicePageFragment) : (SlotsItem, Boolean) -> Unit {
    override fun invoke(slotsItem: SlotsItem, flag: Boolean) {
        fragment.proceedToBookAll(slotsItem, flag)
    }
}
