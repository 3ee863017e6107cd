/*
 * Stateless singleton factory that returns a new ServicesPassHomeAdapter on every invoke, never
 * reusing one.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.hometab.ServicesPassHomeAdapter
import kotlin.jvm.internal.Lambda

internal object ServicesAdapterProvider : Lambda<ServicesPassHomeAdapter>(0), () -> ServicesPassHomeAdapter {
    override fun invoke(): ServicesPassHomeAdapter {
        return ServicesPassHomeAdapter()
    }
}
