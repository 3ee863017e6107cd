/*
 * Defines the coupon screen contract: the presenter requests coupons for an order, and the view
 * reports loading, the received list or an error.
 */
package com.talrolio.fitternity.presenter.coupon

import com.talrolio.fitternity.models.coupon.CouponResponse

interface CouponContract {
    interface Presenter {
        /**
         * Because isVodPurchase defaults to false, callers that omit it get the plain ratecard
         * query.
         */
        fun getCouponList(rateCardId: String, orderId: String, passId: Int, isVodPurchase: Boolean= false)
    }

    interface View {
        fun showLoading()
        fun couponsReceived(coupons: CouponResponse)
        fun showError(error: Throwable)
    }
}
