/*
 * Private callback over an index and optional date string that does nothing.
 */
package com.talrolio.fitternity.ui.slotselection

private object NextAvailableSlotListener : (Int, String?) -> Unit {
    override fun invoke(index: Int, dateString: String?) {
    }
}
