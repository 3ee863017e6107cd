/*
 * Creates a temporary wallet top-up order on the server and turns the returned order data into the
 * PayU objects needed to start payment. generateWalletCapture posts the amount and shows a loader
 * during the request. It then hands the resulting TempOrderData, or the error, to the view.
 * prepareLaunch derives payment params, hashes, config, a ModelToBook and the online payment
 * options from such an order, and passes them together to view.launch.
 */
package com.talrolio.fitternity.presenter.wallet

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes

class WalletPresenter(var view: WalletContract.View,
                      var context : Context) : WalletContract.Presenter{

    val pdh = ProgressDialogHelper(context)
    private val netHelper = NetHelper(context)
    private val ONLINE_PAYMENT = "paymentgateway"

    /**
     * money must parse as an Int: "500" becomes the JSON number 500, while a non-numeric string
     * makes toInt throw before the request is sent.
     */
    override fun generateWalletCapture(money: String) {
        pdh.showLoader()
        val url = "${Constants.ROOT}/walletordercapture?device_type=android&app_version=6.00"
        val body = JsonObject()
        body.addProperty("amount",money.toInt())
        if (!Constants.isInProduction) {
            body.addProperty("env",1)
        }
        netHelper.post(url,body,TempOrderOutputModel::class.java,
        {
            pdh.hideLoader()
            val temporderData = it.data
            view.tempOrderGenerated(temporderData)
            logd(this.javaClass.simpleName,it.toJson())
        },{
            pdh.hideLoader()
            view.errorGeneratingTempOrder(it)
        })
    }

    override fun prepareLaunch(tempOrderData: TempOrderData) {
        var tempOrderPaymentOptions : TempOrderPaymentOptions? = null
        // There is no break, so if several modes match "paymentgateway" ignoring case, the last
        // one's options win; with no match, null is passed to the view.
        for (tempOrderPaymentItem in tempOrderData.paymentModes.iterator()) {
            if (tempOrderPaymentItem.value.equals(ONLINE_PAYMENT, true))
                tempOrderPaymentOptions = tempOrderPaymentItem.paymentOptions
        }
        view.launch(getPaymentParams(tempOrderData), getPayuHashes(tempOrderData),
            getPayuConfig(), prepareToBookModel(tempOrderData),
            tempOrderPaymentOptions, tempOrderData)
    }

    /**
     * Copies the server-supplied hashes into PayU's holder; nothing is hashed locally.
     */
    private fun getPayuHashes(tempOrder: TempOrderData): PayuHashes {
        val payuHashes = PayuHashes()
        payuHashes.paymentHash = tempOrder.hash
        payuHashes.paymentRelatedDetailsForMobileSdkHash = tempOrder.paymentRelatedDetailsForMobileSdkHash
        return payuHashes
    }
    private fun getPaymentParams(tempOrder: TempOrderData): PaymentParams {
        val params = PaymentParams()
        params.key = "YOUR_PAYU_MERCHANT_KEY"
        params.amount = tempOrder.amount.toString()
        params.productInfo = tempOrder.productinfo
        params.firstName = tempOrder.firstname
        params.email = tempOrder.email

        params.phone = tempOrder.phone
        params.txnId = tempOrder.txnid
        params.surl = tempOrder.successurl
        params.furl = tempOrder.successurl

        params.udf1 = ""
        params.udf2 = ""
        params.udf3 = ""
        params.udf4 = ""
        params.udf5 = ""

        return params
    }
    /**
     * Production selects environment 0 and any other build selects 2, using the same
     * Constants.isInProduction flag that decides the env field in generateWalletCapture.
     */
    private fun getPayuConfig(): PayuConfig {
        val payuConfig = PayuConfig()
        when (Constants.isInProduction) {
            true -> payuConfig.environment = 0

            false -> payuConfig.environment = 2
        }
        return payuConfig
    }
    private fun prepareToBookModel(tempOrderData: TempOrderData): ModelToBook {
        var toBook = ModelToBook(context)

        toBook.successUrl = tempOrderData.successurl
        toBook.successType = tempOrderData.type
        toBook.orderId = tempOrderData.orderid

        // amount is force-unwrapped, so a TempOrderData without an amount throws
        // NullPointerException here.
        toBook.amount = tempOrderData.amount!!
        toBook.type = tempOrderData.type
        toBook.txnId = tempOrderData.txnid
        toBook.serviceName = tempOrderData.productinfo

        return toBook
    }
}
