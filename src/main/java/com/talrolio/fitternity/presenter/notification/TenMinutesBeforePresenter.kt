/*
 * Presenter for the ten-minutes-before notification screen that turns each user action into one
 * NetHelper request parsed into a specific response model, with success and failure callbacks
 * routed to matching view methods. Every returned disposable is added to subs, so detach cancels
 * whatever is still in flight. The loadTwoHoursAfter, attend, unlock and didntGet actions show the
 * view's loading state before the request, while load, letUsKnow and cantMakeIt do not. Several
 * actions also treat a non-200 status field in the response body as failure.
 */
package com.talrolio.fitternity.presenter.notification

import android.content.Context
import android.location.Location

import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel
import com.talrolio.fitternity.models.notification.tenminutesbefore.TenMinutesResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.lostfitcode.LostFitCodeResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse
import com.talrolio.fitternity.models.notification.twohourslater.LetUsKnowResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

class TenMinutesBeforePresenter(
    val view: TenMinutesBeforeContract.View,
    val context: Context
) : TenMinutesBeforeContract.Presenter {

    /**
     * Tracks every request, so detach disposes all that are pending.
     */
    private val subs = CompositeDisposable()
    val netHelper = NetHelper(context)

    override fun load(trialId: String) {
        // Builds the URL from the trial id with fixed device_type and app_version query values;
        // for trialId "42" the path is ROOT +
        // "/notificationdatabytrialid/42/activate_session?device_type=android&app_version=6.00".
        hitApi(Constants.ROOT + "/notificationdatabytrialid/$trialId/activate_session?device_type=android&app_version=6.00")
    }

    private fun hitApi(url: String) {
        // Shared by load(trialId) and loadWithUrl, so both skip the loading state and both deliver
        // a TenMinutesResponse to showData.
        netHelper.get(url, TenMinutesResponse::class.java, {
            logd("Activate Session", it.toString())
            view.showData(it)
        }, {
            view.showError(it)
        }).also { subs.add(it) }
    }

    override fun loadWithUrl(url: String) {
        hitApi(url)
    }


    /**
     * Uses data already present in the notification, so no request is made.
     */
    override fun load(no: NotificationResponseModel) {
        view.showData(no.tenMinutesBefore)
    }

    override fun loadTwoHoursAfter(url: String) {
        view.showLoading()
        // The body is parsed as ThreeHoursBeforeResponse and handed to the showData overload for
        // that type.
        netHelper.get(url, ThreeHoursBeforeResponse::class.java, {
            logd("Activate Session", it.toString())
            view.showData(it)
        }, {
            view.showError(it)
        }).also { subs.add(it) }
    }

    override fun attend(url: String) {
        view.showLoading()
        netHelper.get(url, AttendedResponse::class.java, {
            // A request that completes can still carry a failing status in its body, so any status
            // other than 200 is rejected before attendedSuccess runs.
            if (it.status != 200) {
                throw RuntimeException(it.message)
            }
            logd("Activate Session", it.toString())
            view.attendedSuccess(it)
        }, {
            view.attendError(it)
        }).also { subs.add(it) }
    }

    override fun unlock(url: String, location: Location) {
        view.showLoading()
        // Sends the device position as a JSON body of the form {"lat": latitude, "lon":
        // longitude}, in degrees as Location reports them.
        netHelper.post(url, JsonObject().apply {
            addProperty("lat", location.latitude)
            addProperty("lon", location.longitude)
        }, AttendedResponse::class.java, {
            // Here a non-200 status goes straight to attendError instead of being thrown, and
            // success also passes the url to the view.
            if (it.status != 200) {
                view.attendError(RuntimeException(it.message))
            } else {
                view.attendedSuccess(it, url)
                logd("TEN","result :: "+it.toJson())
            }
        }, {
            view.attendError(it)
        }).also { subs.add(it) }
    }

    override fun letUsKnow(url: String) {
        // Failures share attendError with attend and unlock.
        netHelper.get(url, LetUsKnowResponse::class.java, {
            view.showReasons(it)
        }, {
            view.attendError(it)
        }).also { subs.add(it) }
    }

    override fun didntGet(url: String) {
        view.showLoading()
        netHelper.get(url, LostFitCodeResponse::class.java, {
            if (it.status != 200) {
                throw RuntimeException(it.message)
            }
            view.lostFitCode(it)
        }, {
            view.lostError(it)
        }).also { subs.add(it) }
    }

    override fun cantMakeIt(url: String) {
        netHelper.get(url, DidNotAttendResponse::class.java, {
            if (it.status != 200) {
                throw RuntimeException(it.message)
            }
            view.didNotAttend(it)
        }, {
            view.didNotAttendError(it)
        }).also { subs.add(it) }
    }

    override fun detach() {
        // clear disposes the pending requests but leaves the composite usable, so requests started
        // after detach are still tracked.
        subs.clear()
    }

}
