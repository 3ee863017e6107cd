/*
 * Declares the service-page screen contract: the presenter loads a service's details and a travel
 * distance-and-duration text, and the view shows either result or its error.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.servicepage.Data

interface ServicePageContract {

    interface View {
        fun showLoading()
        fun showData(data: Data)
        fun showError(error: Throwable)

        fun showtimeTravel(timeDistance: String)
        fun timeTravelError()
    }

    interface Presenter {
        fun loadData(
            finderSlug: String,
            serviceSlug: String,
            time: String? = null,
            date: String? = null,
            queryParams: String? = null
        )

        fun loadTimeTravel(url: String)
        fun onDetach()
    }

}
