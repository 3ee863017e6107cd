/*
 * Pairs a view that shows a loader, workout preferences or an error with a presenter whose
 * loadData fetches them.
 */
package com.talrolio.fitternity.presenter.paypersession

import com.talrolio.fitternity.models.payPerSession.WorkoutPreferencesModel

interface WorkoutPreferenceContract {
    interface Presenter {
        fun loadData()
    }

    interface View {
        fun showData(workoutPreferencesModel: WorkoutPreferencesModel)
        fun showErro(t: Throwable?)
        fun showLoader()
        fun hideLoader()
    }
}
