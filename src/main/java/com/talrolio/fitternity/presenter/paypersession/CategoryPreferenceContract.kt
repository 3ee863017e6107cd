/*
 * Pairs a category-preference view, which shows loading, errors and the response, with a presenter
 * that loads data and is detached.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryPrefResponse

interface CategoryPreferenceContract {
    interface View {
        fun showLoading()
        fun showError()
        fun showError(message: String?)
        fun showData(data: CategoryPrefResponse)
    }

    interface Presenter {
        fun loadData()
        fun onDetach()
    }
}
