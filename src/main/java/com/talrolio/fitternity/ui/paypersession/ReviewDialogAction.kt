/*
 * Shows a bottom-sheet dialog with one review's text, reviewer, date and rating when invoked with
 * a ReviewsItem, then records a ServicePage review click through the owner fragment's
 * pushCleverTap. The dialog is built from the review layout's context, while inflation and the
 * event push use the owner's activity, so the fragment must be attached when the action runs.
 */
package com.talrolio.fitternity.ui.paypersession

import android.view.LayoutInflater
import android.widget.TextView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.custom.ServicePageReviewLayout
import com.talrolio.fitternity.models.payPerSession.servicepage.ReviewsItem
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utilities
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReviewDialogAction(
    private val layout: ServicePageReviewLayout,
    private val owner: FLiveServicePageFragment
) : (ReviewsItem) -> Unit {
    override fun invoke(it: ReviewsItem) {
        val dialog = BottomSheetDialog(layout.context)
        // Inflated with a null parent, so the content view gets no parent layout params before the
        // dialog takes it.
        val view = LayoutInflater.from(owner.activity).inflate(R.layout.service_page_review_dialog_item, null)
        val reviewDialogContent: TextView = view.findViewById(R.id.review)
        val reviewDialogReviewer: TextView = view.findViewById(R.id.reviewer)
        val reviewDialogReviewDate: TextView = view.findViewById(R.id.reviewedDate)
        val reviewRating: TextView = view.findViewById(R.id.reviewRating)
        reviewDialogReviewer.text = it.reviewer
        reviewDialogReviewDate.text = it.postedOn
        reviewDialogContent.text = it.description
        Utilities.setRating(reviewRating, it.rating)
        dialog.setContentView(view)
        dialog.show()

        val model = CleverTapObjectModel.cleverTap()
        model.eventSource = "ServicePage"
        model.eventType = "Click"
        model.eventInit = "reviews"
        model.workout_type = owner.sessiontype
        // The event id is the review layout's view id as text, not an id from the review itself.
        model.id = layout.id.toString()
        // Each value left null on the owner is skipped, so the model keeps whatever it already
        // held for that field.
        owner.data?.service?.title?.let { title -> model.service_name = title }
        owner.serviceSlug?.let { slug -> model.service_slug = slug }
        owner.date?.let { date -> model.date = date }
        owner.finderSlug?.let { slug -> model.vendor_slug = slug }
        owner.pushCleverTap("ServicePage", model, owner.activity!!)
    }
}
