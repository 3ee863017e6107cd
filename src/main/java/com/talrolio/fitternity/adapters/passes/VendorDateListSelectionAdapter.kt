/*
 * RecyclerView adapter that shows one cell per VPDayModel and keeps exactly one cell highlighted,
 * matching selectedPosition. The data setter refills the internal list and redraws all rows. A
 * click clears the highlight on the last remembered cell, highlights the tapped one, stores its
 * position, and reports it to the interface listener and the lambda. On each bind, the recycled
 * view's highlight is brought into line with selectedPosition. previouslySelectedDate and
 * previouslySelectedDay are the state shared between clicks and binds.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.passes.VPDayModel
import kotlinx.android.synthetic.main.one_pass_vendor_page_week_item_layout.view.*

class VendorDateListSelectionAdapter(
        val context: Context,
        var selectedPosition: Int,
        var layoutParams: LinearLayout.LayoutParams,
        isFromeBookingFlow:Boolean = false
) : RecyclerView.Adapter<VendorDateListSelectionAdapter.VHolder>() {

    // Picks which VPDayModel fields go into the two text views; a change only shows once rows are
    // bound again.
    var isFromBookingFlow = isFromeBookingFlow

    // The setter copies into the existing list instead of swapping the reference, then redraws
    // every row.
    var data = arrayListOf<VPDayModel>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var currentPosition = 0
    // These hold the text views of the last highlighted cell, whether it was clicked or bound as
    // selected, so the next click can reset them.
    var previouslySelectedDate : TextView? = null
    var previouslySelectedDay : TextView? = null
    var dateSelecteListener: DateSelectListener? = null

    // The default is a no-op so a click can call it without a null check; unlike
    // dateSelecteListener, it fires even when the item's date is null.
    var dateSelectAnonyousListener:((date:VPDayModel,position:Int) -> Unit) ={_,_->

    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.one_pass_vendor_page_week_item_layout,parent,false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // Every row gets the same LayoutParams object passed to the constructor.
        holder.itemView.layoutParams = this.layoutParams
        // The booking flow shows day above the weekday initial; otherwise date above day.
        if(isFromBookingFlow){
            holder.itemView.onePassVPDaysListDateTV.text = data[position].day
            holder.itemView.onePassVPDaysListDaysTV.text = data[position].weekDayInitial
        }
        else{
            holder.itemView.onePassVPDaysListDateTV.text = data[position].date
            holder.itemView.onePassVPDaysListDaysTV.text = data[position].day
        }

        holder.itemView.setOnClickListener {

            // Only the date view loses its selected flag; the day view just gets its normal colour
            // back.
            previouslySelectedDate?.let { previousDate ->
                previousDate.isSelected =false
                previousDate.setTextColor(ContextCompat.getColor(context,R.color.navigationBarColor)!!)

                previouslySelectedDay?.setTextColor(ContextCompat.getColor(context,R.color.navigationBarColor)!!)
            }

            holder.itemView.onePassVPDaysListDateTV.isSelected = true

            holder.itemView.onePassVPDaysListDaysTV.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary)!!)
            holder.itemView.onePassVPDaysListDateTV.setTextColor(ContextCompat.getColor(context,R.color.white)!!)

            previouslySelectedDate = holder.itemView.onePassVPDaysListDateTV

            previouslySelectedDay = holder.itemView.onePassVPDaysListDaysTV

            // Stored so later binds draw the highlight consistently; for example, if position 3
            // was tapped and scrolls back into view, it is drawn selected again.
            selectedPosition = position

            if(data[position].date!=null && dateSelecteListener!=null)
                dateSelecteListener!!.onDateSelected(data[position],position)

            dateSelectAnonyousListener(data[position],position)
        }

        // Recycled views keep their old state. A holder highlighted at position 2 and rebound to
        // position 7 while selectedPosition is 2 is reset here.
        if(selectedPosition != position && holder.itemView.onePassVPDaysListDateTV.isSelected){
            holder.itemView.onePassVPDaysListDateTV.isSelected = false
            holder.itemView.onePassVPDaysListDateTV.setTextColor(ContextCompat.getColor(context,R.color.navigationBarColor)!!)
            holder.itemView.onePassVPDaysListDaysTV.setTextColor(ContextCompat.getColor(context,R.color.navigationBarColor)!!)
        }
        // Binding the selected row also notifies dateSelecteListener, so it can fire without a
        // click, for example for the initial selectedPosition when that row first appears.
        if(selectedPosition == position && !holder.itemView.onePassVPDaysListDateTV.isSelected){
            holder.itemView.onePassVPDaysListDateTV.isSelected = true

            holder.itemView.onePassVPDaysListDaysTV.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary)!!)
            holder.itemView.onePassVPDaysListDateTV.setTextColor(ContextCompat.getColor(context,R.color.white)!!)

            previouslySelectedDate = holder.itemView.onePassVPDaysListDateTV
            previouslySelectedDay = holder.itemView.onePassVPDaysListDaysTV

            if(data[selectedPosition].date!=null && dateSelecteListener!=null)
                dateSelecteListener!!.onDateSelected(data[position],position)
        }

    }

    // Receives the chosen day and its adapter position.
    interface DateSelectListener {
        fun onDateSelected(data: VPDayModel,selectedPos:Int)
    }

}
