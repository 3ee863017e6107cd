/*
 * Loads one live workout session's details and posts likes, view counts and rate-card lookups for
 * it. loadData fills the shared input object with session_id and slug. onLiked and onVideoViewed
 * send that same object, so they rely on loadData having run first. getRatecardPopupData decides
 * between showing a sales dialog and playing the video.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import android.content.Context
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardPopupObj
import com.talrolio.fitternity.models.fitternitylive.FLiveScheduleDetail
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class FLiveSchedulePresenter(context: Context, val view: FLiveSchedulesDetailsContract.View) : FLiveSchedulesDetailsContract.Presenter {
    val netHelper = NetHelper(context)
    /**
     * Kept across calls and never reset, so a later loadData overwrites slug but keeps an earlier
     * session_id when the new one is null.
     */
    private var input: JsonObject = JsonObject()

    override fun loadData(sessionId: Int?, slug: String) {
        view.showLoading()
        sessionId?.let { input.addProperty("session_id", it) }
        input.addProperty("slug", slug)

        netHelper.post(
                "${Constants.ROOT}/getvideoworkoutsessiondetail",
                input,
                FLiveScheduleDetail::class.java,
                {
                    // A non-200 status or null data reaches showError, as a failed request does.
                    if (it.status != null && it.status == 200 && it.data != null)
                        view.showData(it.data!!)
                    else view.showError(RuntimeException("Something Went Wrong. Please Try again."))
                }, { view.showError(it) })
    }

    override fun onLiked() {
        netHelper.post(
                "${Constants.ROOT}/addvideoworkoutlike",
                input,
                JsonObject::class.java,
                {
                    // A response without a status field reports nothing, and any status other than
                    // 200 reports false.
                    if (it.has("status"))
                        if (it.get("status").asInt == 200) {
                            view.onLikedStatus(true)
                        } else {
                            view.onLikedStatus(false)
                        }
                }, {
            view.onLikedStatus(false)
        })
    }

    override fun onVideoViewed() {
        netHelper.post(
                "${Constants.ROOT}/addvideoworkoutcount",
                input,
                JsonObject::class.java,
                {
                    // Only a 200 status reaches the view; other results and errors are ignored.
                    if (it.get("status").asInt == 200) {
                        view.onViewCountIncrement(true)
                    }
                }, {
        })
    }

    override fun getRatecardPopupData() {
        netHelper.get(
                "${Constants.ROOT}/ratecardpopup",
                FLiveRatecardPopupObj::class.java,
                {
                    // Status 200 with at least one rate card opens the sales dialog. Any other
                    // status, null data or an empty list plays the video, while a failed request
                    // does neither.
                    val ratecardObj = if (it.status == 200) it else null
                    var used = false
                    ratecardObj?.data?.let { data ->
                        if (data.ratecards?.isNotEmpty() == true) {
                            view.showSellDialog(data)
                            used = true
                        }
                    }
                    // Without rate cards to offer, go straight to the video
                    if (!used)
                        view.playVideo()

                }, { })

    }

    override fun detach() {

    }
}
