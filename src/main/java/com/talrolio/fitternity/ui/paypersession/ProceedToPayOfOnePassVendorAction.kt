/*
 * Wraps a ServiceUpSellInfoFragment as a three-argument callback, passing the possibly null
 * number, text and rate card data straight to its proceedToPayOfOnePassVendorClicked method.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData

internal class ProceedToPayOfOnePassVendorAction(private val fragment: ServiceUpSellInfoFragment) : (Int?, String?, PassRateCardData?) -> Unit {
    override fun invoke(number: Int?, text: String?, data: PassRateCardData?) {
        fragment.proceedToPayOfOnePassVendorClicked(number, text, data)
    }
}
