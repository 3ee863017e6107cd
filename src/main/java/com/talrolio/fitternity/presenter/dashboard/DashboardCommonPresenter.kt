/*
 * Fetches the home dashboard for the current city and location, caches the brand list in shared
 * preferences, and posts popup cancellations. Requests go through NetHelper and return Disposables
 * kept in two fields. loadSub tracks the home load and sub tracks the latest brand or popup call.
 * Calling onDetach disposes both, so callbacks should not reach a detached view.
 */
package com.talrolio.fitternity.presenter.dashboard

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

/*
    Responsible for fetching data and sending it to the view
*/
class DashboardCommonPresenter(
    private var view: DashbordCommonContract.View,
    private var context: Context,
) : DashbordCommonContract.Presenter {

    private var netHelper = NetHelper(context)
    /**
     * Holds only the latest brand-list or popup request; each call overwrites it, so onDetach
     * disposes just the most recent one.
     */
    private var sub: Disposable? = null
    /**
     * This holds only the home-data request from loadData, and it is replaced on each call.
     */
    private var loadSub: Disposable? = null
    private var prefUtils = SharedPreferenceUtils.getInstance(context)


    override fun loadData(inStudio: Boolean) {
        view.showLoading()
        // The RELOAD_HOME flag is cleared before the request is sent, whether or not the load
        // later succeeds.
        prefUtils.setKeyValuePiar("RELOAD_HOME", false)
        // The city is lower-cased into the path, and the device type and app version are fixed
        // query values.
        var url: String = Constants.ROOT + "/customer/homev2/" + prefUtils.customerCurrentCity.toLowerCase() + "?device_type=android&app_version=6.00"

        // Latitude and longitude are appended only when Utilities reports a user location.
        // Otherwise the server gets no coordinates.
        if (Utilities.isUserLocationAvailable(context)) {
            url += "&lat=" + prefUtils.customerCurrentLattitude
            url += "&lon=" + prefUtils.customerCurrentLongitude
        }
        if (!prefUtils.getCustomerLocality().isNullOrEmpty()) {
            // Only spaces are encoded here, so a locality of "New Town" is sent as "New%20Town".
            url += "&selected_region=${prefUtils.getCustomerLocality().replace(" ", "%20")}"
        }
        url += "&instudio=$inStudio"
        url += "&auto_detect=${prefUtils.locationAutoDetected}"
        // Success needs both a null error and a non-null response; any other case hides the loader
        // and calls showError.
        loadSub = netHelper.get(url, Home::class.java) { response: Home?, error: Throwable? ->
            if (error == null && response != null) {
                view.hideLoading()
                view.showData(response)

                // The full response is serialised to JSON twice for debug logs, once with Gson and
                // once with toJson.
                Log.d("Home Fragment", "fetchData: Got Response from the new netHelper :: ${Gson().toJson(response)}")
                Log.d(javaClass.simpleName, "loadData: $inStudio ${response.toJson()}")
            } else {
                view.hideLoading()
                view.showError()
            }
        }
    }

    /**
     * This stores the "brands" array as a JSON string in preferences. If the key is missing,
     * nothing is written and the old list stays. Errors are only logged.
     */
    override fun fetchAllBrands() {
        val url = "${Constants.ROOT}/brandlist" + "?device_type=android&app_version=6.00"
        sub = netHelper.get(
            url,
            JsonObject::class.java,
            { result: JsonObject ->
                if (result.get("brands") != null) {
                    val brandList = result.get("brands").asJsonArray
                    SharedPreferenceUtils.getInstance(context)
                        .setBrandNameList(brandList.toJson())
                }
            },
            { error: Throwable -> logd("error", error.toString()) }
        )
    }

    /**
     * It posts to the given URL and only logs the result or error. It also overwrites sub, so a
     * pending brand-list request is no longer tracked.
     */
    override fun cancelPopup(url: String) {
        sub =
            netHelper.post(url, JsonObject::class.java, { result: JsonObject -> logd(javaClass.simpleName, result.toJson()) },
                { error: Throwable -> logd(javaClass.simpleName, error.toJson()) })
    }

    /**
     * sub is disposed only if it is not already disposed. loadSub is disposed through a safe call,
     * so a missing load is skipped.
     */
    override fun onDetach() {
        if (sub != null && !sub!!.isDisposed)
            sub!!.dispose()
        loadSub?.dispose()
    }
}
