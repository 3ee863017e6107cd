/*
 * Acts as a factory function returning a new OnePassServiceUpsellBottomDialog per call.
 */
package com.talrolio.fitternity.ui.paypersession

internal object OnePassServiceUpsellBottomDialogProvider : () -> OnePassServiceUpsellBottomDialog {
    override fun invoke(): OnePassServiceUpsellBottomDialog = OnePassServiceUpsellBottomDialog()

}
