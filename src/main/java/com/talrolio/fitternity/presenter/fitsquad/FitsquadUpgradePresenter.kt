/*
 * Posts a Fitsquad upgrade to a URL the caller gives, shows a progress dialog while it runs, and
 * reports the server message to the view as success or failure. Each request's disposable is kept
 * so that detach can drop all pending ones at once.
 */
package com.talrolio.fitternity.presenter.fitsquad

import android.content.Context
import com.talrolio.fitternity.models.home.FitsquadUpgradeResponse
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import io.reactivex.disposables.CompositeDisposable

class FitsquadUpgradePresenter(val view: FitsquadUpgradeContract.View, val context: Context): FitsquadUpgradeContract.Presenter {
    private val pdh = ProgressDialogHelper(context)
    private val netHelper = NetHelper(context)
    private val sub = CompositeDisposable()


    override fun fitsquadUpgrade(url: String) {
        pdh.showLoader()
        val disposable = netHelper.post(
                url,
                FitsquadUpgradeResponse::class.java,
                {
                    pdh.hideLoader()
                    // A null or non-200 status counts as failure, and the server message is still
                    // passed along.
                    if (it.status != null && it.status == 200)
                        view.fitsquadUpgraded(it.message)
                    else
                        view.fitsquadUpgradeFailed(it.message)
                },
                {
                    pdh.hideLoader()
                    view.fitsquadUpgradeFailed(it.message)
                })
        sub.add(disposable)
    }

    override fun detach() {
        pdh.hideLoader()
        // clear disposes the tracked requests but leaves the container usable for later calls.
        sub.clear()
    }
}
