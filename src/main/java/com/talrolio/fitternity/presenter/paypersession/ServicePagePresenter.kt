/*
 * Fetches a service's detail page and a travel estimate over NetHelper and reports each to the
 * view. Both requests share sub, so onDetach disposes only whichever started last.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import com.talrolio.fitternity.models.payPerSession.servicepage.ServicePageResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

class ServicePagePresenter(var view: ServicePageContract.View, var context: Context) :
    ServicePageContract.Presenter {

    lateinit var sub: Disposable

    val netHelper = NetHelper(context)

    override fun loadData(
        finderSlug: String,
        serviceSlug: String,
        time: String?,
        date: String?,
        queryParams: String?
    ) {

        view.showLoading()
        var url =
            Constants.ROOT + "/servicedetailv1/" + finderSlug + "/" + serviceSlug + "?device_type=" + "android&" + "app_version=" + "6.00" + "&source=pps"

        if (time != null) url += "&time=" + time
        // Without a date the query asks for keyword=true instead; for example, time "10" with no
        // date and no extra params ends with "&source=pps&time=10&keyword=true".
        if (date != null) url += "&date=" + date else url += "&" + "keyword=" + true
        if (queryParams != null) url += "&" + queryParams

        sub = netHelper.get(url, ServicePageResponse::class.java, {
            try {
                // Only status 200 counts as success. A null data there makes the !! throw, which
                // the catch only prints, so the view gets no callback.
                if (it.status != null && it.status == 200) {
                    view.showData(it.data!!)
                } else {
                    view.showError(java.lang.RuntimeException(it.errorMessage ?: "Something Went Wrong. Please Try again."))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }, {
            // Network failures reach the view as one generic message; the original error is
            // dropped.
            view.showError(Throwable("Something went wrong"))
        })
    }

    override fun loadTimeTravel(url: String) {

        sub = netHelper.get(url, JsonObject::class.java, {
            // Reads the first route's first leg; distance "3 km" and duration "10 mins" give "3 km
            // away, 10 mins to reach."
            var timeDistance =
                it["routes"].asJsonArray[0].asJsonObject["legs"].asJsonArray[0].asJsonObject["distance"].asJsonObject["text"].asString
            timeDistance += " away, "
            timeDistance += it["routes"].asJsonArray[0].asJsonObject["legs"].asJsonArray[0].asJsonObject["duration"].asJsonObject["text"].asString
            timeDistance += " to reach."
            view.showtimeTravel(timeDistance)
        }, {
            view.timeTravelError()
        })

    }

    override fun onDetach() {
        if (::sub.isInitialized && !sub.isDisposed)
            sub.dispose()
    }

}
