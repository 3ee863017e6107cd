/*
 * Pairs a view that shows loading, a workout success response or a bare error with a presenter
 * that loads from a booking model.
 */
package com.talrolio.fitternity.presenter.success

import com.talrolio.fitternity.models.ModelToBook
import com.talrolio.fitternity.models.success.workoutsession.WorkoutSuccessResponse

interface WorkoutSuccessContract {
    interface View {
        fun showLoading()
        fun showData(data: WorkoutSuccessResponse)
        fun showError()
    }

    interface Presenter {
        fun loadData(toBook: ModelToBook)
    }
}
