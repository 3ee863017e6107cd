/*
 * Wraps an alert dialog as a no-argument function, so any handler that is given it can dismiss
 * that dialog.
 */
package com.talrolio.fitternity.ui.dashboard

import kotlin.Unit

internal class DismissRestrictionDialog : () -> Unit {
    val dialog: com.talrolio.fitternity.common.FitternityAlertDialog
    constructor( dialog: com.talrolio.fitternity.common.FitternityAlertDialog) : super() {
        this.dialog = dialog;
    }
    override fun invoke() {
        dialog.dismiss();
    }
}
