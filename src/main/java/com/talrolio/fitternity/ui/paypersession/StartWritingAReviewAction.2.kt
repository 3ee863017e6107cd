package com.talrolio.fitternity.ui.paypersession

/**
 * Keeps the fragment reachable for as long as this action is held.
 */
internal class StartWritingAReviewAction(private val fragment: ServicePageFragment) : () -> Unit {
    override fun invoke() = fragment.startWritingAReview()
}
