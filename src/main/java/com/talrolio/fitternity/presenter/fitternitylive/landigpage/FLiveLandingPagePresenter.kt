/*
 * Fetches the live video home page with a GET and drives the view through it: loading is shown
 * first and hidden on each path, then the data or an error is shown. The request's Disposable is
 * kept in sub so onDetach can cancel it when the view goes away.
 */
package com.talrolio.fitternity.presenter.fitternitylive.landigpage

import android.content.Context

import com.talrolio.fitternity.models.fitternitylive.FLiveLandingPageResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

import io.reactivex.disposables.Disposable

class FLiveLandingPagePresenter(
        val view: FLiveLandingPageContract.View,
        val context: Context
) : FLiveLandingPageContract.Presenter {
    val netHelper = NetHelper(context)
    /**
     * Stays unassigned until loadData runs, so onDetach checks isInitialized before disposing; a
     * second loadData call overwrites it with the newer request.
     */
    lateinit var sub : Disposable

    override fun loadData() {
        view.showLoading()
        val url = Constants.ROOT + "/getlivevideohomepage"
        sub = netHelper.get(url,
            FLiveLandingPageResponse::class.java,
            {
                try {
                    when (it.status) {
                        200 -> {
                            it.data?.let{ list ->
                                view.hideLoading()
                                view.showData(list)
                            }

                            // A 200 status without data is reported as an error rather than shown.
                            if (it.data == null) {
                                view.hideLoading()
                                view.showError(RuntimeException("Something Went Wrong. Please Try again."))
                            }
                        } else -> {
                            view.hideLoading()
                            view.showError(RuntimeException("Something Went Wrong. Please Try again."))
                        }
                    }
                } catch (e : Exception) {
                    // Exceptions thrown by the view callbacks are only logged, and loading is
                    // still hidden.
                    e.printStackTrace()
                    view.hideLoading()
                }
            },
            {
                view.hideLoading()
                view.showError(Throwable("Something went wrong"))
            })
    }

    override fun onDetach() {
        if (::sub.isInitialized && !sub.isDisposed) sub.dispose()
    }
}
