/*
 * Declares a bookings screen whose presenter can cancel a booking or unlock a pass by URL, the
 * unlock also carrying a device location.
 */
package com.talrolio.fitternity.presenter.account

import android.location.Location

import com.google.gson.JsonObject

interface ShowTrialsContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun errorCancellingBooking(error: Throwable)
        fun bookingCancelled()
        fun passUnlocked(data: JsonObject, url: String)
    }

    interface Presenter {
        fun cancelBooking(url: String)
        fun unlock(url: String, location: Location)
    }
}
