/*
 * Binds a list of amenity models into rows with an icon and a title, using a ListAdapter whose
 * MDiffUtils decides which rows change when a new list is submitted. onCreateViewHolder inflates
 * each row and saves the parent's context. onBindViewHolder later passes that context to Glide, so
 * binding relies on a holder having been created first. A null icon or title calls gone() on its
 * view instead of filling it.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPAmenitiesPrimartModel
import kotlinx.android.synthetic.main.cult_vp_amenities_primary_item_layout.view.*

class CultVpAmenitiesAdapter :
    ListAdapter<CultVPAmenitiesPrimartModel, CultVpAmenitiesAdapter.VHolder>(MDiffUtils()) {

    // Set only in onCreateViewHolder and read by Glide in onBindViewHolder, so it must not be
    // touched before the first holder exists.
    private lateinit var context: Context

    class MDiffUtils : DiffUtil.ItemCallback<CultVPAmenitiesPrimartModel>() {
        override fun areItemsTheSame(
            oldItem: CultVPAmenitiesPrimartModel,
            newItem: CultVPAmenitiesPrimartModel
        ) = newItem == oldItem

        /**
         * DiffUtil only calls this for pairs that areItemsTheSame matched with ==; title is the
         * only field compared here.
         */
        override fun areContentsTheSame(
            oldItem: CultVPAmenitiesPrimartModel,
            newItem: CultVPAmenitiesPrimartModel
        ) = newItem.title == oldItem.title
    }

    class VHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {

        context = parent.context

        val layout = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.cult_vp_amenities_primary_item_layout, parent, false)

        return VHolder(layout)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        val item = getItem(position)

        // Icon and title are checked separately, so a row can show just one of them.
        item?.let { it ->

            it.icon?.let { icon ->

                Glide.with(context)
                    .load(icon)
                    .into(holder.itemView.cultVpAmenitiesPrimaryItemIV)

                holder.itemView.cultVpAmenitiesPrimaryItemIV.visible()
            } ?: holder.itemView.cultVpAmenitiesPrimaryItemIV.gone()

            it.title?.let {

                holder.itemView.cultVpAmenitiesPrimaryItemTV.text = it
                holder.itemView.cultVpAmenitiesPrimaryItemTV.visible()
            } ?: holder.itemView.cultVpAmenitiesPrimaryItemTV.gone()
        }
    }
}
