/*
 * Roles for the pass FAQ screen: load an FAQ from a URL, then show it, a loader or an error.
 */
package com.talrolio.fitternity.presenter.passes

import com.talrolio.fitternity.models.passes.FaqResponse

interface PassFaqContract {
    interface View {
        fun showLoader()
        fun hideLoader()
        fun showFaq(data: FaqResponse)
        fun error(error: Throwable)
    }

    interface Presenter {
        fun loadFaq(url: String)
        fun detach()
    }
}
