/*
 * Binds a list of vendor opening-time rows into RecyclerView items, each showing a day label and a
 * time range. ListAdapter diffs each submitted list with MDiffUtils, then calls onCreateViewHolder
 * to inflate a row and onBindViewHolder to fill it. VHolder keeps the row's inflated text colours
 * so that a recycled row can drop a colour applied for an earlier item.
 */
package com.talrolio.fitternity.adapters.vendorpage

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
import com.talrolio.fitternity.models.vendor.VendorPageTimingList
import kotlinx.android.synthetic.main.vendor_page_timings_item_layout.view.*

class VendorPageTimingsAdapter : ListAdapter<VendorPageTimingList, VendorPageTimingsAdapter.VHolder>(MDiffUtils()){

    // The colours are read once, when the row is inflated and before any bind has changed them.
    class VHolder(view : View) : RecyclerView.ViewHolder(view) {
        val defaultTimeColors = view.vpTimingsListItemTimeTV.textColors
        val defaultDayColors = view.vpTimingsListItemDayTV.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vendor_page_timings_item_layout,parent,false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { poJo->
            poJo.title?.let {
                holder.itemView.vpTimingsListItemDayTV.text = it
                holder.itemView.vpTimingsListItemDayTV.visible()
            }?: kotlin.run { holder.itemView.vpTimingsListItemDayTV.gone() }

            // The time text starts as the opening hour and is replaced by "open - close" when a
            // closing hour exists, so "06:00" and "22:00" show "06:00 - 22:00". A closing hour
            // without an opening hour leaves the view hidden.
            poJo.openingHour?.let {
                holder.itemView.vpTimingsListItemTimeTV.text = it

                poJo.closingHour?.let { et ->
                    holder.itemView.vpTimingsListItemTimeTV.text = "${it} - $et"
                }

                holder.itemView.vpTimingsListItemTimeTV.visible()

            }?: kotlin.run { holder.itemView.vpTimingsListItemTimeTV.gone() }

            // One colour string tints both views and must be one Color.parseColor accepts, such as
            // "#FF0000", or it throws. With no colour the saved defaults are restored, which a
            // recycled row needs.
            poJo.textColor?.let {
                holder.itemView.vpTimingsListItemTimeTV.setTextColor(Color.parseColor(it))
                holder.itemView.vpTimingsListItemDayTV.setTextColor(Color.parseColor(it))
            }?: kotlin.run {
                holder.itemView.vpTimingsListItemTimeTV.setTextColor(holder.defaultTimeColors)
                holder.itemView.vpTimingsListItemDayTV.setTextColor(holder.defaultDayColors)
            }
        }

    }

    // Items match only when they are equal as whole objects, and the contents of matched items are
    // compared by title alone.
    class MDiffUtils : DiffUtil.ItemCallback<VendorPageTimingList>(){
        override fun areItemsTheSame(
            oldItem: VendorPageTimingList,
            newItem: VendorPageTimingList
        ): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: VendorPageTimingList,
            newItem: VendorPageTimingList
        ): Boolean {
            return newItem.title == oldItem.title
        }
    }
}
