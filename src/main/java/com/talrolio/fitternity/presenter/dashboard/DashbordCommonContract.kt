/*
 * Declares the presenter and view contract for a shared dashboard screen: the presenter loads
 * brands and home data, and the view shows loading, data, errors and lost connection.
 */
package com.talrolio.fitternity.presenter.dashboard

import com.talrolio.fitternity.models.home.Home

interface DashbordCommonContract {
    interface Presenter{
        fun fetchAllBrands()
        fun loadData(inStudio: Boolean)
        fun onDetach()
        fun cancelPopup(url: String)

    }

    interface View{
        fun showLoading()
        fun hideLoading()
        fun showData(home: Home)
        fun showError()
        fun noConnection()
    }
}
