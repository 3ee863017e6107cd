/*
 * Sends membership management requests through NetHelper and maps each reply onto the matching
 * view callback. Success is judged from a status field in the JSON body, not from the HTTP call
 * completing alone. All requests share one sub field, so detach cancels only the most recently
 * started request.
 */
package com.talrolio.fitternity.presenter.passes.manage_membership

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.passes.manage_your_pass.PauseMemberShip
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

class ManageMembershipPresenter(private val view: ManageMembershipContract.View, context: Context) : ManageMembershipContract.Presenter {
    private var sub: Disposable? = null
    private val netHelper = NetHelper(context)
    override fun loadData(isTransfer: Boolean) {
        view.showLoader()
        // isTransfer picks the endpoint: false loads pause/resume data and true loads transfer
        // data. Both replies are parsed into PauseMemberShip.
        val url = if(!isTransfer) Constants.ROOT + "/pauseresumemembershipdata" else Constants.ROOT + "/transfermembershipdata"
        sub = netHelper.get(url, PauseMemberShip::class.java,
                result = {
                    view.hideLoader()
                    view.showData(it)
                },
                error = {
                    view.hideLoader()
                    view.errorLoadingData(it)
                    it.printStackTrace()
                })
    }

    override fun pauseMemberShipRequest(url: String?) {
        // A non-blank url is treated as a path appended to Constants.ROOT, so "/x" becomes ROOT +
        // "/x". A null or blank url falls back to the default pause request path.
        var url= if(!url.isNullOrBlank()) Constants.ROOT+url else Constants.ROOT + "/pauseresumemembershiprequest"
        sub = netHelper.get(url, JsonObject::class.java,
                result = {
                    if(it.get("status")!=null&&it.get("status").toString()=="200")
                        view.successRequest(it)
                    else view.pauseMemberShipError(Throwable("Something went wrong."))
                },
                error = {
                    logd("PauseMemberShipRequest", "errorRequest "+it)
                    view.pauseMemberShipError(it)
                    it.printStackTrace()
                })
    }

    override fun detach() {
        if (false == sub?.isDisposed) sub?.dispose()
    }

    override fun freezeMembership(minDate : String, maxDate : String) {
        view.showLoader()

        val url = Constants.ROOT + "/freezonepass"
        var body = JsonObject()
        body.addProperty("start_date", minDate)
        body.addProperty("end_date", maxDate)


        sub = netHelper.post(url, body, JsonObject::class.java, {
            view.hideLoader()

            // A reply without status only hides the loader and is logged. No success or failure
            // callback follows.
            if(it.has("status")){
                if(it.get("status").asInt == 200)
                    view.onFreezeSuccess(it)
                else if(it.has("message"))
                    view.onFreezeFail(it.get("message").asString)
                else view.onFreezeFail(null)
            }
            logd("FreezeData", ""+it)

        }, {
            view.hideLoader()
            // Transport errors pass a null message, the same as a non-200 status without a
            // message.
            view.onFreezeFail(null)

        })

    }

    override fun resumeMemebership() {
        view.showLoader()
        val url = Constants.ROOT + "/resumeonepass"

        sub = netHelper.get(url, JsonObject::class.java, {
            view.hideLoader()
            // Uses the same status and message rules as freezeMembership, but the reply is not
            // logged.
            if(it.has("status")){
                if(it.get("status").asInt == 200)
                    view.onResumeSuccess(it)
                else
                    if(it.has("message"))
                        view.onResumeFailed(it.get("message").asString)
                    else view.onResumeFailed(null)
            }

        }, {
            view.hideLoader()
            view.onResumeFailed(null)
        })

    }
}
