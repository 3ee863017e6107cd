/*
 * Shows a review reaction's header and its list of reasons. The view inflates its layout into
 * itself when it is built and fills in the header and list when data is assigned. The data setter
 * passes the reasons to setResonsListData. That method builds a fresh
 * ReactionReviewReasonImproveAdapter, copies isBadReview and reactionColor into it, and routes
 * taps back out through selectedReasonListener along with the data's rating. Those two values are
 * read only while the list is built, so they must be set before data.
 */
package com.talrolio.fitternity.ui.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.review.ReactionReviewReasonImproveAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.review.ReactionReviewData
import com.talrolio.fitternity.models.review.ReactionReviewResonData

class ReactionReviewImproveNReasonSection : LinearLayout{

    /**
     * Replaced on every call to setResonsListData and left uninitialised until a non-empty reason
     * list arrives.
     */
    private lateinit var reactionReviewReasonImproveAdapter: ReactionReviewReasonImproveAdapter
    var data: ReactionReviewData? = null

        set(value) {
            // Assigning null is ignored, so the previous data and the views it filled stay as they
            // were.
            if(value!=null) {
                field = value
                // A null reasonTitle hides the header rather than leaving earlier text on screen.
                value.reasonTitle?.let {
                    findViewById<RalewayMediumNew>(R.id.header).apply {
                        text = it
                        visible()
                    }
                } ?: findViewById<RalewayMediumNew>(R.id.header).gone()


                // A null or empty reasons list skips the rebuild, so any list shown earlier stays
                // in place.
                value.reasons?.let {
                    if (it.isNotEmpty()) {
                        setResonsListData(it)
                    }
                }
            }
        }

    /**
     * Read only when the list is built; while null, the adapter keeps its own default.
     */
    var isBadReview: Boolean? = null

    var reactionColor: Int? = null
    /**
     * Receives the tapped reason and the current data's rating; it does nothing until a caller
     * replaces it.
     */
    var selectedReasonListener : (ReactionReviewResonData,Int) -> Unit ={_,_ ->}

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * Both shorter constructors end here, so the layout is always inflated into this view before
     * any setter can look up its children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.reaction_review_improve_reason_section_layout,this)
    }

    fun setResonsListData(data: List<ReactionReviewResonData>) {
        reactionReviewReasonImproveAdapter = ReactionReviewReasonImproveAdapter()
        isBadReview?.let {
            reactionReviewReasonImproveAdapter.isBadReview = it
        }

        // Taps are dropped while data or its rating is null, so the outer listener only ever fires
        // with a rating.
        reactionReviewReasonImproveAdapter.selectedReasonListener = {
            this@ReactionReviewImproveNReasonSection.data?.rating?.let { rating->
                selectedReasonListener(it,rating)
            }
        }

        findViewById<RecyclerView>(R.id.reactionReviewResonImproveRV).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.reactionReviewResonImproveRV).adapter = reactionReviewReasonImproveAdapter

        // Copied once here, so changing reactionColor later does not reach this adapter until the
        // list is rebuilt.
        reactionReviewReasonImproveAdapter.reactionColor = reactionColor
        reactionReviewReasonImproveAdapter.submitList(data)
    }
}
