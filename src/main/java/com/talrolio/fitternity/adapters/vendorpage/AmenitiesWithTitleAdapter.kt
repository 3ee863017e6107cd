/*
 * Renders amenity groups, each row an optional title and an optional nested vertical list of
 * amenities shown by its own CultVpAmenitiesAdapter. A divider appears under every row except the
 * last. Rows arrive through submitList and are diffed with MDiffUtils.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.vendor.AmenitiesWIthTitleModel

class AmenitiesWithTitleAdapter : ListAdapter<AmenitiesWIthTitleModel,AmenitiesWithTitleAdapter.VHolder>(MDiffUtils()) {

    /**
     * Captured from the parent in onCreateViewHolder and reused in onBindViewHolder for the nested
     * layout manager.
     */
    private lateinit var context: Context
    class VHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context

        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.amenities_title_with_list_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: VHolder,
        position: Int
    ) {

        getItem(position)?.also { model ->

            holder.itemView.findViewById<RobotoMedium>(R.id.amenitiesListTitleTV).gone()
            model.title?.also {
                holder.itemView.findViewById<RobotoMedium>(R.id.amenitiesListTitleTV).text = it
                holder.itemView.findViewById<RobotoMedium>(R.id.amenitiesListTitleTV).visible()
            }

            holder.itemView.findViewById<RecyclerView>(R.id.amenitiesListRV).gone()
            model.data?.also { data ->

                holder.itemView.findViewById<RecyclerView>(R.id.amenitiesListRV).layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)

                // A new inner adapter is made on each bind, so the nested list starts empty rather
                // than diffing against the previous group's items.
                val amenitiesAdapter = CultVpAmenitiesAdapter()
                holder.itemView.findViewById<RecyclerView>(R.id.amenitiesListRV).adapter = amenitiesAdapter
                amenitiesAdapter.submitList(data)
                holder.itemView.findViewById<RecyclerView>(R.id.amenitiesListRV).visible()
            }

            holder.itemView.findViewById<View>(R.id.divider).visible()
            // Example: with 3 groups, positions 0 and 1 show the divider and position 2 hides it.
            if (position == itemCount - 1) {
                holder.itemView.findViewById<View>(R.id.divider).gone()
            }
        }
    }



    class MDiffUtils : DiffUtil.ItemCallback<AmenitiesWIthTitleModel>() {
        override fun areItemsTheSame(
            oldItem: AmenitiesWIthTitleModel,
            newItem: AmenitiesWIthTitleModel
        ): Boolean {
            // Items are matched by equals, so a group whose equals result changes counts as
            // removed and reinserted. areContentsTheSame then only sees pairs that are already
            // equal.
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: AmenitiesWIthTitleModel,
            newItem: AmenitiesWIthTitleModel
        ): Boolean {
            return newItem == oldItem
        }
    }
}
