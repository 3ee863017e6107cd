/*
 * Declares the loader, data and error callbacks a check-ins screen implements, and its presenter's
 * single load action.
 */
package com.talrolio.fitternity.presenter.fitsquad

import com.talrolio.fitternity.models.fitsquad.checkins.CheckinListResponse

interface CheckinsContract {

    interface View{
        fun showLoader()
        fun hideLoader()
        fun showData(data: CheckinListResponse)
        fun showError(error:Throwable?)
    }
    interface Presenter{
        fun loadCheckins()
    }
}
