/*
 * Shows a list of live workout sessions filtered to a time-of-day window. The caller fills data
 * and calls setTimeRange, which parses the window bounds into minTime and maxTime and rebinds
 * every row. getItemViewType then compares each session's parsed start time against that window.
 * Matching rows get the full schedule layout with their fields bound, and the rest get a collapsed
 * placeholder layout, so each item keeps its position and getItemCount always equals data.size.
 * Taps on a shown row report its session id and slug through scheduleDetailListener.
 */
package com.talrolio.fitternity.adapters.fitternitylive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.WorkoutDataItem
import com.koushikdutta.ion.Ion
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FLiveSchedulesListAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Assigning clears the existing backing list, copies the given items into it, then rebinds all
     * rows.
     */
    var data: ArrayList<WorkoutDataItem> = ArrayList<WorkoutDataItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    private var minTime: Date? = null
    private var maxTime: Date? = null
    var minHour: String = ""
    var maxHour: String = ""

    private val SCHEDULE_ITEM = 1
    private val NO_VISIBLE_ITEM = 0

    private var matchesFound: Boolean = false
    private var decrementer: Int = 0

    /**
     * Receives the session id and slug of a tapped row; it defaults to a no-op, so rows can be
     * bound before a caller sets it.
     */
    var scheduleDetailListener: (sessionId: Int, slug: String?) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder
        if(viewType == SCHEDULE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.flive_view_schedules_item_laout, parent, false)
            holder = ViewHolder(view)

        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.visibility_gone_layout, parent, false)
            holder = ViewHolderGone(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Only sessions starting within the selected time range are shown
    override fun getItemViewType(position: Int): Int {
        if(data.size<=0){
            return NO_VISIBLE_ITEM
        }
        // Every item needs a non-null sessionStartTime here, and the bounds compared below are the
        // ones parsed by the last setTimeRange call.
        val timeFromeString = getTimeFromeString(data[position].sessionStartTime!!)

        // The test passes when start is at or after minTime and before maxTime, or exactly equals
        // maxTime. For example, with range 6 to 9, "8:30 AM" and "9:00 AM" are shown and "9:15 AM"
        // is not; a start that fails to parse (null) is hidden.
        if(timeFromeString != null && ((timeFromeString.after(minTime) || timeFromeString.equals(minTime)) && timeFromeString.before(maxTime) || timeFromeString.equals(maxTime))){
            return SCHEDULE_ITEM
        }else{
            return NO_VISIBLE_ITEM
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            val workoutDataItem = data[position] ?: return
            val layout = holder.itemView.findViewById<RelativeLayout>(R.id.fLiveAllSchedulesLayout)
            layout.visible()
            workoutDataItem.sessionTitle?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.fLiveServiceNameTV).text = it
            }
            workoutDataItem.sessionStartTime?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.fLiveSchedulesTimeTV).text = it
            }
            workoutDataItem.sessionImage?.let {
                Ion.with(holder.itemView.findViewById<ImageView>(R.id.fLiveScheduleIV))
                        .load(it)
            }
            // Only the first trainer's name is shown, and an empty trainer list leaves the name
            // text as it was.
            workoutDataItem.sessionTrainerDetails?.takeIf { it.isNotEmpty() }?.let {
                val name = it[0]?.trainerName
                holder.itemView.findViewById<RalewayRegularNew>(R.id.fLiveTrainerNameTV).text = "Name: $name"
            }
            workoutDataItem.sessionTime?.let {
                val sessionInt = it.toInt()
                holder.itemView.findViewById<RalewayRegularNew>(R.id.fLiveScheduleMinsTagTV).text = "$sessionInt mins"
            }
            holder.itemView.setOnClickListener {
                workoutDataItem.sessionId?.let { id -> scheduleDetailListener(id, workoutDataItem.slug) }
            }
        }else{
            holder as ViewHolderGone
            val imageView = holder.itemView.findViewById<ImageView>(R.id.fLiveErrorIV)
            imageView.gone()
            val textView = holder.itemView.findViewById<RalewayRegularNew>(R.id.fLiveErrorTV)
            textView.gone()
        }
    }

    /**
     * The stored minHour and maxHour get ":00" appended, while the parsed bounds come from the raw
     * parameters, which getTimeFromeString pads the same way. Rebinding makes getItemViewType
     * re-evaluate every item against the new window.
     */
    fun setTimeRange(minHour: String, maxHour: String){
        matchesFound = false
        decrementer = data.size -1
        this.minHour = minHour+":00"
        this.maxHour = maxHour+":00"
        minTime = getTimeFromeString(minHour)
        maxTime = getTimeFromeString(maxHour)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    }

    class ViewHolderGone(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    }

    /**
     * Reduces a time string to a Date holding only hour and minute, by parsing it, formatting it
     * as HH:mm and parsing that again, so 12-hour and 24-hour inputs naming the same minute
     * compare equal. "24" becomes 11:59 PM, and a bare hour gets ":00"; for example "7:30 PM"
     * gives 19:30 and "7" gives 07:00. It returns null when parsing fails.
     */
    fun getTimeFromeString(time: String): Date? {
        var time = time
        if(time=="24"){
            time="11:59 PM"
        }
        var convertedTime: Date? = null
        if (!time.contains(":")) {
            time = time + ":00"
        }
        try {
            val dateFormatter: SimpleDateFormat
            if (time.contains("AM") || time.contains("am") || time.contains("PM") || time.contains("pm")) {
                dateFormatter = SimpleDateFormat("h:mm aa", Locale.US)
            } else {
                dateFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
            }
            val dateObj = dateFormatter.parse(time)
            val df = SimpleDateFormat("HH:mm", Locale.getDefault())
            val newTime = df.format(dateObj)
            convertedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(newTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return convertedTime
    }
}
