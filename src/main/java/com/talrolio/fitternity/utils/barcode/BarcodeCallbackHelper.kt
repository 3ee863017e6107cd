/*
 * Provides empty default implementations of both BarcodeCallBack methods, so subclasses override
 * only the callbacks they need.
 */
package com.talrolio.fitternity.utils.barcode

import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse

abstract class BarcodeCallbackHelper : BarCodeHelper.BarcodeCallBack {
    override fun error(error: Throwable) {

    }

    override fun attendanceMarked(data: AttendedResponse) {

    }
}
