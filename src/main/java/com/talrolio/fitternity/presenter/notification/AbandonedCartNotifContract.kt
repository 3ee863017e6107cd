/*
 * Pairs a view that shows loading, abandoned-cart notification data or an error string with a
 * presenter that loads that data for a given duration.
 */
package com.talrolio.fitternity.presenter.notification

import com.talrolio.fitternity.models.notification.AbandonedCartNotificationResponse

interface AbandonedCartNotifContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showData(result: AbandonedCartNotificationResponse)
        fun showError(error:String)
    }

    interface Presenter {
        fun loadData(duration:String)
    }
}
