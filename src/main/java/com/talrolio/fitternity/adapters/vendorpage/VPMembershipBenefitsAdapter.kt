/*
 * Lists membership benefits as rows, each with an optional icon and optional text. Each bind loads
 * the icon through Glide, using the context stored in onCreateViewHolder, or hides the icon view
 * when the item has no icon, and it handles the text the same way. When textColor is set, it is
 * parsed and applied to the text of every row as that row is bound.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.graphics.Color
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
import com.talrolio.fitternity.models.vendor.VPMembershipBenefitsListModel
import kotlinx.android.synthetic.main.vp_benefits_list_item_layout.view.*

class VPMembershipBenefitsAdapter : ListAdapter<VPMembershipBenefitsListModel, VPMembershipBenefitsAdapter.VHolder>(
        MDiffUtils()
) {

    private lateinit var context: Context
    // Color string handed to Color.parseColor, such as "#RRGGBB"; a string it cannot parse throws
    // IllegalArgumentException during binding. Null leaves the text color untouched.
    var textColor: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        // Stored for the Glide call in onBindViewHolder, which runs only once a holder has been
        // created.
        context = parent.context
        return VHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.vp_benefits_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // When the item has no icon, the icon view is hidden so a reused row doesn't keep an
            // earlier item's icon.
            it.icon?.let { i ->
                Glide.with(context).load(i).into(holder.itemView.vpMemBenefitsItemIconIV)
                holder.itemView.vpMemBenefitsItemIconIV.visible()
            }?:let {
                holder.itemView.vpMemBenefitsItemIconIV.gone()
            }

            // The same show-or-hide handling is applied to the text view.
            it.text?.let {e ->
                holder.itemView.vpMemBenefitsitemTextTV.text = e
                holder.itemView.vpMemBenefitsitemTextTV.visible()
            }?:let {
                holder.itemView.vpMemBenefitsitemTextTV.gone()
            }

            textColor?.let { s ->
                holder.itemView.vpMemBenefitsitemTextTV.setTextColor(Color.parseColor(s))
            }
        }

    }


    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<VPMembershipBenefitsListModel>() {
        /**
         * Items match on full equality, while contents match on text alone.
         */
        override fun areItemsTheSame(oldItem: VPMembershipBenefitsListModel, newItem: VPMembershipBenefitsListModel): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: VPMembershipBenefitsListModel, newItem: VPMembershipBenefitsListModel): Boolean {
            return newItem.text == oldItem.text
        }
    }
}
