/*
 * Builds a separate PassTrendingNewAdapter per call; same adapter type as
 * MultiRecommendationAdapterProvider, but instances are never shared between them.
 */
package com.talrolio.fitternity.ui.passes.hometab

import com.talrolio.fitternity.adapters.dashboard.PassTrendingNewAdapter
import kotlin.jvm.internal.Lambda

internal object PassPreNearByParentAdapterProvider : Lambda<PassTrendingNewAdapter>(0), () -> PassTrendingNewAdapter {
    override fun invoke(): PassTrendingNewAdapter {
        return PassTrendingNewAdapter()
    }
}
