/*
 * Builds a landing-page request from city and type, and optionally locality and coordinates, then
 * POSTs it. Both convenience overloads feed into the model overload, which hides the loader and
 * shows either the data or an error.
 */
package com.talrolio.fitternity.presenter.vendorPage

import android.content.Context
import com.talrolio.fitternity.models.vendor.CultLandingRequestModel
import com.talrolio.fitternity.models.vendor.CultVPMainModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

class CultVPServicesPresenter(private val context: Context, private val view: CultVPServicesContract.View) : CultVPServicesContract.Presenter {
    private val netHelper = NetHelper(context)
    /**
     * Holds the request most recently built by a convenience overload, and each such call replaces
     * it.
     */
    private var input: CultLandingRequestModel? = null
   override  fun loadData(city: String, type: String) {
        view.showLoading()
        input = CultLandingRequestModel()
        input!!.type = type
        input!!.mCity = city
        input!!.selectedRegion = city
        loadData(input!!)

    }

    override fun loadData(type: String, city: String, locality: String?, lat: String?, lon: String?) {
        view.showLoading()
        input = CultLandingRequestModel()
        input!!.type = type
        input!!.mCity = city
        if (lat != null) input!!.mLat = lat.toDouble()
        if (lon != null) input!!.mLon = lon.toDouble()
        if (locality != null) {
            input!!.selectedRegion = locality
        } else {
            input!!.selectedRegion = city
        }
        input!!.searchRadius = "5km"
        loadData(input!!)

    }

    /**
     * Unlike the other overloads, this one does not call showLoading, so a caller passing a model
     * directly gets no loader.
     */
    override fun loadData(input: CultLandingRequestModel) {
        val url = Constants.ROOT + "/getcultpasslandingpagedata"
        netHelper.post<CultVPMainModel>(url, input, CultVPMainModel::class.java, { result ->
            view.hideLoading()
            // A 200 status with null data still counts as an error, and the server message is
            // passed to the view.
            if (result.status == 200 && result.data != null) {
                view.showData(result.data)
            } else {
                view.showError(result.message)
            }
        }, { err ->
            view.hideLoading()
            view.showError(null)
        })
    }
}
