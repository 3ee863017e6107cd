/*
 * Drives the reaction-review screen over NetHelper: loadData fetches a ReactionReviewMain from a
 * caller-supplied URL, postReview sends the review to the add-review endpoint, and skipReview
 * calls a caller-supplied URL. Only loadData shows and hides the loading state; post and skip
 * results are read from the status and message fields of a raw JsonObject.
 */
package com.talrolio.fitternity.presenter.review

import android.content.Context
import com.talrolio.fitternity.models.review.PostReactionReview
import com.talrolio.fitternity.models.review.ReactionReviewMain
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.google.gson.JsonObject

class UserReactionReviewPresenter(
        private val view: UserReactionReviewContract.View,
        private val context: Context
) : UserReactionReviewContract.Presenter {

    private val netHelper = NetHelper(context)

    override fun loadData(url: String) {
        view.showLoading()
        // Both outcomes hide the loading state before reporting; on failure the error itself is
        // dropped and showError gets null.
        netHelper.get(
                url,
                ReactionReviewMain::class.java,
                result = {
                    view.hideLoading()
                    view.showData(it)
                },
                error = {
                    view.hideLoading()
                    view.showError(null)
                })
    }

    override fun postReview(request: PostReactionReview) {
        val url = Constants.ROOT + "/customer/addreview"
        // The view hears back only when the response has a status field: 200 means success, and
        // any other status reports failure only if a non-empty message is present, otherwise no
        // callback runs. A request error reports failure with a null message.
        netHelper.post(url,
                request,
                JsonObject::class.java,
                result = {
                    if (it.get("status") != null) {
                        if (it.get("status").asInt == 200) {
                            view.onPostReviewSuccess(it)
                        } else {
                            if (it.get("message") != null) {
                                if (it.get("message").asString.isNotEmpty()) {
                                    view.onPostReviewFailure(it.get("message").asString)
                                }
                            }
                        }
                    }
                },
                error = {
                    view.onPostReviewFailure(null)
                })
    }

    override fun skipReview(url: String) {
        // Success needs a status field equal to 200; any other response, or a request error, calls
        // onSkipReviewFailed.
        netHelper.get(url,
                JsonObject::class.java,
                result = {
                    if (it.has("status") && it.get("status") != null && it.get("status").asInt == 200)
                        view.onSkipReviewSuccess()
                    else
                        view.onSkipReviewFailed()
                },
                error = {
                    view.onSkipReviewFailed()
                })
    }

}
