/*
 * Lists schedule entries, each showing a service name and either a three-column grid of slots or a
 * message when there are none. Every row with slots gets its own SlotsItemAdapter, all grids share
 * one recycled view pool, and slot taps are passed up through onSlotSelected. Tapping the message
 * reports the entry's date offset and popup text through nextAvailableSlot.
 */
package com.talrolio.fitternity.adapters.slotselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.slotselection.SchedulesItem
import com.talrolio.fitternity.models.slotselection.SlotsItem
import kotlinx.android.synthetic.main.service_slot_item.view.*

class SlotsAdapter : RecyclerView.Adapter<SlotsAdapter.ViewHolder>() {

    // Clears and refills the backing list rather than swapping the reference, then redraws every
    // row.
    var data: ArrayList<SchedulesItem> = arrayListOf()
        set(value) {
            data.clear()
            data.addAll(value)
            notifyDataSetChanged()
        }
    var onSlotSelected: (SlotsItem) -> Unit = { }
    var nextAvailableSlot: (DateDiff: Int, popupMessage: String?) -> Unit = { _, _ -> }
    private val viewPool = RecyclerView.RecycledViewPool()
    // Set in onCreateViewHolder, which runs before any bind that builds a grid layout manager.
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.service_slot_item, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.noSlots.gone()
        holder.itemView.serviceName.text = data[position].serviceName
        // Null and empty slot lists are treated alike: show the message, hide cost, non-peak block
        // and grid, and dim the name to half opacity; a missing date offset is sent as 0.
        if (data[position].slots.isNullOrEmpty()) {
            holder.itemView.noSlots.text = data[position].availableMessage
            holder.itemView.noSlots.visible()
            holder.itemView.noSlots.setOnClickListener {
                nextAvailableSlot(data[position].currentAvailableDateDiff ?: 0, data[position].popupMessage)
            }
            holder.itemView.serviceCost.gone()
            holder.itemView.nonRushHourLayout.gone()
            holder.itemView.slotsRecycler.gone()
            holder.itemView.serviceName.alpha = 0.5f
        } else {
            holder.itemView.serviceCost.visible()
            holder.itemView.slotsRecycler.visible()
            holder.itemView.noSlots.gone()
            holder.itemView.serviceName.alpha = 1f

            holder.itemView.serviceCost.text = data[position].cost
            if (data[position].nonPeak != null) {

                holder.itemView.nonRushHourIcon.setImageURI(data[position].nonPeak?.image)
                holder.itemView.nonRushHourLabel.text = data[position].nonPeak?.text
                holder.itemView.nonRushHourPrice.text = data[position].nonPeak?.price

                holder.itemView.nonRushHourLayout.visibility = View.VISIBLE
            } else {
                holder.itemView.nonRushHourLayout.visibility = View.GONE
            }


            // A shared pool lets slot views move between the nested grids; nested scrolling is off
            // so the inner grid does not scroll within the outer list.
            holder.itemView.slotsRecycler.setRecycledViewPool(viewPool)
            holder.itemView.slotsRecycler.isNestedScrollingEnabled = false
            holder.itemView.slotsRecycler.layoutManager = GridLayoutManager(context, 3)
            // A new inner adapter is made on every bind; its callback reads this adapter's
            // onSlotSelected when tapped, so a later reassignment still takes effect.
            holder.itemView.slotsRecycler.adapter = SlotsItemAdapter().apply {
                this.data = this@SlotsAdapter.data[position].slots
                this.onSlotSelected = {
                    this@SlotsAdapter.onSlotSelected.invoke(it)
                }
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
