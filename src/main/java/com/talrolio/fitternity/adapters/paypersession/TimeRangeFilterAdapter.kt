/*
 * Shows time ranges as checkboxes and allows at most one to be checked, keeping the chosen range's
 * slug in selected. Binding sets each box from selected, the change listener swaps the checked
 * box, and reset clears the choice.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.output.aggregations.TimeRangeItem
import kotlinx.android.synthetic.main.checkbox_item.view.*

class TimeRangeFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    // The box currently bound as checked, kept so that checking another box can uncheck it.
    var selectedCB: CheckBox? = null

    var data : ArrayList<TimeRangeItem> = arrayListOf()
        set(value) {
            // Copies into the adapter's own list, so later changes to the passed list are not
            // seen.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var selected = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.checkbox_item, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.cb_item.text = data[position].name
        // Detached first so that setting isChecked on a recycled view does not fire the earlier
        // listener and alter the selection.
        holder.itemView.cb_item.setOnCheckedChangeListener(null)
        holder.itemView.cb_item.isChecked = alreadySelected(position)
        if(alreadySelected(position)) selectedCB = holder.itemView.cb_item
        holder.itemView.cb_item.setOnCheckedChangeListener { _, boolean ->
            if(boolean && !alreadySelected(position)){
                // Unchecking the old box fires its listener, which clears selectedCB and selected,
                // so the next two lines must run after it.
                selectedCB?.isChecked = false
                selectedCB = holder.itemView.cb_item
                selected = data[position].slug ?: ""
            } else {
                selectedCB = null
                selected = ""
            }
        }
    }

    // Case-insensitive; a null slug never matches.
    private fun alreadySelected(position: Int): Boolean = selected.equals(data[position].slug,true)

    fun reset() {
        selected  = ""
        notifyDataSetChanged()
    }
}
