/*
 * Defines the contract between the wallet screen and its presenter: the presenter creates a
 * temporary wallet top-up order and builds PayU launch data from it, and reports results back
 * through the view's callbacks.
 */
package com.talrolio.fitternity.presenter.wallet

import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes

interface WalletContract {

    interface View{
        fun tempOrderGenerated(orderData: TempOrderData)
        fun launch(paymentParams: PaymentParams, payuHashes: PayuHashes, payuConfig: PayuConfig, toBookModel: ModelToBook, tempOrderPaymentOptions: TempOrderPaymentOptions?, tempOrderData: TempOrderData)
        /**
         * Receives any failure from the temporary-order request.
         */
        fun errorGeneratingTempOrder(e: Throwable)
    }

    interface Presenter{
        fun generateWalletCapture(money : String)
        fun prepareLaunch(tempOrderData: TempOrderData)
    }
}
