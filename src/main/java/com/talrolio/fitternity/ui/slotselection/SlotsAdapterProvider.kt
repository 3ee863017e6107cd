/*
 * Private factory object whose every invoke call constructs and returns a new SlotsAdapter.
 */
package com.talrolio.fitternity.ui.slotselection

import com.talrolio.fitternity.adapters.slotselection.SlotsAdapter

private object SlotsAdapterProvider : () -> SlotsAdapter {
    override fun invoke(): SlotsAdapter {
      return SlotsAdapter()
    }
}
