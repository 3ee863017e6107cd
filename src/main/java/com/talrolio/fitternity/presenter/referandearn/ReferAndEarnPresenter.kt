/*
 * Loads the refer-and-earn data from a fixed endpoint with no parameters, showing the loading
 * state first and passing either the parsed ReferAndEarnResponse or the error to the view.
 */
package com.talrolio.fitternity.presenter.referandearn

import android.content.Context
import android.util.Log
import com.talrolio.fitternity.models.referandearn.ReferAndEarnResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

class ReferAndEarnPresenter(
        var view : ReferAndEarnContract.View,
        var context: Context
) : ReferAndEarnContract.Presenter {

    private val netHelper = NetHelper(context)

    override fun loadData() {
        view.showLoading()
        val url = Constants.ROOT + "/getreferralscreendata"
        // Each successful response is also logged under the tag Result after the view receives it.
        netHelper.get(url,
                ReferAndEarnResponse::class.java,
                result = {
                    view.showData(it)
                    Log.d("Result", it.toString())
                },
                error = {
                    view.showError(it)
                })
    }

}
