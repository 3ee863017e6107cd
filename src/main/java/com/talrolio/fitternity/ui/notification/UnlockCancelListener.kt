package com.talrolio.fitternity.ui.notification

import android.content.DialogInterface

/**
 * "NO" on the unlock confirmation: the dialog closes and nothing is sent.
 */
internal object UnlockCancelListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
