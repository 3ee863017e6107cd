/*
 * Declares the parent dashboard contract. Its presenter loads home data, unlocks passes, fetches
 * brands and cancels bookings or popups, and its view manages loading, errors and missing
 * connectivity.
 */
package com.talrolio.fitternity.presenter.dashboard

import android.location.Location

import com.talrolio.fitternity.models.home.Home
import com.google.gson.JsonObject

interface DashboardParentContract {

    interface Presenter {
        /**
         * loadData takes no arguments here, unlike the inStudio variant in
         * DashboardCommonPresenter.
         */
        fun loadData()
        fun onDetach()

        fun unlock(url: String, location: Location)

        fun fetchAllBrands()

        fun cancelBooking(url: String)
        fun cancelPopup(url: String)
    }

    interface View {
        fun bookingCancelled()
        fun errorCancellingBooking(error: Throwable)
        fun hideLoading()
        /**
         * showError takes no argument, so the view learns that a failure happened but not why.
         */
        fun showError()
        fun showLoading()

        fun showData(home: Home)
        fun passUnlocked(data: JsonObject, url: String)
        fun noConnection()
    }
}
