/*
 * Renders ratecard entries as cards, each with an optional header, retail price, price, remark,
 * duration and info text, and gives recommended entries a tag plus different card stroke and
 * buy-button colours. Lists handed to ListAdapter are diffed with MDiffUtilCallback: entries with
 * equal ratecardId count as the same row, and a row is rebound only when the two objects compare
 * unequal. Tapping a card's buy button passes that card's data to listener, which callers assign
 * after construction.
 */
package com.talrolio.fitternity.ui.fitternitylive

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardData
import kotlinx.android.synthetic.main.fittv_ratecard_item_layout.view.*

class VodRatecardListAdapter : ListAdapter<FLiveRatecardData,
        VodRatecardListAdapter.RatecardHolder>(MDiffUtilCallback()) {

    // Receives the tapped entry when a buy button is pressed; the default does nothing, so clicks
    // have no effect until a caller assigns it.
    var listener: (FLiveRatecardData) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatecardHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view is inflated without attaching to parent because RecyclerView attaches item
        // views itself.
        return RatecardHolder(
                layoutInflater.inflate(R.layout.fittv_ratecard_item_layout,
                        parent, false))
    }

    override fun onBindViewHolder(holder: RatecardHolder, position: Int) {
        // Row views are recycled, so each optional field either fills its view and shows it or
        // hides it; for example an entry with a null price hides priceTV even if the previous
        // entry bound to this holder showed one.
        getItem(position)?.let { itemData ->
            itemData.text?.let {
                holder.itemView.headerTV.visible()
                holder.itemView.headerTV.text = it
            } ?: holder.itemView.headerTV.gone()

            itemData.maxRetailPrice?.let {
                holder.itemView.priceWithStrikeTV.visible()
                // Prices get the rupee sign and a space in front, so a maxRetailPrice of 499 shows
                // as "₹ 499".
                holder.itemView.priceWithStrikeTV.text = "₹ $it"
            } ?: holder.itemView.priceWithStrikeTV.gone()

            itemData.price?.let {
                holder.itemView.priceTV.visible()
                holder.itemView.priceTV.text = "₹ $it"
            } ?: holder.itemView.priceTV.gone()

            itemData.remark?.let {
                // ifBlank maps empty or whitespace-only text to null, so such text is never
                // written to the view.
                it.text?.ifBlank { null }?.let { text ->
                    holder.itemView.remarkTextTV.visible()
                    holder.itemView.remarkTextTV.text = text
                }
            } ?: holder.itemView.remarkTextTV.gone()

            itemData.info1?.let {
                it.text?.ifBlank { null }?.let { text ->
                    holder.itemView.durationTextTV.visible()
                    holder.itemView.durationTextTV.text = text
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; catching it lets the rest of the bind run, and the view keeps
                    // whatever colour it already had.
                    itemData.info1?.textColor?.ifBlank { null }?.let { textColor ->
                        try {
                            holder.itemView.durationTextTV.setTextColor(Color.parseColor(textColor))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } ?: holder.itemView.durationTextTV.gone()

            itemData.info?.let {
                it.text?.ifBlank { null }?.let { text ->
                    holder.itemView.infoTextTV.visible()
                    holder.itemView.infoTextTV.text = text
                }
            } ?: holder.itemView.infoTextTV.gone()

            // The highlighted style needs recommended to be true and recommendedText to be
            // non-blank; false, null or blank text all fall back to the plain style with the tag
            // hidden.
            itemData.recommended?.takeIf { it }?.let {
                itemData.recommendedText?.ifBlank { null }?.let { text ->
                    holder.itemView.bestValueTagTV.visible()
                    holder.itemView.bestValueTagTV.text = text
                    try {
                        holder.itemView.subVirtualPassMainLayout.strokeColor = Color.parseColor("#ffab00")
                        holder.itemView.buyButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ffab00"))
                        holder.itemView.buyButton.setTextColor(Color.WHITE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } ?: run {
                    // The plain style is set explicitly so a recycled row that was highlighted
                    // before does not keep the tag and colours.
                    holder.itemView.bestValueTagTV.gone()
                    try {
                        holder.itemView.subVirtualPassMainLayout.strokeColor = Color.parseColor("#d5d5d5")
                        holder.itemView.buyButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                        holder.itemView.buyButton.setTextColor(Color.parseColor("#ffab00"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } ?: run {
                holder.itemView.bestValueTagTV.gone()
                try {
                    holder.itemView.subVirtualPassMainLayout.strokeColor = Color.parseColor("#d5d5d5")
                    holder.itemView.buyButton.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    holder.itemView.buyButton.setTextColor(Color.parseColor("#ffab00"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Setting the listener on every bind replaces any listener left from an earlier bind of
        // this recycled view.
        holder.itemView.buyButton.setOnClickListener {
            listener.invoke(getItem(position))
        }
    }

    class MDiffUtilCallback : DiffUtil.ItemCallback<FLiveRatecardData>() {
        /**
         * Matching on ratecardId lets DiffUtil treat a changed ratecard as an update of the same
         * row rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: FLiveRatecardData,
                                     newItem: FLiveRatecardData): Boolean =
                oldItem.ratecardId == newItem.ratecardId

        /**
         * Relies on FLiveRatecardData's equals, so any difference it reports causes the row to be
         * rebound.
         */
        override fun areContentsTheSame(oldItem: FLiveRatecardData,
                                        newItem: FLiveRatecardData): Boolean =
                oldItem == newItem
    }

    // Holds no view references; onBindViewHolder looks views up through synthetic properties on
    // itemView.
    class RatecardHolder(view: View) : RecyclerView.ViewHolder(view)
}
