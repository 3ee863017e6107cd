/*
 * Pairs a keyword-search presenter, which loads by key and detaches, with a view showing loading,
 * results or errors.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.keywordsearch.KeywordResponse

class PPSKeywordContract {
    interface Presenter {
        fun loadData(key : String)
        fun onDetach()
    }

    interface View {
        fun showLoading()
        fun showData(data: KeywordResponse)
        fun showError(error: Throwable?)
    }
}
