/*
 * Declares the pay-per-session screen contract. The view shows loading, a first page, appended
 * pages and errors. The presenter loads by input, filter map, offset or date, detaches, and
 * cancels popups by URL.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.PPSInput
import com.talrolio.fitternity.models.payPerSession.output.PPSResponse

import java.util.HashMap

interface PPSContract {
    interface View {
        fun showLoading()

        fun showData(data: PPSResponse)
        fun addMoreData(items: PPSResponse)
        fun showError(error: Throwable?)
    }

    interface Presenter {
        fun loadData()
        /**
         * The callback defaults to null, so callers may leave it out.
         */
        fun loadData(input: PPSInput, callback: ((PPSResponse) -> Unit)? = null)
        fun loadData(map : HashMap<String,String>)
        fun loadData(from: Int)
        fun loadData(date: String)
        fun onDetach()
        fun cancelPopup(url: String)
    }
}
