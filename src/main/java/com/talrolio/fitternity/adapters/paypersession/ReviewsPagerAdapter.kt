/*
 * Pages through service reviews, one card per ReviewsItem showing rating, reviewer, date and text.
 * After the text is laid out, a posted check reads the ellipsis count of the last line. It shows
 * the more-reviews row only when the text was cut off. Tapping the main content passes the entry
 * to listener. Pages are attached in instantiateItem and detached in destroyItem, with the view
 * itself as the page key.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.servicepage.ReviewsItem
import com.talrolio.fitternity.utils.Utilities

class ReviewsPagerAdapter(private val mContext: Context) : PagerAdapter() {

    var data = ArrayList<ReviewsItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var listener: (data:ReviewsItem) -> Unit = {}

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.service_page_review_pager_item, collection, false) as ViewGroup
        val review = layout.findViewById<TextView>(R.id.review)
        val moreReviews = layout.findViewById<LinearLayout>(R.id.moreReviews)
        val leftDivider = layout.findViewById<View>(R.id.leftDivider)
        val reviewer = layout.findViewById<TextView>(R.id.reviewer)
        val reviewedDate = layout.findViewById<TextView>(R.id.reviewedDate)
        val mainReviewContent = layout.findViewById<View>(R.id.mainReviewContent)
        val rating = layout.findViewById<TextView>(R.id.rating)
        // The first page has no left divider, so dividers appear only between neighbouring pages.
        if (position == 0) {
            leftDivider.visibility = View.GONE
        } else {
            leftDivider.visibility = View.VISIBLE
        }

        // A missing rating gives null, which is passed on to Utilities.setRating as is.
        val userRating = data[position].rating?.toDouble()
        Utilities.setRating(rating, userRating)

        reviewer.text = data[position].reviewer
        reviewedDate.text = data[position].postedOn
        review.text = data[position].description
        // Line layout exists only after the view is measured, so the check runs later on the
        // view's queue. If the layout is still null, moreReviews keeps its inflated visibility.
        review.post {
            var isEllipsized = false
            val layout = review.layout
            if (layout != null) {
                val lines = layout.lineCount
                if (lines > 0) {
                    // Only the last line is checked, because end truncation places the ellipsis on
                    // the last visible line.
                    val ellipsisCount = layout.getEllipsisCount(lines - 1)
                    if (ellipsisCount > 0) {
                        isEllipsized = true
                        moreReviews.visibility = View.VISIBLE
                        Log.d(javaClass.simpleName, "Text is ellipsized")
                    }
                }
                if (!isEllipsized) {
                    moreReviews.visibility = View.GONE
                }
            }
        }
        mainReviewContent.setOnClickListener {
            // The entry is read at tap time, so it reflects whatever data holds at this index
            // then.
            listener(data[position])
        }
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
