/*
 * Shows one service's slots as tappable items with a start time and an optional icon; setting data
 * clears, refills and redraws, and a tap passes the slot to onSlotSelected.
 */
package com.talrolio.fitternity.adapters.slotselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.slotselection.SlotsItem
import kotlinx.android.synthetic.main.slots_items_item.view.*

class SlotsItemAdapter : RecyclerView.Adapter<SlotsItemAdapter.ViewHolder>() {

    var data: ArrayList<SlotsItem> = arrayListOf()
        set(value) {
            data.clear()
            data.addAll(value)
            notifyDataSetChanged()
        }
    var onSlotSelected: (SlotsItem) -> Unit = { }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Attached once per created holder; the slot is looked up by adapterPosition at tap time,
        // so it matches whatever row the view is bound to now.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.slots_items_item, parent, false)).apply {
            itemView.setOnClickListener {
                onSlotSelected(data[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            // Hidden without an image so a recycled view keeps no earlier icon.
            if (data[position].image != null) {
                icon.setImageURI(data[position].image)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            slotText.text = data[position].startTime

        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
