package com.talrolio.fitternity.ui.dashboard

/**
 * Launches the Play in-app review flow for a review info object handed to it, with the dashboard
 * fragment's activity as host.
 */
internal class ReviewInfoHandler : (com.google.android.play.core.review.ReviewInfo) -> Unit {
    val manager: com.google.android.play.core.review.ReviewManager
    val fragment: DashboardParentFragment
    constructor( manager: com.google.android.play.core.review.ReviewManager,  fragment: com.talrolio.fitternity.ui.dashboard.DashboardParentFragment) : super() {
        this.manager = manager;
        this.fragment = fragment;
    }
    override fun invoke( reviewInfo: com.google.android.play.core.review.ReviewInfo) {
        // The fragment must be attached to an activity, or the !! throws.
        var flow = manager.launchReviewFlow(fragment.getActivity()!!, reviewInfo);
        flow.addOnCompleteListener(::onReviewFlowComplete);
    }
    private fun onReviewFlowComplete( task: com.google.android.play.core.tasks.Task<Void?>) {
    }
}
