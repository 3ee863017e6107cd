/*
 * Pairs a view and a presenter: the presenter loads data, uploads step counts and enables a
 * campaign, and reports each outcome through the matching view callback.
 */
package com.talrolio.fitternity.presenter.account

import com.talrolio.fitternity.models.accounts.fitnesstracker.FitnessTrackerResponse
import com.talrolio.fitternity.models.home.Health

interface FitnessTrackerContract {

    interface View {

        fun showData(data: FitnessTrackerResponse)

        fun stepsUploaded(health: Health)

        fun errorUploadingSteps(error: Throwable)

        fun error(error: Throwable)

        fun relianceEnabled()
        fun errorEnablingReliance()
    }

    interface Presenter {

        fun loadData()

        /**
         * todaySteps and manualSteps default to zero when a caller omits them.
         */
        fun uploadTotalSteps(steps: Long, todaySteps: Long = 0L, manualSteps: Long = 0L)

        fun enableRelianceCampaign()
    }
}
