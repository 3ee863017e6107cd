package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem

/**
 * Lets listeners call the fragment's openUpsellActivity through a plain (SlotsItem) -> Unit.
 */
internal class OpenUpsellActivityAction(private val fragment: ServicePageFragment) : (SlotsItem) -> Unit {
    override fun invoke(slotsItem: SlotsItem) {
        fragment.openUpsellActivity(slotsItem)
    }
}
