/*
 * Fetches captured order data for a trial and reports it to the view, and separately copies a
 * TempOrderData into a ModelToBook aimed at the capture endpoint. load stores the Disposable from
 * NetHelper.get in sub, which is how detach cancels the request.
 */
package com.talrolio.fitternity.presenter.pendingpayment

import android.content.Context
import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import io.reactivex.disposables.Disposable

class PendingPaymentPresenter(var view: PendingPaymentContract.View,
                              var context: Context) : PendingPaymentContract.Presenter {

    /**
     * Assigned only by load; lateinit, so it has no value until the first request starts.
     */
    lateinit var sub : Disposable

    private val netHelper = NetHelper(context)

    override fun processBookData(tempOrderData: TempOrderData): ModelToBook {
        val book = ModelToBook(context)
        book.orderId = tempOrderData.orderid
        book.serviceName = tempOrderData.serviceName
        book.successUrl = tempOrderData.successurl
        book.txnId = tempOrderData.txnid
        // The !! throws a NullPointerException when the order has no amount, so callers must pass
        // data with amount set.
        book.amount = tempOrderData.amount!!
        book.serviceName = tempOrderData.productinfo
        book.successType = tempOrderData.type
        book.type = tempOrderData.type
        book.rateCardId = tempOrderData.rateCardId
        // Every booking gets the same transaction-capture URL with fixed device and app version
        // query parameters, whatever the order data.
        book.url = "${Constants.ROOT}/transaction/capture?device_type=android&app_version=6.00"
        return book
    }

    override fun load(trialId: String) {
        view.showLoading()
        val url = Constants.ROOT + "/getcapturedata/" + trialId
        sub = netHelper.get(url,
                TempOrderOutputModel::class.java,
                result = {
                    if (it.status == 200)
                        view.showData(it)
                    else
                        throw RuntimeException("Something went wrong. Please try again")
                },
                error = {
                    view.showError(it)
                })
    }

    override fun detach() {
        // The isInitialized check lets detach run before load has assigned sub; subscriptions that
        // are already disposed are left alone.
        if (::sub.isInitialized && !sub.isDisposed)
            sub.dispose()
    }

}
