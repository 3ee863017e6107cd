/*
 * Fetches the details shown after a booking succeeds and passes them to the view. loadData builds
 * the URL from the booking's successType and orderId and issues a GET through NetHelper. It then
 * calls showData with the parsed response or showError on failure.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.success.workoutsession.WorkoutSuccessResponse
import com.talrolio.fitternity.presenter.success.WorkoutSuccessContract
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

class WorkoutSuccessPresenter(var view: WorkoutSuccessContract.View, var context: Context) : WorkoutSuccessContract.Presenter {
    private val netHelper = NetHelper(context)
    override fun loadData(toBook: ModelToBook) {
        // The success type forms a path segment ahead of the order id, e.g. type "x" and order
        // "42" give "x/42".
        var url = Constants.success_steps_url+toBook.successType+"/"+ toBook.orderId + "?device_type=android&app_version=6.00"

        netHelper.get<WorkoutSuccessResponse>(url, WorkoutSuccessResponse::class.java,
                {
                    view.showData(it)
                    Log.d("Slot Items", it.toString())
                }, {
            view.showError()
        })
    }
}
