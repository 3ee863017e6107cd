/*
 * Displays a list of offering tag images in a RecyclerView. Lists submitted through ListAdapter
 * are diffed off the main thread with MyDiffUtilsCallbacks. Each bound row loads its item's image
 * URL into the tagIV ImageView with Ion.
 */
package com.talrolio.fitternity.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.vendor.OfferingTagImagesDataItem
import com.koushikdutta.ion.Ion

class VendorSrpTagListAdapter :
    ListAdapter<OfferingTagImagesDataItem, VendorSrpTagListAdapter.ViewHolder>(MyDiffUtilsCallbacks()) {
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Two items count as the same entry only when they are fully equal. A changed field therefore
     * shows up as a removal plus an insertion rather than as an in-place change.
     */
    private class MyDiffUtilsCallbacks : DiffUtil.ItemCallback<OfferingTagImagesDataItem>() {
        override fun areItemsTheSame(
            oldItem: OfferingTagImagesDataItem,
            newItem: OfferingTagImagesDataItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OfferingTagImagesDataItem,
            newItem: OfferingTagImagesDataItem
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vendor_srp_tag_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = getItem(position)

        image.height?.toInt()

        Ion.with(holder.itemView.findViewById<ImageView>(R.id.tagIV))
            .load(image.image)


    }
}
