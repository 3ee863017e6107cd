/*
 * Declares the view callbacks and the presenter call for reporting a finished pass payment;
 * paymentId and data default to null and isCultPass to false, so a caller may pass only the order
 * id.
 */
package com.talrolio.fitternity.presenter.passes

import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.razorpay.PaymentData

interface PassSuccessContract {
    interface View {
        fun showLoader()
        fun hideLoader()
        fun passSuccess(successData: PassSuccessResponse)
        fun passFailure(error: Throwable)
    }

    interface Presenter {
        fun hitSuccess(orderId: String, paymentId: String? = null, data: PaymentData? = null, isCultPass: Boolean = false)
        fun detach()
    }
}
