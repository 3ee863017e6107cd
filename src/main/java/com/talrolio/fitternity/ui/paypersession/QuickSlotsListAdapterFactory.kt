/*
 * Stateless function object returning a fresh QuickBookSlotsRecyclerAdapter on each call, so no
 * two callers share one.
 */
package com.talrolio.fitternity.ui.paypersession

import com.talrolio.fitternity.adapters.paypersession.QuickBookSlotsRecyclerAdapter

internal object QuickSlotsListAdapterFactory : () -> QuickBookSlotsRecyclerAdapter {
    override fun invoke() = QuickBookSlotsRecyclerAdapter()
}
