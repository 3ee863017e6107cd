/*
 * Posts a PersonalizationInput to the onepasscustomerupdate endpoint through NetHelper and hands
 * the outcome to the view. A cancelable progress dialog stays open while the request runs. The
 * request's Disposable is kept in sub, which both dialog cancellation and detach dispose.
 */
package com.talrolio.fitternity.presenter.passes.personalize

import android.content.Context

import com.talrolio.fitternity.models.passes.personalize.PersonalizationInput
import com.talrolio.fitternity.models.passes.personalize.PersonalizeOnePassResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper

import io.reactivex.disposables.Disposable

class InterestsPresenter(private val view: InterestContract.View, context: Context) : InterestContract.Presenter {
    private lateinit var sub: Disposable
    private val netHelper: NetHelper = NetHelper(context)
    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context).apply {
        setCancelable(true)
        setOnCancelListener {
            sub.dispose()
        }
    }


    override fun upload(obj: PersonalizationInput) {
        pdh.showLoader()
        val url = "${Constants.ROOT}/onepasscustomerupdate"
        // Each call replaces sub, so only the latest request can be cancelled or detached. Both
        // callbacks hide the loader first, so the dialog closes on success and on failure.
        sub = netHelper.post(url, obj, PersonalizeOnePassResponse::class.java, { res ->
            pdh.hideLoader()
            // A 200 reply without personalizeOPData still counts as an error and is reported with
            // the server message or the fallback text.
            if (res.status != null && res.status == 200 && res.personalizeOPData != null) {
                view.showData(res.personalizeOPData)
            } else {
                view.errorUploading(RuntimeException(res.message ?: "Something Went Wrong. Please Try again."))
            }
        }, {
            pdh.hideLoader()
            view.errorUploading(RuntimeException(it.message ?: "Something Went Wrong. Please Try again."))
        })

    }

    override fun detach() {
        // The isInitialized check covers detach being called before any upload has assigned sub.
        if (::sub.isInitialized && !sub.isDisposed)
            sub.dispose()

    }


}
