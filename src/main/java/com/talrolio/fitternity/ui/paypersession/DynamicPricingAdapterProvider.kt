/*
 * Supplies a new DynamicPricingAdapter on each call, acting as a no-argument factory function.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.DynamicPricingAdapter

internal object DynamicPricingAdapterProvider : () -> DynamicPricingAdapter {
    override fun invoke(): DynamicPricingAdapter = DynamicPricingAdapter()
}
