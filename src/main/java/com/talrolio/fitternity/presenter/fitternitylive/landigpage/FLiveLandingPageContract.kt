/*
 * The landing page view toggles loading and shows data or an error; its presenter loads the data
 * and offers a detach hook.
 */
package com.talrolio.fitternity.presenter.fitternitylive.landigpage

import com.talrolio.fitternity.models.fitternitylive.Data

interface FLiveLandingPageContract {
    interface View{
        fun showLoading()
        fun hideLoading()

        fun showData(data: Data)
        fun showError(t : Throwable)
    }

    interface Presenter{
        fun loadData()
        fun onDetach()
    }
}
