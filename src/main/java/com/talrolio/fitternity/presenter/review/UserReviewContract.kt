/*
 * Declares the review screen contract: the presenter loads reviews and adds or skips a review, and
 * the view has one result callback and one error callback for each of those three operations.
 */
package com.talrolio.fitternity.presenter.review

import com.talrolio.fitternity.models.AddReviewModelOutput
import com.talrolio.fitternity.models.review.ReviewsResponse
import com.talrolio.fitternity.models.review.input.ReviewInput

interface UserReviewContract {

    interface Presenter {
        fun load(url: String)
        fun addReview(input : ReviewInput)
        fun skipReview(url: String)
    }

    interface View {
        fun showLoading()
        fun showData(data: ReviewsResponse)
        fun error(error : Throwable)
        fun reviewAdded(data: AddReviewModelOutput)
        fun reviewSkipped()
        fun errorAddingReview(error: Throwable)
        fun errorSkippingReview(error: Throwable)
    }
}
