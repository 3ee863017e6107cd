/*
 * Hands out a fresh FacilitiesAdapter every time it is invoked as a function.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.FacilitiesAdapter

internal object FacilitiesAdapterProvider : () -> FacilitiesAdapter {
    override fun invoke(): FacilitiesAdapter = FacilitiesAdapter()
}
