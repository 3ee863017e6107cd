/*
 * Fetches workout service categories for the saved current city and hands them to the view.
 * loadData shows loading, builds a GET URL from the city and live-class filter, and keeps the
 * subscription so onDetach can dispose it and stop later callbacks.
 */
package com.talrolio.fitternity.presenter.paypersession

import android.content.Context
import android.util.Log

import com.talrolio.fitternity.models.payPerSession.categorypref.CategoryPrefResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils

import io.reactivex.disposables.Disposable

class CategoryPreferencePresenter(
    var view: CategoryPreferenceContract.View,
    var context: Context
) : CategoryPreferenceContract.Presenter {

    private val netHelper = NetHelper(context)
    /**
     * Holds the most recent request and is assigned only in loadData.
     */
    lateinit var sub: Disposable

    override fun loadData() {

        view.showLoading()
        val city = SharedPreferenceUtils.getInstance(context).customerCurrentCity

        sub = netHelper.get(
            Constants.ROOT + "/workoutservicecategorys/"+city+"/?session_type="+SharedPreferenceUtils.getInstance(context).liveClassFilter,
            CategoryPrefResponse::class.java,
            {
                Log.d("Result:", "" + it.toString())
                // A missing status counts as a failure, the same as any status other than 200. The
                // server message is shown when the response has one.
                if (it!!.status == null || it.status != 200) {
                    if (it.message != null) {
                        view.showError(it.message)
                        return@get
                    } else {
                        view.showError()
                    }
                }
                // The response reaches showData only when its category is non-null.
                if (it.category != null)
                    view.showData(it)
            },
            {
                // The failure's throwable is dropped, and the view gets the generic error.
                view.showError()
            })



    }


    override fun onDetach() {


        // Guards against onDetach running before any loadData, because reading the lateinit field
        // then would throw.
        if (this::sub.isInitialized) {
            if (!sub.isDisposed) {
                sub.dispose()
            }
        }

    }
}
