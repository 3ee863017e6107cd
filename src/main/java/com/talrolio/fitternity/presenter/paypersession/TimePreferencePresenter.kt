/*
 * Asks the server for time preferences for a session type and shows the result. loadData shows the
 * loader and fills a TimePrefInput with the first preferred category and a location built from
 * saved preferences. It then POSTs the input through NetHelper and keeps the Disposable in sub for
 * onDetach to cancel. The location step prefers saved coordinates with a search radius, and
 * otherwise uses the saved locality as the only region.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.models.payPerSession.Geo
import com.talrolio.fitternity.models.payPerSession.Location
import com.talrolio.fitternity.models.payPerSession.timepref.TimePrefInput
import com.talrolio.fitternity.models.payPerSession.timepref.TimePrefResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils

import io.reactivex.disposables.Disposable

class TimePreferencePresenter(var view: TimePreferenceContract.View, var context: Context) : TimePreferenceContract.Presenter {

    lateinit var sub: Disposable
    private val prefUtils: SharedPreferenceUtils
    val netHelper = NetHelper(context)

    init {
        prefUtils = SharedPreferenceUtils.getInstance(context)
    }

    override fun loadData(sessionTyoe: String?) {
        view.showLoading()
        var url = Constants.ROOT+"/timepreference?device_type=android&app_version=6.00"

        var input = TimePrefInput();
        // Only the first saved category is sent; a null or empty list sends an empty string.
        input.category = if(prefUtils.preferredPPSCategory!=null&&prefUtils.preferredPPSCategory.size>0) prefUtils.preferredPPSCategory[0].name  else ""
        input.sessionType = sessionTyoe;


        setDefaultLocation(input)

        sub = netHelper.post(url,input,TimePrefResponse::class.java,{
            Log.d("Result:",it.toString())
            view.showData(it)
        },{
            view.showError()
        })

    }

    // Uses the current coordinates when known, otherwise falls back to the selected locality.
    private fun setDefaultLocation(input: TimePrefInput) {
        // Leaves the input untouched if it already carries a location with at least one region.
        if (input.location != null && (input.location as Location).regions.isNotEmpty()) {
            return
        }

        val selectedLocation = Location()
        selectedLocation.city = prefUtils.customerSelectedCity

        if (!prefUtils.customerLocality.isNullOrEmpty()) {
            selectedLocation.selectedRegion = prefUtils.customerLocality
        }

        val geo = Geo()
        if (prefUtils.customerCurrentLattitude != null && prefUtils.customerCurrentLongitude != null
                && prefUtils.customerCurrentLattitude.length > 0 && prefUtils.customerCurrentLongitude.length > 0) {
            // The region list is sent empty here, and geo holds lat, lon and a radius such as "5
            // km" for a searchRadius of 5.
            selectedLocation.regions = ArrayList()
            geo.lat = prefUtils.customerCurrentLattitude
            geo.lon = prefUtils.customerCurrentLongitude
            geo.radius = "${prefUtils.searchRadius} km"

            selectedLocation.geo = geo
            input.location = selectedLocation
            return
        }



        // Without coordinates geo stays blank and a non-empty locality becomes the single region;
        // the city is set in both branches.
        if (prefUtils.customerLocality.length > 0) {
            selectedLocation.regions = arrayListOf(prefUtils.customerLocality)
        }

        selectedLocation.geo = geo
        input.location = selectedLocation

    }

    override fun onDetach() {
        // isInitialized covers onDetach running before loadData.
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }

}
