/*
 * Declares the presenter and view for managing a pass membership. The presenter loads pause or
 * transfer data and sends pause, freeze and resume requests. The view gets the data, a loader
 * toggle, and success and failure callbacks. Freeze and resume failures carry an optional message
 * string instead of a Throwable.
 */
package com.talrolio.fitternity.presenter.passes.manage_membership

import com.talrolio.fitternity.models.passes.manage_your_pass.PauseMemberShip
import com.google.gson.JsonObject

interface ManageMembershipContract {

    interface View{
        fun showData(data:PauseMemberShip)
        fun showLoader()
        fun hideLoader()
        fun errorLoadingData(error: Throwable)
        fun pauseMemberShipError(error: Throwable)
        fun successRequest(data:JsonObject)
        fun onFreezeSuccess(data : JsonObject)
        fun onFreezeFail(error : String?)
        fun onResumeSuccess(data : JsonObject)
        fun onResumeFailed(error : String?)
    }
    interface Presenter{
        fun loadData(isTransfer: Boolean)
        fun detach()
        fun pauseMemberShipRequest(url:String?)
        fun freezeMembership(minDate : String, maxDate : String)
        fun resumeMemebership()
    }
}
