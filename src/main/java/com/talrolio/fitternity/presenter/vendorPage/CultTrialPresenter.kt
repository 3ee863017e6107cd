/*
 * POSTs a finder id to request a deep-link URL and passes either the URL or a failure to the view.
 */
package com.talrolio.fitternity.presenter.vendorPage

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class CultTrialPresenter(private val context: Context, private val view: CultTrialContract.View) : CultTrialContract.Presenter {

    private val netHelper = NetHelper(context)


    override fun getCultTrialUrl(finderId: Int) {
        val url = Constants.ROOT + "/getcultdeeplinkurl"
        val body = JsonObject()
        body.addProperty("finder_id", finderId)
        netHelper.post(url, body, JsonObject::class.java, { res ->
            if (res.has("status") && res["status"].asInt == 200 && res.has("data")) {
                val data = res.getAsJsonObject("data")
                if (data.has("url")) {
                    view.onCultTrialUrlRecieved(data["url"].asString)
                    // Leaves the lambda early so the failure call and log below do not run.
                    return@post
                }
            }
            view.onCultTrialUrlFailed()
            "LogData".logd(res.toString())

        }, { err ->
            view.onCultTrialUrlFailed()
        })
    }
}
