/*
 * Loads the available workout service types for the user's area and shows them. loadData shows the
 * loader, builds a TimePrefInput that holds only a location from saved preferences, and POSTs it
 * through NetHelper. Both callbacks hide the loader before showing data or an error. The location
 * step prefers saved coordinates and otherwise falls back to the saved locality.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context

import com.talrolio.fitternity.models.payPerSession.Geo
import com.talrolio.fitternity.models.payPerSession.Location
import com.talrolio.fitternity.models.payPerSession.WorkoutPreferencesModel
import com.talrolio.fitternity.models.payPerSession.timepref.TimePrefInput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils

class WorkoutPreferencePresenter(var context: Context, var view: WorkoutPreferenceContract.View) : WorkoutPreferenceContract.Presenter {

    private val prefUtils: SharedPreferenceUtils
    var netHelper: NetHelper = NetHelper(context)

    init {
        prefUtils = SharedPreferenceUtils.getInstance(context)
    }

    override fun loadData() {
        view.showLoader()

        var url = Constants.ROOT + "/getservicetype"
        var input = TimePrefInput()

        setDefaultLocation(input)

        netHelper.post<WorkoutPreferencesModel>(url, input, WorkoutPreferencesModel::class.java,
                {
                    view.hideLoader()
                    // A reply counts as success only with status 200. A missing or other status
                    // calls showErro with null, while a network failure passes its Throwable.
                    if(it.status!=null && it.status==200){
                        view.showData(it)
                    }else{
                        view.showErro(null)
                    }
                }, {
            view.hideLoader()
            view.showErro(it)
        })
    }

    // Uses the current coordinates when known, otherwise falls back to the selected locality.
    private fun setDefaultLocation(input: TimePrefInput) {
        // Keeps any location already set on the input if it lists at least one region.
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
            // Coordinates take priority: the region list is sent empty and geo carries lat, lon
            // and a radius such as "10 km" for a searchRadius of 10.
            selectedLocation.regions = ArrayList()
            geo.lat = prefUtils.customerCurrentLattitude
            geo.lon = prefUtils.customerCurrentLongitude
            geo.radius = "${prefUtils.searchRadius} km"

            selectedLocation.geo = geo
            input.location = selectedLocation
            return
        }

        // Otherwise geo stays blank and a non-empty locality becomes the only region; the saved
        // city is set in both branches.
        if (prefUtils.customerLocality.length > 0) {
            selectedLocation.regions = arrayListOf(prefUtils.customerLocality)
        }

        selectedLocation.geo = geo
        input.location = selectedLocation

    }
}
