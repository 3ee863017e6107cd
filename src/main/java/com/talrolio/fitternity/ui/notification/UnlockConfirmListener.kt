package com.talrolio.fitternity.ui.notification

import android.content.DialogInterface

/**
 * "YES" on the unlock confirmation: unlocks the session at the given url with the device location.
 */
internal class UnlockConfirmListener(private val fragment: TenMinutesBefore, private val url: String) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.unlockTheSession(url)
    }
}
