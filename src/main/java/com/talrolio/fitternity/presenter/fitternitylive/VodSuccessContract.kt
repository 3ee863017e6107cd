/*
 * Pairs a view showing a video success response or an error with a presenter that loads it by
 * order id.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import com.talrolio.fitternity.models.success.workoutsession.VodSuccessResponse

interface VodSuccessContract {
    interface View{
        fun showSuccess(success : VodSuccessResponse)
        fun showError(e: Throwable)
    }

    interface Presenter{
        fun loadVodSuccess(orderId : Int)
    }
}
