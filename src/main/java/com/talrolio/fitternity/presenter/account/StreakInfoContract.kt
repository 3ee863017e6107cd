/*
 * Declares a streak screen: the presenter loads one StreakInfoResponse and can detach to cancel
 * that load.
 */
package com.talrolio.fitternity.presenter.account

import com.talrolio.fitternity.models.accounts.StreakInfoResponse

interface StreakInfoContract {

    interface View {
        fun showLoading()
        fun showError(error: Throwable)
        fun showData(data: StreakInfoResponse)
    }

    interface Presenter {
        fun load()
        fun detach()
    }
}
