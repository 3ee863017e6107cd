/*
 * Pairs a view that shows loading, time-preference data or an error with a presenter that loads by
 * session type.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.timepref.TimePrefResponse

interface TimePreferenceContract {
    interface View {
        fun showData(data: TimePrefResponse)
        fun showError()
        fun showLoading()
    }

    interface Presenter {
        fun loadData(sessionType:String?)
        fun onDetach()
    }
}
