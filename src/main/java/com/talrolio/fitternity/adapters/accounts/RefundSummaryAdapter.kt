/*
 * Shows refund summary rows in a RecyclerView from a list submitted to the ListAdapter, with
 * DiffUtil working out which rows changed. Each row has two texts, filled from an item's field and
 * value and hidden when that part is null. The last row also shows a divider and turns both texts
 * orange. Other rows restore the colour the holder saved when it was inflated.
 */
package com.talrolio.fitternity.adapters.accounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.vendor.RefundSummary

class RefundSummaryAdapter: ListAdapter<RefundSummary, RefundSummaryAdapter.VHolder>(MDiffUtils()) {

    /**
     * Set on every onCreateViewHolder call and read in onBindViewHolder to resolve the orange
     * colour, so it is always assigned before any bind runs.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.refund_summary_list_item, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // A null field hides the first text rather than leaving a recycled row's old text
            // showing; value is handled the same way for the second text.
            it.field?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText1).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText1).visible()
            } ?: run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText1).gone()
            }
            it.value?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText2).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText2).visible()
            } ?: run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText2).gone()
            }
            // The last row alone shows the divider and turns both texts orange; every other row
            // hides the divider and gives both texts back their own colour, as a recycled view may
            // have been the last row.
            if (position == itemCount - 1) {
                holder.itemView.findViewById<View>(R.id.divider).visible()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText1)
                        .setTextColor(ContextCompat.getColor(context, R.color.mat_orange))
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText2)
                        .setTextColor(ContextCompat.getColor(context, R.color.mat_orange))
            } else {
                holder.itemView.findViewById<View>(R.id.divider).gone()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText1).setTextColor(holder.textColors)
                holder.itemView.findViewById<RalewayMediumNew>(R.id.refundSummaryText2).setTextColor(holder.textColors)
            }
        }
    }

    /**
     * Looks up the first text once at creation to save its inflated colours, before any bind can
     * set them to orange.
     */
    class VHolder(view: View): RecyclerView.ViewHolder(view) {
        // The texts' colour as inflated, the same for both.
        val textColors = view.findViewById<RalewayMediumNew>(R.id.refundSummaryText1).textColors
    }

    class MDiffUtils: DiffUtil.ItemCallback<RefundSummary>() {
        /**
         * Two rows count as the same item only when the whole RefundSummary values are equal.
         */
        override fun areItemsTheSame(oldItem: RefundSummary, newItem: RefundSummary): Boolean {
            return oldItem == newItem
        }

        /**
         * Compares only field, so a change in value alone does not count as a content change.
         */
        override fun areContentsTheSame(oldItem: RefundSummary, newItem: RefundSummary): Boolean {
            return oldItem.field == newItem.field
        }

    }
}
