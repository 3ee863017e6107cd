/*
 * Connects the live session detail screen with its presenter. The presenter loads details, records
 * likes and views, and decides whether to show a rate-card sales dialog or play the video, while
 * the view receives each outcome.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardPopupData
import com.talrolio.fitternity.models.fitternitylive.FLiveScheduleDetailsData

interface FLiveSchedulesDetailsContract {
    interface View {
        fun showLoading()
        fun showData(data: FLiveScheduleDetailsData)
        fun showError(t: Throwable)
        fun onLikedStatus(success: Boolean)
        fun onViewCountIncrement(success: Boolean)
        fun showSellDialog(data: FLiveRatecardPopupData)
        fun playVideo()
    }

    interface Presenter {
        fun loadData(sessionId: Int?, slug: String)
        fun onLiked()
        fun onVideoViewed()
        fun getRatecardPopupData()
        fun detach()
    }
}
