/*
 * Loads a page of session packs into the view and keeps the request's handle so that detach can
 * cancel it.
 */
package com.talrolio.fitternity.presenter.account

import android.content.Context

import com.talrolio.fitternity.models.accounts.sessionpacks.SessionPacksResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

import io.reactivex.disposables.Disposable

class SessionPacksPresenter(private val view: SessionPacksContract.View,context: Context
):SessionPacksContract.Presenter
{
    private lateinit var sub:Disposable
    private val netHelper = NetHelper(context)

    override fun loadData(offset: Int) {
        view.showLoading()
        // The offset becomes the last path segment, so loadData(20) requests
        // …/customer/getsessionpacks/20; each call replaces sub, so detach reaches only the latest
        // request.
        sub = netHelper.get("${Constants.ROOT}/customer/getsessionpacks/$offset",
                SessionPacksResponse::class.java,
                {
                    view.showData(it.sessionPacks)
                },
                {
                    view.showError()
                }
        )
    }

    override fun detach() {
        // The isInitialized check lets detach run before any load without touching an unset
        // handle.
        if (::sub.isInitialized && !sub.isDisposed) {
            sub.dispose()
        }
    }
}
