/*
 * Declares the two sides of the pass home tab. The Presenter turns user actions into requests, and
 * the View receives the result of each one through a callback. loadData is bracketed by the
 * showLoader and hideLoader pair. Most requests have a success callback matched by an error
 * callback that takes a Throwable.
 */
package com.talrolio.fitternity.presenter.passes.hometab

import android.location.Location
import com.talrolio.fitternity.models.passes.AddMemberForPassModel
import com.talrolio.fitternity.models.passes.GroupPassData
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.hometab.PassTabResponse
import com.google.gson.JsonObject

interface PassHomeContract {
    interface View {
        fun showData(data: PassTabResponse)
        fun showLoader()
        fun hideLoader()
        fun errorLoadingData(error: Throwable)
        fun showTnC(tncResponse: TncResponse, title: String?)
        fun tncError(error: Throwable)
        fun errorCancellingBooking(error: Throwable)
        fun bookingCancelled()
        /**
         * Receives the server reply along with the url that was posted, so the view can tell which
         * unlock the reply belongs to.
         */
        fun passUnlocked(data: JsonObject, url: String)
        fun onMemberAdded(groupPassData: GroupPassData?)

    }

    interface Presenter {
        fun loadData(isRenew: Boolean)
        fun loadTnC(url: String, title: String?)
        fun cancelBooking(url: String)
        fun unlock(url: String, location: Location)
        fun detach()
        fun addMember(addMemberForPassModel: AddMemberForPassModel, orderId: String)

    }
}
