/*
 * Searches past live workouts by POSTing optional trainer and category slugs, then drives the view
 * the same way as the landing page: loading first, hidden on each path, then data or an error. The
 * Disposable from the post is kept in sub so onDetach can cancel an outstanding request.
 */
package com.talrolio.fitternity.presenter.fitternitylive.pastworkoutspage

import android.content.Context

import com.talrolio.fitternity.models.fitternitylive.FLivePastWorkoutsPageResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

class FLivePastWorkoutsPagePresenter(
        val view: FLivePastWorkoutsPageContract.View,
        val context: Context
) : FLivePastWorkoutsPageContract.Presenter {
    val netHelper = NetHelper(context)
    /**
     * Unassigned until loadData runs, hence the isInitialized check in onDetach; each loadData
     * call replaces it.
     */
    lateinit var sub : Disposable

    override fun loadData(trainerSlug : String?, categorySlug : String?) {
        view.showLoading()
        val url = Constants.ROOT + "/getsearchpastvideoworkoutlist"
        val body = JsonObject()
        // Null slugs are left out of the body entirely, so passing only categorySlug "yoga" sends
        // {"category_slug":"yoga"} and passing both as null sends {}.
        trainerSlug?.let { body.addProperty("trainer_slug", it) }
        categorySlug?.let { body.addProperty("category_slug", it) }
        sub = netHelper.post(url,
            body,
            FLivePastWorkoutsPageResponse::class.java,
            {
                try {
                    when (it.status) {
                        200 -> {
                            it.data?.let{ list ->
                                view.hideLoading()
                                view.showData(list)
                            }

                            // Data missing from a 200 response is reported through showError as a
                            // NullPointerException.
                            if (it.data == null) {
                                view.hideLoading()
                                view.showError(NullPointerException("Something Went Wrong. Please Try again."))
                            }
                        } else -> {
                            view.hideLoading()
                            view.showError(RuntimeException("Something Went Wrong. Please Try again."))
                        }
                    }
                } catch (e : Exception) {
                    // Exceptions from the view callbacks are logged, and only the loader is
                    // hidden.
                    e.printStackTrace()
                    view.hideLoading()
                }
            },
            {
                view.hideLoading()
                view.showError(Error("Something went wrong"))
            })
    }

    override fun onDetach() {
        if (::sub.isInitialized && !sub.isDisposed) sub.dispose()
    }
}
