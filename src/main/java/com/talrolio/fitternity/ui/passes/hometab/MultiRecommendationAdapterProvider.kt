/*
 * Stateless singleton factory that returns a fresh PassTrendingNewAdapter on every call, giving
 * each caller its own adapter.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.dashboard.PassTrendingNewAdapter
import kotlin.jvm.internal.Lambda

internal object MultiRecommendationAdapterProvider : Lambda<PassTrendingNewAdapter>(0), () -> PassTrendingNewAdapter {
    override fun invoke(): PassTrendingNewAdapter {
        return PassTrendingNewAdapter()
    }
}
