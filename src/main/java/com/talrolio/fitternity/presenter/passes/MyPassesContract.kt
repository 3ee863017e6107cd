/*
 * Roles for the pass history screen and its terms-and-conditions popup, each with its own success
 * and error callbacks.
 */
package com.talrolio.fitternity.presenter.passes

import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.mypasses.Data

interface MyPassesContract {
    interface View {
        fun showLoader()
        fun hideLoader()
        fun showData(data: Data)
        fun error(error: Throwable)

        fun tncError(error: Throwable)
        fun showTnC(tncResponse: TncResponse, title: String?)
    }

    interface Presenter {
        fun loadData()
        fun detach()
        /**
         * title defaults to null and reaches showTnC unchanged.
         */
        fun loadTnC(url: String, title: String? = null)
    }
}
