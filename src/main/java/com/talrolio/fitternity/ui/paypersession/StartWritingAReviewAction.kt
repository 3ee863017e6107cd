/*
 * Wraps the fragment's startWritingAReview as a no-argument function value for use as a callback.
 */
package com.talrolio.fitternity.ui.paypersession

internal class StartWritingAReviewAction(
    private val receiver: FLiveServicePageFragment
) : () -> Unit {
    override fun invoke() {
        receiver.startWritingAReview()
    }
}
