/*
 * Private callback that receives a selected SlotsItem and does nothing with it.
 */
package com.talrolio.fitternity.ui.slotselection

import com.talrolio.fitternity.models.slotselection.SlotsItem

private object SlotSelectedListener : (SlotsItem) -> Unit {
    override fun invoke(slot: SlotsItem) {
    }
}
