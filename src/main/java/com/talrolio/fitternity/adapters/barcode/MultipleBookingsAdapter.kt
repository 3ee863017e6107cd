/*
 * Lists booking options as checkable rows and tracks which ones the user ticks. Assigning data
 * replaces the shown items and redraws them. selectedOptions collects ticked items as check boxes
 * change, and each bind reads it back to restore a row's box, so the selection survives view
 * recycling.
 */
package com.talrolio.fitternity.adapters.barcode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.barcode.Options
import kotlinx.android.synthetic.main.barcode_multiple_bookings_found_item.view.*

class MultipleBookingsAdapter : RecyclerView.Adapter<MultipleBookingsAdapter.ViewHolder>() {

    var data: ArrayList<Options> = ArrayList<Options>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Membership is tested with contains and remove, so matching follows how Options defines
    // equality.
    var selectedOptions:ArrayList<Options> = ArrayList<Options>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.barcode_multiple_bookings_found_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.name.text = data[position].name?.capitalize()
        holder.itemView.subTitle.text = data[position].subTitle
        // Detach the listener of a recycled view so restoring the check state does not touch another item
        holder.itemView.checkAttend.setOnCheckedChangeListener(null)
        holder.itemView.checkAttend.isChecked = selectedOptions.contains(data[position])
        holder.itemView.checkAttend.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked && !selectedOptions.contains(data[position])){
                selectedOptions.add(data[position])
            }else{
                selectedOptions.remove(data[position])
            }
        }
        // Tapping anywhere on the row toggles its checkbox
        holder.itemView.setOnClickListener {
            // Setting isChecked fires the listener set above, so a tap on the row updates
            // selectedOptions just as a tap on the box does.
            holder.itemView.checkAttend.isChecked = !holder.itemView.checkAttend.isChecked
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
