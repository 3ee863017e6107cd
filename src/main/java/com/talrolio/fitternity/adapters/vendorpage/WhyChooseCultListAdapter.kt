/*
 * Binds a list of icon-and-text entries into RecyclerView rows built from a single item layout,
 * and MDiffUtils diffs each submitted list. Each bind shows or hides the icon and the title
 * separately, depending on whether the item's field is null.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.WhyChooseCultBlackListData
import kotlinx.android.synthetic.main.why_choose_cult_black_item_layout.view.*

class WhyChooseCultListAdapter : ListAdapter<WhyChooseCultBlackListData, WhyChooseCultListAdapter.VHolder>(
    MDiffUtils()
){
    class VHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.why_choose_cult_black_item_layout,parent,false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { poJo->

            poJo.icon?.let {
                // setImageURI receives the icon value as stored, and visible() follows so that a
                // row hidden by an earlier item shows again.
                holder.itemView.whyCultBlackItemIconIV.setImageURI(it)
                holder.itemView.whyCultBlackItemIconIV.visible()
            }?: kotlin.run {
                holder.itemView.whyCultBlackItemIconIV.gone()
            }
            
            poJo.text?.let {
                // Both branches set visibility, because a recycled row keeps whatever state the
                // last item left.
                holder.itemView.whyCultPassItemTitleTV.setText(it.toHtml())
                holder.itemView.whyCultPassItemTitleTV.visible()
            }?: kotlin.run {
                holder.itemView.whyCultPassItemTitleTV.gone()
            }

        }
    }

    // Items match only when they are equal as whole objects, and the contents of matched items are
    // compared by icon alone.
    class MDiffUtils : DiffUtil.ItemCallback<WhyChooseCultBlackListData>(){
        override fun areItemsTheSame(
            oldItem: WhyChooseCultBlackListData,
            newItem: WhyChooseCultBlackListData
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: WhyChooseCultBlackListData,
            newItem: WhyChooseCultBlackListData
        ): Boolean {
            return newItem.icon == oldItem.icon
        }
    }
}
