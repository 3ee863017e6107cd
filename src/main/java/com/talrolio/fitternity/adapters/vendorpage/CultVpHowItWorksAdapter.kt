/*
 * Renders step items in one of two row layouts, the how-it-works layout or the access layout,
 * chosen by the isHowItWorks flag. onCreateViewHolder reads the flag to pick which layout to
 * inflate, and onBindViewHolder reads it again to pick which view ids to fill. Both calls must see
 * the same value for a given holder. Diffing matches items with == and compares only text as
 * content.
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
import com.talrolio.fitternity.models.vendor.CultVPHowItWorksData
import kotlinx.android.synthetic.main.cult_vp_access_item_layout.view.*
import kotlinx.android.synthetic.main.cult_vp_how_it_works_item_layout.view.*

class CultVpHowItWorksAdapter :
    ListAdapter<CultVPHowItWorksData, CultVpHowItWorksAdapter.VHolder>(MDiffUtils()) {

    private lateinit var context: Context
    // Set this before the list creates any holders. No view type is declared here, so holders
    // inflated under one value keep that layout when they are reused for later rows.
    var isHowItWorks = true

    class MDiffUtils : DiffUtil.ItemCallback<CultVPHowItWorksData>() {
        override fun areItemsTheSame(oldItem: CultVPHowItWorksData, newItem: CultVPHowItWorksData) =
            newItem == oldItem

        override fun areContentsTheSame(
            oldItem: CultVPHowItWorksData,
            newItem: CultVPHowItWorksData
        ) = newItem.text == oldItem.text
    }

    class VHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        /**
         * Kept for the Glide call in the access branch of onBindViewHolder.
         */
        context = parent.context

        val layout = if (isHowItWorks) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cult_vp_how_it_works_item_layout, parent, false)
        } else {

            LayoutInflater.from(parent.context)
                .inflate(R.layout.cult_vp_access_item_layout, parent, false)
        }

        return VHolder(layout)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        val item = getItem(position)

        item?.let { it ->

            if (isHowItWorks) {
                it.icon?.let {
                    holder.itemView.cultVpHowItWorksIconIV.setImageURI(it)
                    holder.itemView.cultVpHowItWorksIconIV.visible()
                } ?: holder.itemView.cultVpHowItWorksIconIV.gone()

                // Inside this block, it refers to the text, not the item.
                it.text?.let {
                    holder.itemView.cultVpHowItWorksTextTV.text = it
                    holder.itemView.cultVpHowItWorksTextTV.visible()
                } ?: holder.itemView.cultVpHowItWorksTextTV.gone()
            } else {
                // The icon is first set directly with setImageURI, and then Glide also loads it
                // into the same view.
                it.icon?.let {
                    holder.itemView.cultVpAccessIconIV.setImageURI(it)

                    Glide.with(context)
                        .load(it)
                        .into(holder.itemView.cultVpAccessIconIV)

                    holder.itemView.cultVpAccessIconIV.visible()
                } ?: holder.itemView.cultVpAccessIconIV.gone()

                it.text?.let {
                    holder.itemView.cultVpAccessTextTV.text = it
                    holder.itemView.cultVpAccessTextTV.visible()
                } ?: holder.itemView.cultVpAccessTextTV.gone()
            }
        }
    }
}
