/*
 * Shows product chips as clickable cards in a RecyclerView, fed through ListAdapter's submitList
 * and diffed with MDiffUtils. Each bind sets the icon from the chip's image and the title from its
 * text. It removes the card stroke when isOfferings is false and routes taps to listener.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.home.ProductChips
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class DashboardOfferingsAdapter : ListAdapter<ProductChips, DashboardOfferingsAdapter.VHolder>(
    MDiffUtils()
) {
    private lateinit var context: Context

    // When false, the card stroke is removed
    var isOfferings: Boolean = false


    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_product_options_list_item, parent, false)
        return VHolder(view)
    }

    /**
     * Defaults to a no-op. When assigned, it receives the chip at the tapped card's current
     * position.
     */
    var listener: ((model: ProductChips) -> Unit) = {}

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let {
            if (!isOfferings) {
                holder.itemView.findViewById<MaterialCardView>(R.id.dashOfferingItemMainLayout).strokeWidth =0
            }
            // A null image or text clears the recycled view's previous value.
            holder.itemView.findViewById<SimpleDraweeView>(R.id.dashOfferingItemIconIV)
                .setImageURI(it.image)
            holder.itemView.findViewById<RalewayMediumNew>(R.id.dashOfferingItemTitleTV).text =
                it.text
            holder.itemView
                .setOnClickListener {
                    // The click reads the item at the holder's current position.
                    val pos = holder.adapterPosition
                    // adapterPosition is NO_POSITION while the holder is not tied to an item, for
                    // example during a pending removal, so such taps are dropped.
                    if (pos != RecyclerView.NO_POSITION) listener(getItem(pos))
                }
            holder.itemView.setOnClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener(getItem(pos))
            }
        }
    }


    /**
     * Items match only when fully equal, and their contents are then compared by text alone.
     */
    class MDiffUtils : DiffUtil.ItemCallback<ProductChips>() {
        override fun areItemsTheSame(oldItem: ProductChips, newItem: ProductChips): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: ProductChips, newItem: ProductChips): Boolean {
            return newItem.text == oldItem.text
        }
    }
}
