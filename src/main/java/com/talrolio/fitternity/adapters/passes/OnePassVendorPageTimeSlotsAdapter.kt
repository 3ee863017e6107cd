/*
 * Shows a list of service categories, each with a header and a nested four-column grid of time
 * slots for the currently chosen date. setDate stores the date and the hour bounds, then rebinds
 * every row. Each bind finds that date's slots, builds a child OnePassVPTimeSlotsListAdapter with
 * the stored minHour and maxHour, and records the child adapter and its RecyclerView in two
 * parallel lists. onTimeRangeChanged later walks those lists by shared index to apply a new range
 * to every grid built so far, without rebinding the rows.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.OnePassVPService
import com.talrolio.fitternity.models.passes.OnePassVPTimeSlots
import kotlinx.android.synthetic.main.one_pass_time_slots_item_layout.view.*

import java.util.ArrayList

class OnePassVendorPageTimeSlotsAdapter(val context: Context, cellDimensions: LinearLayout.LayoutParams) :
    RecyclerView.Adapter<OnePassVendorPageTimeSlotsAdapter.VHolder>() {
    /**
     * Cell layout params handed unchanged to every child time-slot adapter this adapter creates.
     */
    var layoutParams: LinearLayout.LayoutParams = cellDimensions
    var timeSlotListener: TimeSlotDataListener? = null
    fun setTimeSlotlistener(timeSlotDataListener: TimeSlotDataListener) {
        timeSlotListener = timeSlotDataListener
    }

    /**
     * Setting data copies the given items into the existing list instead of replacing the
     * reference, then forces a full rebind of every row.
     */
    var data: ArrayList<OnePassVPService> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            this.notifyDataSetChanged()
        }
    var dateStr = ""
    /**
     * Child adapters and the RecyclerViews they are attached to, appended together in
     * setTimeSlotsRecyclerView so index i in one list matches index i in the other.
     */
    var onePassVPTimeSlotsAdapterList = ArrayList<OnePassVPTimeSlotsListAdapter>()
    var recyclerViews = ArrayList<RecyclerView>()

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.one_pass_time_slots_item_layout,
                parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.itemView.timeSlotsCategoryTitleTV.text = data[position].header
        setTimeSlotsRecyclerView(data[position].VPTimeSlots, holder)
    }

    /**
     * Looks for the first entry whose date equals dateStr. If it has times, a 4-column grid is
     * shown and the scan stops. If its times are empty, the no-slots text is shown and the scan
     * goes on. When the list is null or empty, or no date matches, the no-slots text is shown.
     */
    fun setTimeSlotsRecyclerView(vPTimeSlots: List<OnePassVPTimeSlots>?, holder: VHolder) {
        // Start in the no-slots state so a recycled row does not keep a grid from its previous
        // binding; only a matching date that has times switches it to the grid.
        holder.itemView.timeSlotsRecyclerView?.gone()
        holder.itemView.onePassVPNoSlotsAvailTV.visible()
        if (vPTimeSlots.isNullOrEmpty().not()) {
            vPTimeSlots?.size?.let {
                for (i in 0 until it) {
                    if (dateStr == vPTimeSlots?.get(i)?.date) {

                        if ((vPTimeSlots?.get(i)?.timeArrayList).isNullOrEmpty()
                                .not()
                        ) {
                            holder.itemView.timeSlotsRecyclerView?.visible()
                            holder.itemView.onePassVPNoSlotsAvailTV.gone()
                            val gridLayoutManager = StaggeredGridLayoutManager(4, LinearLayout.VERTICAL)
                            holder.itemView.timeSlotsRecyclerView?.layoutManager = gridLayoutManager
                            val onePassVPTimeSlotsListAdapter =
                                OnePassVPTimeSlotsListAdapter(context, layoutParams)
                            // Example: with three entries where only the second has a date equal
                            // to dateStr and two times, the grid shows those two times and the
                            // third entry is never checked.
                            vPTimeSlots?.get(i)?.timeArrayList?.let { it1 ->
                                onePassVPTimeSlotsListAdapter.timeSlots = it1
                            }
                            holder.itemView.timeSlotsRecyclerView?.adapter = onePassVPTimeSlotsListAdapter
                            // minHour and maxHour here are the values last stored by setDate.
                            onePassVPTimeSlotsListAdapter.setTimeRange(minHour, maxHour)
                            onePassVPTimeSlotsAdapterList.add(onePassVPTimeSlotsListAdapter)
                            holder.itemView.timeSlotsRecyclerView?.let { it -> recyclerViews.add(it) }
                            return
                        } else {
                            holder.itemView.timeSlotsRecyclerView?.gone()
                            holder.itemView.onePassVPNoSlotsAvailTV.visible()
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies a new hour range to each grid built so far; each RecyclerView gets a fresh
     * four-column layout manager before its adapter takes the new range.
     */
    fun onTimeRangeChanged(minHour: String, maxHour: String) {
        for (i in 0 until onePassVPTimeSlotsAdapterList.size) {
            val gridLayoutManager = StaggeredGridLayoutManager(4, LinearLayout.VERTICAL)
            recyclerViews[i].layoutManager = gridLayoutManager
            onePassVPTimeSlotsAdapterList[i].setTimeRange(minHour, maxHour)
        }
    }

    var minHour = ""
    var maxHour = ""

    /**
     * The date and hours are stored before notifying, because every row's bind reads them through
     * setTimeSlotsRecyclerView.
     */
    fun setDate(date: String, minHour: String, maxHour: String) {
        this.dateStr = date
        this.minHour = minHour
        this.maxHour = maxHour
        this.notifyDataSetChanged()
    }

    interface TimeSlotDataListener {
        fun setTimeSlotData(vPTimeSlots: List<OnePassVPTimeSlots>)
    }
}
