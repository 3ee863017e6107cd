/*
 * Fetches upcoming live workout sessions for a date and hands them to the view, dropping any
 * response that arrives after detach. The detached flag is the only state shared between the calls
 * and their callbacks.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import android.content.Context
import com.talrolio.fitternity.models.fitternitylive.FLiveSchedules
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class FLiveViewSchedulesPresenter(private val context: Context, private val view: FLiveViewSchedulesContract.View) : FLiveViewSchedulesContract.Presenter {
    private val netHelper = NetHelper(context)
    private var detached = false

    override fun loadData(date: String) {
        // Resetting here lets the same presenter load again after a detach.
        detached = false
        view.showLoading()
        val params = JsonObject()
        params.addProperty("date", date)
        netHelper.post(
                "${Constants.ROOT}/upcominglivevideoworkoutsessions",
                params,
                FLiveSchedules::class.java,
                {
                    if (!detached) {
                        if (it.status == 200)
                            // With status 200, data lacking workoutData shows nothing; with any
                            // other status, only a non-null message reaches showError.
                            it.data?.apply { if (workoutData != null) view.showData(this) }
                        else
                            it.message?.apply { view.showError(this) }
                    }
                },
                {
                    if (!detached) it.message?.apply { view.showError(this) }
                }
        )
    }

    override fun detach() {
        detached = true
    }
}
