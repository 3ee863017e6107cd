/*
 * Pairs a refund view with its presenter: each of the presenter's two order-id calls ends in the
 * view's matching success or failure method, bracketed by showLoader and hideLoader.
 */
package com.talrolio.fitternity.presenter.account

import com.talrolio.fitternity.models.vendor.RefundData
import com.talrolio.fitternity.models.vendor.RefundProcessSuccess

interface RefundSummaryContract {

    interface View {
        fun showLoader()
        fun hideLoader()
        fun onRefundDataSuccess(data: RefundData)
        fun onRefundDataFailure(error: String)
        fun onProceedRefundDataSuccess(data: RefundProcessSuccess)
        fun onProceedRefundDataFailure(error: String)
    }

    interface Presenter {
        fun fetchRefundData(orderId: String)
        fun proceedRefundRequest(orderId: String)
    }
}
