/*
 * Roles for the pass list and purchase flow: listing passes, cashback and terms popups, creating a
 * temporary order, launching payment with PayU types, and confirming success with an order id and
 * optional Razorpay PaymentData. Each presenter action has matching View callbacks for its result
 * and its failure.
 */
package com.talrolio.fitternity.presenter.passes

import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.models.passes.PassesListResponse
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopup
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.razorpay.PaymentData

interface PassListContract {
    interface View {
        fun showLoader()
        fun hideLoader()
        fun showData(data: PassesListResponse)
        fun showError(error: Throwable)

        //cashback
        fun onCashbackClicked(data: VendorPagRatecardCashbackPopup)

        //tnc
        fun showTnC(tncResponse: TncResponse, title: String?)
        fun tncError(error: Throwable)

        //payment
        fun launch(paymentParams: PaymentParams, payuHashes: PayuHashes, payuConfig: PayuConfig, toBook: ModelToBook, paymentOptions: TempOrderPaymentOptions?, orderData: TempOrderData)
        /**
         * This callback hands back the same TempOrderData type that prepareLaunch and launch take.
         */
        fun tempOrderGenerated(orderData: TempOrderData)
        fun tempOrderError(error: Throwable)
        fun passSuccess(successData: PassSuccessResponse)
        fun passFailure(error: Throwable)
    }

    interface Presenter {
        /**
         * passType is required, while type may be omitted and defaults to null; isRefresh has no
         * default.
         */
        fun loadPasses(type: String? = null, passType: String, isRefresh: Boolean)
        fun detach()
        fun processCashBackClicked(url: String)
        fun loadTnC(url: String, title: String?)
        /**
         * Only a pass id is needed to create the temporary order.
         */
        fun generateTempOrder(passId: Int)
        /**
         * Takes a TempOrderData, the same type that tempOrderGenerated delivers and that launch
         * receives with the PayU parameters.
         */
        fun prepareLaunch(orderData: TempOrderData)

        //success
        fun hitSuccess(orderId: String, paymentId: String? = null, data: PaymentData? = null)
    }
}
