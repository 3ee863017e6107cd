/*
 * Links a schedule screen that shows the sessions for a date, a loader or an error message with a
 * presenter that loads by date.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import com.talrolio.fitternity.models.fitternitylive.FLiveSchedulesData

interface FLiveViewSchedulesContract {
    interface View {
        fun showData(data: FLiveSchedulesData)
        fun showLoading()
        fun showError(error: String)
    }

    interface Presenter {
        fun loadData(date: String)
        fun detach()
    }
}
