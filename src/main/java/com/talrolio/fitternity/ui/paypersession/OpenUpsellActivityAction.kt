/*
 * Wraps the fragment's openUpsellActivity as a SlotsItem-taking function value, passable wherever
 * such a callback is expected.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem

internal class OpenUpsellActivityAction(
    private val receiver: FLiveServicePageFragment
) : (SlotsItem) -> Unit {
    override fun invoke(p0: SlotsItem) {
        receiver.openUpsellActivity(p0)
    }
}
