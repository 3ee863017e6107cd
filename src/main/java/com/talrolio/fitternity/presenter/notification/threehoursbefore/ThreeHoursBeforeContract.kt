/*
 * Declares the screen and presenter roles for the three-hours-before reminder: the presenter takes
 * a URL for loading the reminder and one for each attendance answer, and the View receives each
 * outcome.
 */
package com.talrolio.fitternity.presenter.notification.threehoursbefore

import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered.GotYouCoveredResponse

interface ThreeHoursBeforeContract{
    interface View{
        fun showLoading()
        fun showData(data : ThreeHoursBeforeResponse)
        fun showError(error : Throwable)
        fun showAttending(data : GotYouCoveredResponse)
        /**
         * This is the shared failure callback for both the attending and the notAttending
         * requests.
         */
        fun showAttError(error: Throwable)
        fun showNotAttending(data: DidNotAttendResponse)
    }

    interface Presenter{
        fun load(url: String)
        fun attending(url: String)
        fun notAttending(url: String)
        fun detach()
    }
}
