/*
 * Runs the review screen over NetHelper: load fetches ReviewsResponse from a caller-supplied URL,
 * addReview posts a ReviewInput to the add-review endpoint, and skipReview calls a caller-supplied
 * URL. Each request that is sent shows the loading state first, then hands the parsed result or
 * the throwable to the matching view callback.
 */
package com.talrolio.fitternity.presenter.review

import android.content.Context
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.AddReviewModelOutput
import com.talrolio.fitternity.models.review.ReviewsResponse
import com.talrolio.fitternity.models.review.input.ReviewInput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class UserReviewPresenter(val view: UserReviewContract.View, val context: Context) : UserReviewContract.Presenter {

    private val netHelper = NetHelper(context)

    override fun load(url: String) {
        // An empty URL is only logged: no loading state, no request and no view callback, so the
        // view stays as it was.
        if (url.isEmpty()) {
            logd(javaClass.simpleName, "URL Cannot be empty...")
            return
        }
        view.showLoading()
        netHelper.get(
                url,
                ReviewsResponse::class.java,
                result = {
                    view.showData(it)
                },
                error = {
                    view.error(it)
                })
    }

    override fun addReview(input: ReviewInput) {
        // This endpoint carries fixed device and app version query parameters, unlike the URLs
        // that callers pass to load and skipReview.
        val addReviewUrl = Constants.ROOT + "/customer/addreview?device_type=android&app_version=6.00"
        view.showLoading()
        netHelper.post(
                addReviewUrl,
                input,
                AddReviewModelOutput::class.java,
                result = {
                    view.reviewAdded(it)
                },
                error = {
                    view.errorAddingReview(it)
                })
    }

    override fun skipReview(url: String) {
        view.showLoading()
        // The response is only logged; any successful response counts as skipped without its
        // status being checked.
        netHelper.get(url, JsonObject::class.java,
                 result = {
                     logd(javaClass.simpleName, it.toString())
                     view.reviewSkipped()
                 },
                error = {
                    view.errorSkippingReview(it)
                })
    }

}
