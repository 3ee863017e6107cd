/*
 * Renders a service page's reviews section from a Reviews value: an empty list shows a
 * first-review prompt, otherwise a paged carousel of reviews with optional write and read-all
 * links. reviewUrl only decides whether the write links are shown and is read when review is
 * assigned, so it must be set first. finderId and finderName are read only when read-all is
 * tapped. Write and review taps go to the two listener properties, which are read at tap time.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.adapters.paypersession.ReviewsPagerAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.Reviews
import com.talrolio.fitternity.models.payPerSession.servicepage.ReviewsItem
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.service_page_review_layout.view.*

class ServicePageReviewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var reviewUrl: String? = null
    var finderId: String? = null
    var finderName: String? = null

    // Created on first use and then reused for every later review assignment.
    private val reviewsAdapter by lazy {
        ReviewsPagerAdapter(context)
    }

    var review: Reviews? = null
        set(value) {
            field = value
            value?.run {
                // Both buttons are wired before the empty check, so either branch forwards taps to
                // writeReviewListener.
                writeReview.setOnClickListener {
                    writeReviewListener.invoke()
                }

                writeFirstReview.setOnClickListener {
                    writeReviewListener.invoke()
                }
                if (value.reviews.isEmpty()) {
                    featuredReviews.gone()
                    reviewUrl?.run {
                        firstReviewLayout.visible()
                    } ?: kotlin.run {
                        firstReviewLayout.gone()
                    }

                    // Because run is inline, this return leaves the setter and skips the carousel
                    // setup.
                    return
                }

                firstReviewLayout.gone()
                featuredReviews.visible()
                reviewUrl?.run {
                    writeReview.visible()
                } ?: kotlin.run {
                    writeReview.gone()
                }

                // The "read all" link is hidden only for a known count of one review or fewer
                if (value.count != null && value.count!! <= 1) {
                    showAllReviews.gone()
                } else {
                    showAllReviews.text = if (value.count != null) "Read all " + value.count + " reviews" else "Read all reviews"
                    showAllReviews.visible()
                    showAllReviews.setOnClickListener {

                        // Without finderId there is no listing endpoint to build, so the tap does
                        // nothing.
                        if (finderId == null) return@setOnClickListener

                        val intent = Intent(context, AccountHolderActivity::class.java)
                        intent.putExtra("FRAGMENT_NAME", 4)
                        intent.putExtra("ENDPOINT", "/reviewlisting/" + finderId)
                        finderName?.run {
                            intent.putExtra("TITLE", finderName)
                        }
                        context.startActivity(intent)
                    }
                }


                reviewsPager.adapter = reviewsAdapter
                reviewsAdapter.data = value.reviews as ArrayList<ReviewsItem>
                // A single review gets no side padding and no page shift; with more reviews the
                // pager gets 55 dp of side padding so neighbouring pages peek in.
                setReviewPagerWithItem(reviewsAdapter.data.size == 1)
                // Routed through invokeReviewClick, so a later reassignment of reviewClickListener
                // still takes effect.
                reviewsAdapter.listener = ::invokeReviewClick
            } ?: kotlin.run {
                // A null review only shows the first-review prompt; when there is no reviewUrl the
                // views are left as they were.
                reviewUrl?.run {
                    firstReviewLayout.visible()
                }
            }
        }

    var reviewClickListener: (ReviewsItem) -> Unit = { _ -> }

    var writeReviewListener: () -> Unit = { }

    private fun setReviewPagerWithItem(hasOnePagerElement: Boolean = false) {
        val offset = Utilities.convertDip2Pixels(context, if (hasOnePagerElement) 0 else 55)
        // Two pages on either side stay attached, and turning clipToPadding off lets them draw
        // inside the padding.
        reviewsPager.offscreenPageLimit = 2
        reviewsPager.setPadding(offset, 0, offset, 0)
        reviewsPager.clipToPadding = false
        reviewsPager.pageMargin = Utilities.convertDip2Pixels(context, 1)
        reviewsPager.setPageTransformer(false, ViewPager.PageTransformer { page, position ->
            if (hasOnePagerElement) {
                page.translationX = 0f
                return@PageTransformer
            }
            // While the first item is current, every page is shifted left by the padding, and
            // while the last item is current, every page is shifted right by it. This keeps the
            // edge items flush with the pager edge, while middle items stay centred.
            if (reviewsPager.currentItem == 0) {
                val pos = -offset + Utilities.convertDip2Pixels(context, 0)
                page.translationX = pos.toFloat()
            } else if (reviewsPager.currentItem == reviewsAdapter.count - 1) {
                val pos = offset - Utilities.convertDip2Pixels(context, 0)
                page.translationX = pos.toFloat()
            } else {
                page.translationX = 0f
            }
        })
    }

    private fun invokeReviewClick(item: ReviewsItem) {
        reviewClickListener.invoke(item)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.service_page_review_layout, this)
    }
}
