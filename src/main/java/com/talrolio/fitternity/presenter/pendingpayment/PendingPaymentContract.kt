/*
 * Defines the pending-payment screen contract: the presenter loads a temporary order by trial id
 * and turns its data into a booking model, while the view shows loading, data or errors.
 */
package com.talrolio.fitternity.presenter.pendingpayment

import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.bookingOutput.TempOrderData
import com.talrolio.fitternity.models.bookingOutput.TempOrderOutputModel

interface PendingPaymentContract {

    interface View {
        fun showLoading()
        fun showData(data : TempOrderOutputModel)
        fun showError(error : Throwable)
    }

    interface Presenter {
        fun load(trialId : String)
        fun processBookData(tempOrderData: TempOrderData) : ModelToBook
        fun detach()
    }

}
