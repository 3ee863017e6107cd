/*
 * Drives the pass-buying screen: it loads terms text, a cashback popup and the pass list, creates
 * a temporary order on the server, turns that order into PayU launch arguments, and reports a
 * finished payment. Each request goes through NetHelper with two callbacks, one for a parsed
 * response whose status is checked against 200 and one for transport errors, and both report back
 * to the view. The four requests other than the cashback one store their Disposable in the shared
 * sub field, so detach cancels only the most recent of them.
 */
package com.talrolio.fitternity.presenter.passes

import android.content.Context
import android.net.Uri

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel
import com.talrolio.fitternity.models.bookingOutput.TempOrderPaymentOptions
import com.talrolio.fitternity.models.passes.PassesListResponse
import com.talrolio.fitternity.models.passes.PaymentSuccessInput
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.success.PassSuccessResponse
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopup
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.payu.india.Model.PaymentParams
import com.payu.india.Model.PayuConfig
import com.payu.india.Model.PayuHashes
import com.razorpay.PaymentData

import io.reactivex.disposables.Disposable

class PassPresenter(private val view: PassListContract.View, private val context: Context) : PassListContract.Presenter {
    /**
     * Overwritten by each stored request, so it holds only the latest Disposable.
     */
    private var sub: Disposable? = null
    private val prefUtils = SharedPreferenceUtils.getInstance(context)
    private val netHelper = NetHelper(context)
    /**
     * Matched case-insensitively against each payment mode's value in prepareLaunch to find the
     * options for online payment.
     */
    private val ONLINE_PAYMENT = "paymentgateway"

    override fun loadTnC(url: String, title: String?) {
        sub = netHelper.get(url, TncResponse::class.java, {
            // Any status but 200 becomes a generic RuntimeException, so the server's own message
            // is not shown; transport errors reach tncError unchanged.
            if (it.status != 200) {
                view.tncError(RuntimeException("Something Went Wrong. Please Try again."))
            } else {
                view.showTnC(it, title)
            }

        }, {
            view.tncError(it)
        })
    }

    override fun processCashBackClicked(url:String){
        netHelper.get(url,VendorPagRatecardCashbackPopup::class.java,{
            // A null status or any status other than 200 leaves the view untouched.
            if (it.status?.equals(200) == true) {
                view.onCashbackClicked(it)
            }
        },{

        })
    }

    override fun loadPasses(type: String?, passType: String, isRefresh:Boolean) {
        // Only a first load shows the loader; a refresh calls straight into the request.
        if(!isRefresh) {
            view.showLoader()
        }
        var tempPassType = passType
        // A non-empty pass type becomes a path segment ("gold" gives "/gold"), and an empty one
        // adds nothing.
        if (tempPassType == "") tempPassType = "" else tempPassType = "/$tempPassType"
        val city = prefUtils.customerCurrentCity
        // Example: city "New Delhi", passType "gold", type "yoga" gives
        // ROOT/listpass/gold?city=New%20Delhi&category=yoga; only the city goes through
        // Uri.encode.
        val endpoint = "${Constants.ROOT}/listpass$tempPassType?city=${Uri.encode(city)}${if (type != null) "&category=$type" else ""}"

        // Tested against the raw passType, ignoring case, so "Virtual" also appends
        // group_pass=true.
        val endpointAppended = if(passType.equals("virtual", ignoreCase = true)) {
            "$endpoint&group_pass=true"
        } else {
            endpoint
        }

        sub = netHelper.get(endpointAppended, PassesListResponse::class.java, {
            if (it.status!! != 200) {
                view.showError(RuntimeException(it.msg))
            } else {
                view.showData(it)
                PassPresenter::class.java.simpleName.logd(it.toString())
            }
        }, {
            view.showError(it)
        })
    }

    /**
     * The body is built from the customer details stored in preferences.
     */
    override fun generateTempOrder(passId: Int) {
        val body = JsonObject()
        body.addProperty("pass_id", passId)
        body.addProperty("customer_name", prefUtils.userName)
        body.addProperty("customer_email", prefUtils.userEmail)
        body.addProperty("customer_phone", prefUtils.userMob)
        // Latitude and longitude are sent only when Utilities reports a usable location; region
        // and city are sent only when they are non-null.
        if (Utilities.isUserLocationAvailable(context)) {
            body.addProperty("customer_lat", prefUtils.customerCurrentLattitude)
            body.addProperty("customer_lon", prefUtils.customerCurrentLongitude)
        }
        if (prefUtils.customerLocality != null)
            body.addProperty("customer_region", prefUtils.customerLocality)
        if (SharedPreferenceUtils.getInstance(context).customerCurrentCity != null) {
            body.addProperty("customer_city", prefUtils.customerCurrentCity)
        }
        "PASS_PRESENTER".logd(body.toJson())
        val endpoint = "${Constants.ROOT}/passcapture"
        sub = netHelper.post(endpoint, body, TempOrderOutputModel::class.java, {
            if (it.status != 200) {
                // Uses the server's message when one is present and otherwise falls back to a
                // fixed text.
                view.tempOrderError(RuntimeException(it.message ?: "Something Went Wrong."))
            } else {
                view.tempOrderGenerated(it.data)
            }
        }, {
            view.tempOrderError(it)
        })
    }

