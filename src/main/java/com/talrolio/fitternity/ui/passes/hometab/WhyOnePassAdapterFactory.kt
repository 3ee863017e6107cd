package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.passes.hometab.WhyOnePassAdapter

/**
 * Creates the WhyOnePassAdapter used by PassHomeFragment's lazy adapter.
 */

internal object WhyOnePassAdapterFactory : () -> WhyOnePassAdapter {
    /**
     * Each call builds a new adapter; nothing is cached here.
     */
    override fun invoke() = WhyOnePassAdapter()
}
