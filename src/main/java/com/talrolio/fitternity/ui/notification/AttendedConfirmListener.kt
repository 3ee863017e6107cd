package com.talrolio.fitternity.ui.notification

import android.content.DialogInterface
import com.talrolio.fitternity.common.finishOk

/**
 * The button of the message an unlock answered with: the user confirms, and the unlock at the same
 * url is sent again; an answer with no url (a marked attendance) just ends the screen with RESULT_OK.
 */
internal class AttendedConfirmListener(private val url: String?, private val fragment: TenMinutesBefore) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        url?.let { fragment.unlockTheSession(it) } ?: fragment.finishOk()
    }
}
