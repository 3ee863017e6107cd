/*
 * Declares the reaction-review screen contract: the presenter loads review data from a given URL
 * and posts or skips a review, and the view gets separate callbacks for each outcome.
 */
package com.talrolio.fitternity.presenter.review

import com.talrolio.fitternity.models.review.PostReactionReview
import com.talrolio.fitternity.models.review.ReactionReviewMain
import com.google.gson.JsonObject

interface UserReactionReviewContract {

    interface Presenter {
        fun loadData(url : String)
        fun postReview(request: PostReactionReview)
        fun skipReview(url: String)
    }

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showData(data: ReactionReviewMain)
        /**
         * Nullable because the presenter passes null when loading fails.
         */
        fun showError(error: String?)

        fun onPostReviewSuccess(data: JsonObject)
        fun onPostReviewFailure(error: String?)
        fun onSkipReviewSuccess()
        fun onSkipReviewFailed()
    }

}
