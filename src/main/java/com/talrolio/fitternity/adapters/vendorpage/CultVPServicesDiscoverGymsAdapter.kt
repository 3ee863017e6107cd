/*
 * Shows "discover" gym cards, each with a cover image, title and location, and reports taps
 * through `listener`. `width` and `height` can override the card size. Items arrive via
 * `submitList`. DiffUtil matches rows with `equals` and compares their contents by `id`. Each
 * optional field hides its view when null. The size overrides mutate the existing layout params in
 * place, so a null value leaves the size from the view's previous state.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CultVPDiscoverData
import com.talrolio.fitternity.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class CultVPServicesDiscoverGymsAdapter: ListAdapter<CultVPDiscoverData, CultVPServicesDiscoverGymsAdapter.VHolder>(MDiffUtils()) {

    class VHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * Invoked with the tapped item; defaults to a no-op.
     */
    var listener: (CultVPDiscoverData) -> Unit = {}

    /**
     * Applied to both the outer layout and the image card; null keeps the current widths.
     */
    var width: Int? = null

    /**
     * Applied only to the image card, not the outer layout.
     */
    var height: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cult_vp_services_discover_gyms_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.apply {
            // These are the views' live params objects, so assigning to them changes the views
            // directly without a separate set call.
            val linearLay = holder.itemView.findViewById<RelativeLayout>(R.id.cultVpDiscoverItemMailLay).layoutParams
            val materialLay = holder.itemView.findViewById<MaterialCardView>(R.id.cultVPDiscoverItemImageCV).layoutParams
            width?.apply {
                materialLay.width = this
                linearLay.width = this
            }
            // Makes the outer layout re-measure with the width just assigned.
            holder.itemView.findViewById<RelativeLayout>(R.id.cultVpDiscoverItemMailLay).requestLayout()
            height?.apply {
                materialLay.height = this
            }
            coverimage?.apply {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.cultVPDiscoverItemIV).setImageURI(this)
                holder.itemView.findViewById<SimpleDraweeView>(R.id.cultVPDiscoverItemIV).visible()
            } ?: run {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.cultVPDiscoverItemIV).gone()
            }
            title?.apply {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVPDiscoverItemTitleTV).text = this
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVPDiscoverItemTitleTV).visible()
            } ?: run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVPDiscoverItemTitleTV).gone()
            }
            location?.apply {
                // The raw location passes through `Utilities.getNameCase` before it is shown.
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVPDiscoverItemLocTV).text = Utilities.getNameCase(this)
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVPDiscoverItemLocTV).visible()
            } ?: run {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVPDiscoverItemLocTV).gone()
            }
            // Set on every bind so a recycled view always reports its current item. `listener` is
            // read at click time, so replacing it later still takes effect.
            holder.itemView.setOnClickListener {
                listener.invoke(this)
            }
        }
    }

    class MDiffUtils: DiffUtil.ItemCallback<CultVPDiscoverData>() {
        /**
         * Two entries count as the same row only when `equals` holds for them.
         */
        override fun areItemsTheSame(oldItem: CultVPDiscoverData, newItem: CultVPDiscoverData) = newItem == oldItem

        /**
         * Rows with the same id are treated as unchanged and are not rebound.
         */
        override fun areContentsTheSame(oldItem: CultVPDiscoverData, newItem: CultVPDiscoverData) = newItem.id == oldItem.id
    }
}
