/*
 * The past workouts view toggles loading and shows data or an error; its presenter searches by
 * optional trainer and category slugs and can detach.
 */
package com.talrolio.fitternity.presenter.fitternitylive.pastworkoutspage

import com.talrolio.fitternity.models.fitternitylive.DataObj

interface FLivePastWorkoutsPageContract {
    interface View{
        fun showLoading()
        fun hideLoading()

        fun showData(dataObj: DataObj?)
        fun showError(t : Throwable)
    }

    interface Presenter{
        fun loadData(trainerSlug : String?, categorySlug : String?)
        fun onDetach()
    }
}
