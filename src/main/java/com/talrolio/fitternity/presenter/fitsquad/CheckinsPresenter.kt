/*
 * Fetches the check-in list with a GET request and hands either the parsed response or the error
 * to the view.
 */
package com.talrolio.fitternity.presenter.fitsquad

import android.content.Context
import com.talrolio.fitternity.models.fitsquad.checkins.CheckinListResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

class CheckinsPresenter(val view: CheckinsContract.View, val context: Context):
        CheckinsContract.Presenter {

    val netHelper: NetHelper = NetHelper(context)

    override fun loadCheckins() {
        view.showLoader()
        // The body is parsed into CheckinListResponse. Success goes to showData and any failure
        // goes to showError.
        netHelper.get("${Constants.ROOT}/listcheckins",
                CheckinListResponse::class.java,
                {
                    view.showData(it)
                },
                {
                    view.showError(it)
                })
    }
}
