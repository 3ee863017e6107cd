/*
 * A presenter loads Cult landing data from a full request model or from city, type and optional
 * location, and the view shows loading, the data or an error message.
 */
package com.talrolio.fitternity.presenter.vendorPage

import com.talrolio.fitternity.models.vendor.CultLandingRequestModel
import com.talrolio.fitternity.models.vendor.CultVPServicesModel

interface CultVPServicesContract {
    interface Presenter {
        fun loadData(input: CultLandingRequestModel)

        fun loadData(city: String, type: String)

        fun loadData(type: String, city: String, locality: String?, lat: String?, lon: String?)
    }

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showData(data: CultVPServicesModel)
        fun showError(message: String?)
    }
}
