/*
 * Reports a completed pass payment to the server and passes the result to a
 * PassSuccessContract.View. hitSuccess shows the loader, picks the endpoint from the isCultPass
 * flag, and wraps the order id, payment id and any gateway data in a PaymentSuccessInput before
 * posting it. A null or non-200 status and any transport error both end in passFailure; otherwise
 * passSuccess receives the response. The request's Disposable is kept in sub, so detach can cancel
 * it.
 */
package com.talrolio.fitternity.presenter.passes

import android.content.Context

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.passes.PaymentSuccessInput
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.razorpay.PaymentData

import io.reactivex.disposables.Disposable

class PassSuccessPresenter(private val view: PassSuccessContract.View, private val context: Context) : PassSuccessContract.Presenter {
    private val prefUtils = SharedPreferenceUtils.getInstance(context)
    private val netHelper = NetHelper(context)
    private var sub: Disposable? = null

    override fun detach() {
        if (sub != null && !sub!!.isDisposed) {
            sub?.dispose()
        }
    }

    override fun hitSuccess(orderId: String, paymentId: String?, data: PaymentData?, isCultPass:Boolean) {
        view.showLoader()

        // isCultPass true posts to /cultpasssuccess; otherwise the request goes to /passsuccess.
        val endpoint = if (!isCultPass) "${Constants.ROOT}/passsuccess" else "${Constants.ROOT}/cultpasssuccess"
        val bodyJson = if (data?.data != null) {
            JsonParser().parse(data.data.toString()) as JsonObject
        } else {
            null
        }
        val body = PaymentSuccessInput(orderId, paymentId, bodyJson)
        "PASS_PRESENTER".logd(body.toString())
        sub = netHelper.post(endpoint, body, PassSuccessResponse::class.java, {
            // Failures never carry the server's message, only a fixed text.
            if (it.status == null || it.status != 200) {
                view.passFailure(RuntimeException("Something Went Wrong. Please Try again."))
            } else {
                view.passSuccess(it)
            }
        }, {
            view.passFailure(it)
        })
    }
}
