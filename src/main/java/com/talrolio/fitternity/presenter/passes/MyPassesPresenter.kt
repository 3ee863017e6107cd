/*
 * Loads the user's pass history from Constants.ROOT plus /orderpasshistory, and fetches terms and
 * conditions on demand, both through NetHelper. History loading uses the View's own loader, while
 * the terms request uses a cancellable ProgressDialogHelper dialog. Both requests write the same
 * sub field, which detach and the dialog's cancel listener dispose.
 */
package com.talrolio.fitternity.presenter.passes

import android.content.Context
import com.talrolio.fitternity.models.passes.TncResponse
import com.talrolio.fitternity.models.passes.mypasses.MyPassesResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import io.reactivex.disposables.Disposable

class MyPassesPresenter(private val view: MyPassesContract.View, private val context: Context) : MyPassesContract.Presenter {
    private lateinit var sub: Disposable
    private val netHelper = NetHelper(context)
    private val pdh = ProgressDialogHelper(context)
    override fun loadData() {
        view.showLoader()
        val url = Constants.ROOT + "/orderpasshistory"
        sub = netHelper.get(url, MyPassesResponse::class.java, {
            view.hideLoader()
            // A reply with any status other than 200, or with null data, becomes an error; the
            // server message is used when present, and a fixed text otherwise.
            if (it.status != 200 || it.data == null) {
                view.error(RuntimeException(it.message ?: "Something Went Wrong. Please Try Again."))
                return@get
            }
            view.showData(it.data)
        }, {
            view.hideLoader()
            view.error(it)
        })
    }

    override fun loadTnC(url: String, title: String?) {
        pdh.setCancelable(true)
        // Cancelling the dialog disposes whatever request sub holds at that moment, so the pending
        // callback is dropped.
        pdh.setOnCancelListener { sub.dispose() }
        pdh.showLoader()
        sub = netHelper.get(url, TncResponse::class.java, {
            pdh.hideLoader()
            // Only the status is checked here, and a failing status always gets a fixed message.
            if (it.status != 200) {
                view.tncError(RuntimeException("Something Went Wrong. Please Try again."))
                return@get
            }
            view.showTnC(it, title)
        }, {
            pdh.hideLoader()
            view.tncError(it)
        })
    }

    override fun detach() {
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }
}
