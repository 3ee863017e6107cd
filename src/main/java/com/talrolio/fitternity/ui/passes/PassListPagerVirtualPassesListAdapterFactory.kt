/*
 * A singleton function with no arguments that returns a new VirtualPassListAdapter on each call.
 */
package com.talrolio.fitternity.ui.passes

import com.talrolio.fitternity.adapters.passes.VirtualPassListAdapter

internal object PassListPagerVirtualPassesListAdapterFactory : () -> VirtualPassListAdapter {
    override fun invoke(): VirtualPassListAdapter = VirtualPassListAdapter()
}
