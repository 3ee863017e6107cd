/*
 * Builds dashboard requests through NetHelper and reports their outcomes to the view. loadData
 * composes the home URL from the stored city, optional coordinates and locality, then maps the
 * JSON reply to Home. The other calls hit caller-supplied URLs. Each non-null request handle joins
 * one CompositeDisposable, which onDetach clears.
 */
package com.talrolio.fitternity.presenter.dashboard

import android.app.Activity
import android.location.Location
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable

class DashboardParentPresenter(private val activity: Activity, private val view: DashboardParentContract.View) : DashboardParentContract.Presenter {

    private val netHelper = NetHelper(activity)
    private val prefUtils by lazy { SharedPreferenceUtils.getInstance(activity) }
    /**
     * Tracks every request, so onDetach disposes all that are pending.
     */
    private val disposables = CompositeDisposable()

    override fun loadData() {
        view.showLoading()
        var url = Constants.ROOT
        // customerCurrentCity must be non-null or the !! throws; "Mumbai" becomes
        // ".../homev3/mumbai?device_type=android&app_version=6.00".
        url += "/customer/homev3/" + prefUtils!!.customerCurrentCity!!.toLowerCase() + "?device_type=android&app_version=6.00"
        if (Utilities.isUserLocationAvailable(activity)) {
            url += "&lat=" + prefUtils!!.customerCurrentLattitude
            url += "&lon=" + prefUtils!!.customerCurrentLongitude
        }
        val locality = prefUtils!!.customerLocality
        if (locality != null) {
            // Empty locality is skipped; only spaces are encoded, so "Andheri West" becomes
            // "Andheri%20West".
            if (locality.isNotEmpty()) {
                url += "&selected_region=" + locality.replace(" ", "%20")
            }
        }
        // Gson uses this type to map the reply to Home.
        val type = object : TypeToken<Home>() {}.type
        netHelper.get(url, JsonObject::class.java, { result ->
            view.hideLoading()

            val gson: Gson = Gson()
            // The JsonObject is written back to a string so Gson can parse it as Home.
            val jsonString = result.toJson()

            val home: Home = gson.fromJson(jsonString, type)

            view.showData(home)
        }, { view.hideLoading(); view.showError() })?.also { disposables.add(it) }
    }

    override fun fetchAllBrands(){}

    override fun cancelBooking(url: String) {
        netHelper.get(url, JsonObject::class.java, { result ->
            view.bookingCancelled()
            logd(this@DashboardParentPresenter::class.java.simpleName, result.toJson())
        }, { view.errorCancellingBooking(it) })?.also { disposables.add(it) }
    }

    override fun unlock(url: String, location: Location) {
        val urlParam = JsonObject()
        urlParam.addProperty("lat", location.latitude)
        urlParam.addProperty("lon", location.longitude)

        netHelper.post(url, urlParam, JsonObject::class.java, {
            // Success needs a status field equal to 200; otherwise the server message, or fallback
            // text, goes to the same error callback as network failures.
            if (it.has("status") && it.get("status").asInt == 200) {
                view.passUnlocked(it, url)
            } else {
                view.errorCancellingBooking(RuntimeException(it.get("message")?.asString ?: "Something Went Wrong. Try again."))
            }
        }, { view.errorCancellingBooking(it) })?.also { disposables.add(it) }
    }

    override fun cancelPopup(url: String) {
        // The outcome is only logged; the view is never told.
        netHelper.post(url, JsonObject::class.java, { result ->
            logd(this@DashboardParentPresenter::class.java.simpleName, result.toJson())
        }, { logd(this@DashboardParentPresenter::class.java.simpleName, it.toJson()) })?.also { disposables.add(it) }
    }

    override fun onDetach() {
        // clear disposes pending requests but keeps the container usable, so requests made after
        // detach are still tracked.
        disposables.clear()
    }
}
