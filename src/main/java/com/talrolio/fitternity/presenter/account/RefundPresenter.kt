/*
 * Drives a refund screen through two POST calls keyed by order id: one fetches the refund details
 * and the other submits the refund. Each call shows the view's loader first, and both its success
 * and error callbacks hide the loader before reporting a result to the view.
 */
package com.talrolio.fitternity.presenter.account

import android.content.Context

import com.talrolio.fitternity.models.vendor.Refund
import com.talrolio.fitternity.models.vendor.RefundProcessSuccess
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class RefundPresenter(private val context: Context, private val view: RefundSummaryContract.View) : RefundSummaryContract.Presenter {

    private val netHelper = NetHelper(context)

    override fun fetchRefundData(orderId: String) {
        view.showLoader()
        netHelper.post(
                "${Constants.ROOT}/refundRequest",
                JsonObject().apply { addProperty("order_id", orderId) },
                Refund::class.java,
                { data ->
                    view.hideLoader()
                    // Details reach the view only when the status is 200 and the payload is
                    // present; any other combination takes the failure path.
                    if (data.status == 200) {
                        if (data.data != null) {
                            view.onRefundDataSuccess(data.data!!)
                        } else {
                            view.onRefundDataFailure("")
                        }
                    } else {
                        view.onRefundDataFailure("")
                    }
                },
                {
                    view.hideLoader()
                    view.onRefundDataFailure("")
                }
        )
    }

    override fun proceedRefundRequest(orderId: String) {
        view.showLoader()
        netHelper.post(
                "${Constants.ROOT}/processRefund",
                JsonObject().apply { addProperty("order_id", orderId) },
                RefundProcessSuccess::class.java,
                {
                    view.hideLoader()
                    // Non-200 replies pass on the server's message when it has one, otherwise the
                    // same fixed text used for network errors.
                    if (it.status == 200) {
                        view.onProceedRefundDataSuccess(it)
                    } else {
                        view.onProceedRefundDataFailure(it.message ?: "Something Went Wrong.")
                    }
                },
                {
                    view.hideLoader()
                    view.onProceedRefundDataFailure("Something Went Wrong.")
                }
        )
    }
}
