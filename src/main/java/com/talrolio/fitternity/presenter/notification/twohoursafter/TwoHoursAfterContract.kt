/*
 * View and Presenter roles for the two-hours-after notification; load takes no URL, and the data
 * arrives as a ThreeHoursBeforeResponse.
 */
package com.talrolio.fitternity.presenter.notification.twohoursafter

import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse

interface TwoHoursAfterContract{
    interface View{
        fun showLoading()
        fun showData(data : ThreeHoursBeforeResponse)
        fun showError(error : Throwable)
    }

    interface Presenter{
        fun load()
    }
}
