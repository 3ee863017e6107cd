/*
 * Sends booking actions to caller-supplied URLs and reports the outcome to the view, hiding the
 * loader in every callback. Cancelling is a GET whose reply body is only logged. Unlocking POSTs
 * the location as lat and lon and checks the reply's status field itself.
 */
package com.talrolio.fitternity.presenter.account

import android.content.Context
import android.location.Location

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class ShowTrialsPresenter(private val context: Context, private val view: ShowTrialsContract.View) : ShowTrialsContract.Presenter {

    private val netHelper = NetHelper(context)

    override fun cancelBooking(url: String) {
        view.showLoading()
        netHelper.get(
                url,
                JsonObject::class.java,
                {
                    view.hideLoading()
                    view.bookingCancelled()
                    logd(javaClass.simpleName, it.toJson())
                },
                {
                    view.hideLoading()
                    view.errorCancellingBooking(it)
                }
        )
    }

    override fun unlock(url: String, location: Location) {
        view.showLoading()

        netHelper.post(
                url,
                JsonObject().apply {
                    addProperty("lat", location.latitude)
                    addProperty("lon", location.longitude)
                },
                JsonObject::class.java,
                {
                    view.hideLoading()
                    // Success needs a status field equal to 200. Otherwise the reply's message, or
                    // the fallback when it is absent, is wrapped in an exception and sent through
                    // the same errorCancellingBooking method used for transport errors.
                    if (it.has("status") && it.get("status").asInt == 200) {
                        view.passUnlocked(it, url)
                    } else {
                        val errorMsg = it.get("message")?.asString ?: "Something Went Wrong. Try again."
                        view.errorCancellingBooking(RuntimeException(errorMsg))
                    }
                },
                {
                    view.hideLoading()
                    view.errorCancellingBooking(it)
                }
        )
    }
}
