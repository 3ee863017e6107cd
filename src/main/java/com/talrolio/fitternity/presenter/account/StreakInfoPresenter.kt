/*
 * Fetches streak screen data with a GET and shows it when the status is 200. It keeps the request
 * handle so that detach can dispose of it.
 */
package com.talrolio.fitternity.presenter.account

import android.content.Context

import com.talrolio.fitternity.models.accounts.StreakInfoResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

import io.reactivex.disposables.Disposable

class StreakInfoPresenter(var view: StreakInfoContract.View, var context: Context) : StreakInfoContract.Presenter {

    lateinit var sub: Disposable
    private val netHelper = NetHelper(context)

    override fun load() {
        sub = netHelper.get(
                "${Constants.ROOT}/streakscreendata",
                StreakInfoResponse::class.java,
                {
                    // A non-200 reply throws with the server's message instead of calling the
                    // view, so showData receives only responses with status 200.
                    if (it.status == 200) {
                        view.showData(it)
                    } else {
                        throw RuntimeException(it.message)
                    }
                },
                {
                    view.showError(it)
                }
        )
    }

    override fun detach() {
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }
}
