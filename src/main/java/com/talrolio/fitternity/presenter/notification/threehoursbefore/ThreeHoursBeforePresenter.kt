/*
 * Fetches reminder data and sends the user's attendance answer through NetHelper, forwarding each
 * parsed response or error to the View. All three requests store their Disposable in the same sub
 * field. A later call therefore replaces the earlier handle, and detach disposes only the most
 * recent one. Call detach when the View goes away so that the last pending callback is dropped.
 */
package com.talrolio.fitternity.presenter.notification.threehoursbefore

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.gotyoucovered.GotYouCoveredResponse
import com.talrolio.fitternity.utils.NetHelper
import io.reactivex.disposables.Disposable

class ThreeHoursBeforePresenter(var view : ThreeHoursBeforeContract.View, var context : Context) : ThreeHoursBeforeContract.Presenter{
    // Assigned by the latest request; detach checks whether it was ever set
    lateinit var sub : Disposable
    val netHelper = NetHelper(context)

    override fun load(url: String) {

        sub = netHelper.get(url, ThreeHoursBeforeResponse::class.java, {
            logd("Reminder Screen", it.toString())
            view.showData(it)
        }, {
            view.showError(it)
        })
    }

    override fun attending(url: String) {

        sub = netHelper.get(url, GotYouCoveredResponse::class.java, {
            logd("Reminder Screen", it.toString())
            view.showAttending(it)
        }, {
            // Attendance failures go to showAttError rather than showError, which keeps them apart
            // from load failures.
            view.showAttError(it)
        })
    }

    override fun notAttending(url: String) {

        sub = netHelper.get(url, DidNotAttendResponse::class.java, {
            logd("Reminder Screen", it.toString())
            view.showNotAttending(it)
        }, {
            view.showAttError(it)
        })
    }

    override fun detach() {
        if (::sub.isInitialized && !sub.isDisposed){
            sub.dispose()
        }
    }
}
