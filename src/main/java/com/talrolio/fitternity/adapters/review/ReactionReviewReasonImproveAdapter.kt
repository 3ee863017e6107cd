/*
 * Lists review reasons as checkbox rows. Each checkbox is tinted with reactionColor, and the
 * adapter keeps its own set of ticked reasons. Items come in through ListAdapter's submitList and
 * are compared with MDiffUtils. Tapping a checkbox updates the set and, for reasons that have both
 * text and type, passes the reason to selectedReasonListener.
 */
package com.talrolio.fitternity.adapters.review

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.review.ReactionReviewResonData
import com.talrolio.fitternity.utils.Utils

class ReactionReviewReasonImproveAdapter() : ListAdapter<ReactionReviewResonData, ReactionReviewReasonImproveAdapter.VHolder>(MDiffUtils()) {
    /**
     * Set from the parent in onCreateViewHolder. onBindViewHolder depends on it, which works
     * because a holder is always created before it is bound.
     */
    private lateinit var context: Context
    var selectedReasonListener: (ReactionReviewResonData) -> Unit = {}
    var checkListener: (Boolean) -> Unit = {}
    /**
     * A color resource id resolved with ContextCompat.getColor at bind time. It must be non-null
     * before any row binds, or the !! throws.
     */
    var reactionColor: Int?=null

    var isBadReview: Boolean?=null

    /**
     * Holds the ticked reasons, matched by the item's equals and hashCode. Every bind restores the
     * checkbox from this set, so a recycled row doesn't keep another reason's tick.
     */
    private val checkedItems = mutableSetOf<ReactionReviewResonData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.reaction_review_reason__list_item, parent, false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { item ->
            item.text?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.reviewReasonsTV).text=it
                // The checkbox shows no label of its own; the reason text is in the separate text
                // view.
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.reactionReviewReasonCB).text = ""
            }
            Utils.setCheckBoxColor(holder.itemView.findViewById<AppCompatCheckBox>(R.id.reactionReviewReasonCB),ContextCompat.getColor(context, reactionColor!!),ContextCompat.getColor(context, reactionColor!!))
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.reactionReviewReasonCB).isChecked = checkedItems.contains(item)
            holder.itemView.findViewById<AppCompatCheckBox>(R.id.reactionReviewReasonCB).setOnClickListener {
                // The tap has already toggled the box, so isChecked is its new state. Unticking a
                // reason also calls selectedReasonListener.
                if ((it as AppCompatCheckBox).isChecked) checkedItems.add(item) else checkedItems.remove(item)
                if(item.text!=null&&item.type!=null)
                    selectedReasonListener(item)
            }
        }
    }
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<ReactionReviewResonData>() {
        override fun areItemsTheSame(oldItem: ReactionReviewResonData, newItem: ReactionReviewResonData): Boolean = oldItem==newItem

        override fun areContentsTheSame(oldItem: ReactionReviewResonData, newItem: ReactionReviewResonData): Boolean  = oldItem.id==newItem.id

    }

    fun setCheckboxColor(appCompatCheckBox: AppCompatCheckBox, color: Int) {
        appCompatCheckBox.supportBackgroundTintList = ColorStateList.valueOf(color)
    }

}
