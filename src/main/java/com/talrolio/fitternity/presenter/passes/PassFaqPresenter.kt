/*
 * Fetches a pass FAQ through NetHelper and hands it to the View, keeping the request's Disposable
 * so that detach can cancel it.
 */
package com.talrolio.fitternity.presenter.passes

import android.content.Context
import com.talrolio.fitternity.models.passes.FaqResponse
import com.talrolio.fitternity.utils.NetHelper
import io.reactivex.disposables.Disposable

class PassFaqPresenter(private val view: PassFaqContract.View, private val context: Context) : PassFaqContract.Presenter {
    private lateinit var sub: Disposable
    private val netHelper = NetHelper(context)
    override fun loadFaq(url: String) {
        view.showLoader()
        sub = netHelper.get(url, FaqResponse::class.java, {
            // A non-200 status becomes a RuntimeException carrying the server's message, sent to
            // error instead of showFaq.
            if (it.status != 200) {
                view.error(RuntimeException(it.message))
                return@get
            }
            view.showFaq(it)
        }, {
            view.error(it)
        })
    }

    override fun detach() {
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }

}
