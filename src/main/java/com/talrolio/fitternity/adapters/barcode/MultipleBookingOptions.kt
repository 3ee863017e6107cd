/*
 * Shows booking options in a RecyclerView, one inflated row per Options item with its service
 * name, slot, price and an action button. Callers assign data to replace the whole list and set
 * listener to receive the item whose button is tapped.
 */
package com.talrolio.fitternity.adapters.barcode

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.barcode.Options
import kotlinx.android.synthetic.main.multiple_bookings_option_item.view.*

class MultipleBookingOptions : RecyclerView.Adapter<MultipleBookingOptions.ViewHolder>() {

    // Called with the row's Options when its proceed button is clicked; the default does nothing,
    // so taps are ignored until a caller assigns one.
    var listener: (Options) -> Unit ={}
    // Assigning copies the given items into this adapter's own list and redraws every row, rather
    // than swapping the list object.
    var data: ArrayList<Options> = ArrayList<Options>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.multiple_bookings_option_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.serviceName.text = data[position].serviceName
        holder.itemView.slot.text = "${data[position].scheduleSlot}"
        holder.itemView.price.text = "₹ ${data[position].price}"
        // A non-zero special price replaces the regular one, which is then struck through
        if(data[position].specialPrice!=null && data[position].specialPrice!=0){
            holder.itemView.specialPrice.text = "₹ ${data[position].specialPrice}"
            holder.itemView.price.paintFlags = holder.itemView.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            holder.itemView.specialPrice.text = ""
            // Only the strike-through bit is cleared, because rows are recycled: a view that last
            // showed a special price would otherwise keep its line through the regular price.
            holder.itemView.price.paintFlags = holder.itemView.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        holder.itemView.proceed.text = data[position].btnview
        holder.itemView.proceed.setOnClickListener{
            listener(data[position])
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
