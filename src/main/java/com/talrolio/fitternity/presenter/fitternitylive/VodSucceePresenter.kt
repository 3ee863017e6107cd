/*
 * Posts an order id to the video success endpoint and hands the parsed response, or the failure,
 * straight to the view without checking a status code.
 */
package com.talrolio.fitternity.presenter.fitternitylive

import android.content.Context

import com.talrolio.fitternity.models.success.workoutsession.VodSuccessResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class VodSucceePresenter(context: Context, var view: VodSuccessContract.View) :  VodSuccessContract.Presenter {

    val netHelper = NetHelper(context)

    override fun loadVodSuccess(orderId : Int) {
        val body = JsonObject()
        // For orderId 42 the request body is {"order_id":42}.
        body.addProperty("order_id", orderId)
        val url = Constants.ROOT + "/videosuccess"
        netHelper.post(
            url,
            body,
            VodSuccessResponse::class.java,
            {view.showSuccess(it)},
            {view.showError(it)}
        )
    }
}