    /**
     * Unlike PassSuccessPresenter.hitSuccess, this always posts to /passsuccess and shows no
     * loader.
     */
    override fun hitSuccess(orderId: String, paymentId: String?, data: PaymentData?) {
        val endpoint = "${Constants.ROOT}/passsuccess"
        // The gateway data's string form is parsed again with Gson so it can travel inside
        // PaymentSuccessInput; it is null when the gateway returned none.
        val bodyJson = if (data?.data != null) {
            JsonParser().parse(data.data.toString()) as JsonObject
        } else {
            null
        }
        val body = PaymentSuccessInput(orderId, paymentId, bodyJson)
        "PASS_PRESENTER".logd(body.toString())
        sub = netHelper.post(endpoint, body, PassSuccessResponse::class.java, {
            // A missing status is treated the same as a non-200 one.
            if (it.status == null || it.status != 200) {
                view.passFailure(RuntimeException("Something Went Wrong. Please Try again."))
            } else {
                view.passSuccess(it)
            }
        }, {
            view.passFailure(it)
        })
    }

    /**
     * If several modes match ONLINE_PAYMENT the last one wins; if none match, view.launch receives
     * null options.
     */
    override fun prepareLaunch(orderData: TempOrderData) {
        var toSend: TempOrderPaymentOptions? = null
        for (item in orderData.paymentModes) {
            if (item.value.equals(ONLINE_PAYMENT, true)) {
                toSend = item.paymentOptions
            }
        }
        // All launch arguments are built from the same order data in a single call, so they
        // describe the same transaction.
        view.launch(getPaymentParams(orderData), getPayuHashes(orderData), getPayuConfig(), prepareToBookModel(orderData), toSend, orderData)
    }

    /**
     * Both hashes are copied from the server's order data and are not computed on the device.
     */
    private fun getPayuHashes(orderData: TempOrderData): PayuHashes {
        val payuHashes = PayuHashes()
        payuHashes.paymentHash = orderData.hash
        payuHashes.paymentRelatedDetailsForMobileSdkHash = orderData.paymentRelatedDetailsForMobileSdkHash
        return payuHashes
    }

    private fun getPaymentParams(orderData: TempOrderData): PaymentParams {
        val payuProMode = PaymentParams()
        payuProMode.key = "PAYU_MERCHANT_KEY"
        payuProMode.amount = orderData.amount.toString()
        payuProMode.productInfo = orderData.productinfo
        payuProMode.firstName = orderData.firstname
        payuProMode.email = orderData.email
        payuProMode.phone = orderData.phone
        /**
         * Transaction Id should be kept unique for each transaction.
         */
        payuProMode.txnId = orderData.txnid
        payuProMode.surl = orderData.successurl
        payuProMode.furl = orderData.successurl

        /**
         * udf are additional field you can use to store values specific to you for a transaction.
         */
        payuProMode.udf1 = ""
        payuProMode.udf2 = ""
        payuProMode.udf3 = ""
        payuProMode.udf4 = ""
        payuProMode.udf5 = ""
        return payuProMode
    }

    private fun getPayuConfig(): PayuConfig {
        val payuConfig = PayuConfig()
        // 0: production environment, 2: staging environment
        if (Constants.isInProduction)
            payuConfig.environment = 0
        else
            payuConfig.environment = 2

        return payuConfig
    }

    /**
     * Requires orderData.amount to be non-null, because the !! below throws otherwise.
     */
    private fun prepareToBookModel(orderData: TempOrderData): ModelToBook {
        val toBook = ModelToBook(context)
        toBook.successUrl = orderData.successurl
        // The order type fills both successType and type.
        toBook.successType = orderData.type
        toBook.orderId = orderData.orderid
        toBook.amount = orderData.amount!!
        toBook.type = orderData.type
        toBook.txnId = orderData.txnid
        toBook.serviceName = orderData.productinfo
        return toBook
    }

    override fun detach() {
        // Disposes only a request that is still live; calling detach twice or before any request
        // does nothing.
        if (sub != null && !sub!!.isDisposed) {
            sub?.dispose()
        }
    }
}
