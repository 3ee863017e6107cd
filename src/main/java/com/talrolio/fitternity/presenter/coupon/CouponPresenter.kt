/*
 * Builds a valid-coupons URL from a pass id, a video rate card or a plain rate card, then fetches
 * CouponResponse through NetHelper. It tells the view to show loading first, then hands the result
 * to couponsReceived or the error to showError.
 */
package com.talrolio.fitternity.presenter.coupon

import android.content.Context

import com.talrolio.fitternity.models.coupon.CouponResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper

class CouponPresenter(var view: CouponContract.View, var context: Context) : CouponContract.Presenter {

    val netHelper = NetHelper(context)

    override fun getCouponList(rateCardId: String, orderId: String, passId: Int, isVodPurchase: Boolean) {
        val url: String
        when {
            // The branches are checked in order, so a non-zero passId wins: passId=5 with
            // isVodPurchase=true gives a pass_id query and rateCardId is not used.
            passId != 0 -> url = "${Constants.ROOT}/listvalidcoupons?pass_id=$passId&order_id=$orderId"
            isVodPurchase -> url = "${Constants.ROOT}/listvalidcoupons?vod_ratecard_id=$rateCardId&order_id=$orderId"
            else -> url = "${Constants.ROOT}/listvalidcoupons?ratecard_id=$rateCardId&order_id=$orderId"
        }
        // Loading is shown before the request starts, so the view has a pending state until one of
        // the two callbacks runs.
        view.showLoading()
        netHelper.get(url, CouponResponse::class.java,
                { serverResp: CouponResponse -> view.couponsReceived(serverResp) },
                { error: Throwable -> view.showError(error) })
    }
}
