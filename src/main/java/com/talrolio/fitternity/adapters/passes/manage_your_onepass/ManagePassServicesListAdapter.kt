/*
 * Shows a list of service rows, each with a text label and an image loaded through Ion, and hands
 * the tapped row's item to a caller-supplied lambda. Rows are matched by their text and rebound
 * only when the item as a whole is unequal, so submitList animates just the rows that changed.
 */
package com.talrolio.fitternity.adapters.passes.manage_your_onepass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePassServiceDataItem
import com.koushikdutta.ion.Ion

class ManagePassServicesListAdapter : ListAdapter<ManagePassServiceDataItem, ManagePassServicesListAdapter.MViewHolder>(MDiffUtilCallback()) {


    /**
     * The default does nothing, so taps have no effect until the owner assigns a handler.
     */
    var mServiceItemClickListener: (ManagePassServiceDataItem) -> Unit = {}


    private class MDiffUtilCallback : DiffUtil.ItemCallback<ManagePassServiceDataItem>() {
        override fun areItemsTheSame(oldItem: ManagePassServiceDataItem, newItem: ManagePassServiceDataItem): Boolean {
            // Two items with equal text count as the same row even if their images differ;
            // areContentsTheSame then decides whether that row is rebound.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: ManagePassServiceDataItem, newItem: ManagePassServiceDataItem): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {

        return MViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manage_pass_service_row_item, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {

        val item = getItem(position)

        holder.itemView.findViewById<RalewayRegularNew>(R.id.textTV).apply {
            item?.text?.let {
                text = it
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.imageIV).apply {
            item?.image?.let {
                // Ion fetches the image asynchronously and sets it on this view once loaded.
                Ion.with(this@apply).load(it)
            }
        }

        holder.itemView.setOnClickListener {
            // The item is captured at bind time; when the list changes the row is rebound and the
            // listener replaced.
            mServiceItemClickListener(item)
        }

    }


    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
