/*
 * Stateless function object returning a fresh SessionTimelineAdapter on each call, so callers
 * never share one.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.fitternitylive.SessionTimelineAdapter

internal object SessionTimelineAdapterFactory : () -> SessionTimelineAdapter {
    override fun invoke() = SessionTimelineAdapter()
}
