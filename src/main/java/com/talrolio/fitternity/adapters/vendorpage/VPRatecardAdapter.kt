/*
 * Lists Ratecard items in a RecyclerView through ListAdapter. ListAdapter compares each submitted
 * list with the previous one using MDiffUtils and updates only the changed rows. Every row is
 * inflated from membership_services_item without being attached to its parent.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.vendor.Ratecard

class VPRatecardAdapter : ListAdapter<Ratecard, VPRatecardAdapter.VHolder>(MDiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder =
        VHolder(LayoutInflater.from(parent.context).inflate(R.layout.membership_services_item, parent, false))

    override fun onBindViewHolder(holder: VHolder, position: Int) {
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class MDiffUtils : DiffUtil.ItemCallback<Ratecard>() {
        override fun areItemsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean = newItem == oldItem
        override fun areContentsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean = newItem.id == oldItem.id
    }
}
