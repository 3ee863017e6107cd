/*
 * Pairs a presenter that loads the refer-and-earn screen data with a view that shows loading, data
 * or errors.
 */
package com.talrolio.fitternity.presenter.referandearn

import com.talrolio.fitternity.models.referandearn.ReferAndEarnResponse

class ReferAndEarnContract {

    interface Presenter {
        fun loadData()
    }

    interface View {
        fun showLoading()
        fun showData(data: ReferAndEarnResponse)
        fun showError(error : Throwable)
    }

}
