/*
 * Declares the dashboard presenter and view contract. The presenter loads home data, unlocks
 * passes by location, cancels bookings and popups, lists nearby vendors, handles the Reliance
 * campaign and uploads step counts. The view has a success callback and an error callback for most
 * of these actions.
 */
package com.talrolio.fitternity.presenter.dashboard

import android.location.Location

import com.talrolio.fitternity.models.home.Health
import com.talrolio.fitternity.models.home.Home
import com.talrolio.fitternity.models.home.TrendingVendors
import com.google.gson.JsonObject

interface DashboardContract {

    interface Presenter {
        fun load()
        fun detach()

        /**
         * The caller supplies both the endpoint URL and the device Location used for the unlock.
         */
        fun unlock(url: String, location: Location)


        fun cancelBooking(url: String)
        fun cancelPopup(url: String)
        fun loadNearByVendors()
        fun shouldTryEnablingRelianceCampaign()
        fun enableRelianceCampaign()


        /**
         * todaySteps and manualSteps default to 0, so a caller can upload just the total.
         */
        fun uploadTotalSteps(steps: Long, todaySteps: Long = 0, manualSteps: Long = 0)
    }

    interface View {
        fun bookingCancelled()
        fun errorCancellingBooking(error: Throwable)
        fun showError(error: Throwable)

        fun showData(home: Home)
        fun passUnlocked(data: JsonObject, url: String)
        fun errorShowingTrending(error: Throwable)
        fun showTrending(trendingVendors: TrendingVendors)
        fun relianceEnabled()
        fun errorEnablingReliance()

        /**
         * A successful step upload returns a Health model to the view, and a failure goes to
         * errorUploadingSteps.
         */
        fun stepsUploaded(health: Health)
        fun errorUploadingSteps(error: Throwable)

    }
}
