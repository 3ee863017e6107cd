/*
 * Shows a day's time slot strings and keeps visible only those between two hours set through
 * setTimeRange. When none of them falls inside, one row shows a "no slots available" notice
 * instead. setTimeRange stores the bounds, resets the match flag and the bind countdown, and
 * rebinds every row. onBindViewHolder then parses each slot with getTimeFromeString and compares
 * it with the bounds. Rows outside the range collapse to the shared zero-size params, and the
 * LinearLayout.setVisibility extension puts their earlier params back when they are shown again.
 */
package com.talrolio.fitternity.adapters.passes

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.utils.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnePassVPTimeSlotsListAdapter(
    val context: Context,
    var layoutParamsCalculated: LinearLayout.LayoutParams
) : RecyclerView.Adapter<OnePassVPTimeSlotsListAdapter.VHolder>() {
    /**
     * The setter copies the new items into the existing list rather than replacing it, so the list
     * object stays the same for the adapter's lifetime.
     */
    var timeSlots = ArrayList<String>()
    set(value) {
        field.clear()
        field.addAll(value)
        notifyDataSetChanged()
    }
    /**
     * Refers to the same list object as timeSlots, which the setter only mutates, so it always
     * sees the current slots.
     */
    val dataTemp = timeSlots
    /**
     * Kept with ":00" appended; binding reads these only to check that a range has been set, and
     * returns early while either is empty.
     */
    private var minHour: String = ""
    private var maxHour: String = ""
    private var minTime: Date? = null
    private var maxTime: Date? = null
    /**
     * Set once any row falls in range; while it is still false, an out-of-range row may show the
     * notice.
     */
    private var matchesFound: Boolean = false
    /**
     * Counts down by one per bind, starting at size - 1 in setTimeRange. With 3 slots it goes 2,
     * 1, 0, so the third bind after setTimeRange is the one that may show the notice.
     */
    private var decrementer: Int = 0
    private val layoutParamsGone : LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(0, 0)
    }
    private val layoutParamsNotAvailable : LinearLayout.LayoutParams by lazy {
        // Full screen width for the notice row; the cast requires the context to be an Activity.
        LinearLayout.LayoutParams(Utils.getScreenWidth(context as Activity), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.one_pass_vp_services_time_slots_item, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return timeSlots.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        if (timeSlots.isEmpty() || timeSlots.size <= 0 || minHour.isEmpty() || maxHour.isEmpty())
            return
        val timeSlot = timeSlots[position]
        val currTime = getTimeFromeString(timeSlot)

        // Slot lies within the selected range, both ends included
        if (currTime != null && ((currTime.after(minTime) || currTime.equals(minTime)) && currTime.before(maxTime) || currTime.equals(maxTime))) {
            holder.itemView.visible()
            // Gives a visible row the sizing passed in at construction, whatever this recycled
            // view held before.
            holder.itemView.layoutParams = layoutParamsCalculated
            holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV).gravity =
                Gravity.CENTER
            holder.itemView.findViewById<LinearLayout>(R.id.onePassVPServicesTimeSlotsTVLayout)
                .setVisibility(true)
            holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV)
                .setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        context,
                        R.color.vp_book_btn_bg_color
                    )
                )
            holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV).text =
                timeSlot.toUpperCase()
            matchesFound = true
        } else {
            // Hidden rows collapse to 0x0 so they take no space in the list.
            holder.itemView.findViewById<LinearLayout>(R.id.onePassVPServicesTimeSlotsTVLayout)
                .setVisibility(false)
            holder.itemView.gone()
            // The notice appears only on the bind that finds the countdown at zero, and only if no
            // earlier bind since setTimeRange found a slot in range.
            if (!matchesFound && decrementer == 0) {
                holder.itemView.visible()
                // The margins are set on the one shared params object, so every notice row gets
                // the same margins.
                layoutParamsNotAvailable.setMargins(2,4,0,4)
                holder.itemView.findViewById<LinearLayout>(R.id.onePassVPServicesTimeSlotsTVLayout).layoutParams = layoutParamsNotAvailable
                holder.itemView.findViewById<LinearLayout>(R.id.onePassVPServicesTimeSlotsTVLayout)
                    .setVisibility(true)
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV).text =context.getString(R.string.no_slots_available)
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV).gravity = Gravity.START
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV).textSize = 14f

                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPServicesTimeSlotsTV)
                    .setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.navigationBarColor
                        )
                    )


            }
        }
        decrementer--
    }


    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Hiding also swaps in the 0x0 params; showing puts back the params saved before the first hide.
     */
    fun LinearLayout.setVisibility(visible: Boolean) {
        if (visible) {
            this.visible()
            // Restores the saved params only when the row currently holds the gone instance, so
            // params set elsewhere are left alone.
            if (this.layoutParams === layoutParamsGone)
                this.layoutParams = this.tag as? ViewGroup.LayoutParams ?: this.layoutParams
        }
        else {
            // Saves the real params only on the first hide, so later hides do not overwrite them
            // with the 0x0 instance.
            if (this.tag == null) this.tag = this.layoutParams
            this.gone()
            this.layoutParams = layoutParamsGone
        }
    }

    fun setTimeRange(minHour: String, maxHour: String) {

        matchesFound = false
        decrementer = timeSlots.size - 1
        this.minHour = "$minHour:00"
        this.maxHour = "$maxHour:00"
        // The bounds are parsed from the raw hour strings, not the ":00" versions. A bare "24"
        // becomes 11:59 PM, so a range ending at 24 covers the rest of the day.
        this.minTime = getTimeFromeString(minHour)
        this.maxTime = getTimeFromeString(maxHour)
        notifyDataSetChanged()

    }

    fun getTimeFromeString(time: String): Date? {

        // Example: "9" gets ":00" appended and is parsed with HH:mm, while "7:30 pm" is parsed
        // with h:mm aa and formatted as "19:30". Formatting and then parsing again makes every
        // result hold only an hour and minute on the same base day, so slots and bounds compare
        // directly. On a ParseException the stack trace is printed and null is returned.
        var tempTime = if (time == "24") "11:59 PM" else time

        if (!tempTime.contains(":"))
            tempTime += ":00"

        var dateStr: String
        var parsedDate: Date? = null

        try {


            val m24HourSDF = if(tempTime.contains("AM") || tempTime.contains("am") || tempTime.contains("PM") || tempTime.contains("pm"))
                SimpleDateFormat("h:mm aa", Locale.US)
            else SimpleDateFormat("HH:mm", Locale.getDefault())


            val mDateTime = m24HourSDF.parse(tempTime)

            dateStr = SimpleDateFormat("HH:mm", Locale.getDefault()).format(mDateTime)


            parsedDate = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return parsedDate

    }
}
