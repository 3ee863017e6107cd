/*
 * Singleton no-argument factory that builds a separate TrendingVendorsAdaptor on each call.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.TrendingVendorsAdaptor
import kotlin.jvm.internal.Lambda

internal object TrendingAdaptorProvider : Lambda<TrendingVendorsAdaptor>(0), () -> TrendingVendorsAdaptor {
    override fun invoke(): TrendingVendorsAdaptor {
        return TrendingVendorsAdaptor()
    }
}
