/*
 * Shows pass ratecards in a RecyclerView, one row per Ratecard, with ListAdapter diffing each
 * submitted list. Binding shows or hides each row's views depending on whether the matching
 * Ratecard field is null. Each row's button hands its Ratecard to listener, and isRecommendedPlan
 * overrides the per-item recommended badge.
 */
package com.talrolio.fitternity.adapters.passes

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.Ratecard
import kotlinx.android.synthetic.main.pass_ratecard_child_item_layout.view.*

class PassesRatecardsItemListAdapter : ListAdapter<Ratecard, PassesRatecardsItemListAdapter.VHolder>(MDiffUtils()) {

    // The default ignores clicks. The property is read at click time, so assigning it later also
    // affects rows already bound.
    var listener: (Ratecard) -> Unit = {}
    // When true, the Recommended badge is hidden on every row. Changing it does not rebind rows,
    // so set it before items are submitted.
    var isRecommendedPlan: Boolean = false

    class MDiffUtils : DiffUtil.ItemCallback<Ratecard>() {
        /**
         * Rows match only when the whole Ratecard is equal.
         */
        override fun areItemsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean = newItem == oldItem

        /**
         * A matched row counts as unchanged when passId is the same, so it is not rebound.
         */
        override fun areContentsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean = newItem.passId == oldItem.passId
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row itself.
         */
        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pass_ratecard_child_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { item ->
            item.header?.let {
                // Every field sets visibility in both branches, so a recycled row never shows a
                // view left over from its previous item.
                holder.itemView.passRCItemTitleTV.setText(it)
                holder.itemView.passRCItemTitleTV.visible()
            } ?: run {
                holder.itemView.passRCItemTitleTV.gone()
            }
            item.oldPrice?.let {
                holder.itemView.passRCItemStrikePriceTV.text = it
                // Assigning replaces all of the view's other paint flags with just strikethrough.
                holder.itemView.passRCItemStrikePriceTV.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.itemView.passRCItemStrikePriceTV.visible()
            } ?: run {
                holder.itemView.passRCItemStrikePriceTV.gone()
            }
            item.price?.let {
                holder.itemView.passRCItemPriceTV.setText(it)
                holder.itemView.passRCItemPriceTV.visible()
            } ?: run {
                holder.itemView.passRCItemPriceTV.gone()
            }
            item.descriptionText?.let {
                holder.itemView.passRCDescTV.setText(it)
                holder.itemView.passRCDescTV.visible()
            } ?: run {
                holder.itemView.passRCDescTV.gone()
            }
            item.offerTag?.let {
                holder.itemView.passRCOfferTagTV.setText(it)
                // The text goes into the tag view, but visibility is switched on its container.
                holder.itemView.passRCOfferTagCV.visible()
            } ?: run {
                holder.itemView.passRCOfferTagCV.gone()
            }
            if (isRecommendedPlan){
                holder.itemView.passRCRecommendedTV.gone()
            }else{
                item.recommended?.let {
                    if (it) {
                        holder.itemView.passRCRecommendedTV.setText("Recommended")
                        holder.itemView.passRCRecommendedTV.visible()
                    } else {
                        holder.itemView.passRCRecommendedTV.gone()
                    }
                } ?: run {
                    // A null recommended is treated like false.
                    holder.itemView.passRCRecommendedTV.gone()
                }
            }

            // Each bind replaces the previous click listener, so a click reports this row's
            // current item.
            holder.itemView.passTabGetStartedBottomBtn.setOnClickListener {
                listener.invoke(item)
            }
        }
    }
}
