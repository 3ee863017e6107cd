/*
 * Function object producing a new OnePassServiceUpsellBottomDialog on every invocation.
 */
package com.talrolio.fitternity.ui.paypersession

internal object UpsellDialogFactory : () -> OnePassServiceUpsellBottomDialog {
    override fun invoke() = OnePassServiceUpsellBottomDialog()
}
