/*
 * Declares the presenter and view contract for a screen built around a trial session. Most
 * presenter actions take a URL. The view gets one typed callback per response model, a general
 * showError, and separate error callbacks for attending, lost codes and missed sessions.
 */
package com.talrolio.fitternity.presenter.notification

import android.location.Location
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel
import com.talrolio.fitternity.models.notification.tenminutesbefore.TenMinutesResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.lostfitcode.LostFitCodeResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse
import com.talrolio.fitternity.models.notification.twohourslater.LetUsKnowResponse

interface TenMinutesBeforeContract {
    interface Presenter {
        /**
         * load is overloaded: this version takes a notification model, and the one below takes a
         * trial id string.
         */
        fun load(no: NotificationResponseModel)
        fun detach()
        fun loadWithUrl(url: String)
        fun attend(url: String)
        fun unlock(url: String, location: Location)
        fun load(trialId: String)

        fun didntGet(url: String)
        fun loadTwoHoursAfter(url: String)
        fun cantMakeIt(url: String)
        fun letUsKnow(url: String)
    }

    interface View {
        fun showData(data: TenMinutesResponse)
        fun showError(error: Throwable)
        fun showData(data: ThreeHoursBeforeResponse)
        fun showLoading()
        fun errorUnlocking(error: Throwable)
        fun didNotAttend(data: DidNotAttendResponse)
        /**
         * url defaults to null, so callers may omit it. In Kotlin an overriding implementation
         * inherits this default and cannot declare its own.
         */
        fun attendedSuccess(data: AttendedResponse, url: String? = null)
        fun lostFitCode(data: LostFitCodeResponse)
        fun showReasons(data: LetUsKnowResponse)
        fun attendError(error: Throwable)
        fun lostError(error: Throwable)
        fun didNotAttendError(error: Throwable)
    }
}
