/*
 * Factory function that builds a new ServiceUpSellInfoFragment each time it is invoked.
 */
package com.talrolio.fitternity.ui.paypersession

internal object ServiceUpSellInfoFragmentProvider : () -> ServiceUpSellInfoFragment {
    override fun invoke(): ServiceUpSellInfoFragment {
        return ServiceUpSellInfoFragment()
    }
}
