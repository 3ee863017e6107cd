/*
 * Singleton no-argument factory that creates a new OffersPassHomeAdapter each time it is invoked.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.hometab.OffersPassHomeAdapter
import kotlin.jvm.internal.Lambda

internal object OffersAdapterProvider : Lambda<OffersPassHomeAdapter>(0), () -> OffersPassHomeAdapter {
    override fun invoke(): OffersPassHomeAdapter {
        return OffersPassHomeAdapter()
    }
}
