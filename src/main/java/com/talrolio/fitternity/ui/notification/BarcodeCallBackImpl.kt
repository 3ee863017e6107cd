package com.talrolio.fitternity.ui.notification

import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.utils.barcode.BarcodeCallbackHelper

/**
 * Hands the QR check-in's outcome to the session screen, as a marked attendance or an attend error.
 */
internal class BarcodeCallBackImpl(private val fragment: TenMinutesBefore) : BarcodeCallbackHelper() {

    override fun error(error: Throwable) {
        fragment.attendError(error)
    }

    override fun attendanceMarked(data: AttendedResponse) {
        fragment.attendedSuccess(data)
    }
}
