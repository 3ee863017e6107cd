/*
 * Draws a session timeline in which each row is a card sized from its duration and labelled with a
 * duration text, background colour and header. Null entries in data become gone rows.
 * onBindViewHolder turns the duration into a pixel height through returnHeightForCell and applies
 * it with setTextViewDimens. Short durations fall back to wrapped content instead of a fixed
 * height.
 */
package com.talrolio.fitternity.adapters.fitternitylive

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.servicepage.SessionTimeData

class SessionTimelineAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<SessionTimelineAdapter.VHolder>() {

    var data = ArrayList<SessionTimeData?>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var roundValue = 0

    /**
     * Integer arithmetic gives (18+2)*30/60 = 10, so each unit of duration adds 10 px of height.
     */
    private val COMPONENT_HEIGHT = (18+2)* 30/60
    private var context : Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.session_time_line_graph_layout, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val graphData = data[position]
        holder.itemView.visibility = if (graphData == null) View.GONE else View.VISIBLE
        graphData ?: return

        graphData.duration?.let {
            val height = returnHeightForCell(it.toInt(), roundValue)
            val card = holder.itemView.findViewById<CardView>(R.id.sessionSectionDurationCV)
            val textView = holder.itemView.findViewById<RalewayRegularNew>(R.id.sessionPageDurationTV)
            setTextViewDimens(height, card, textView)
        }

        graphData.durationText?.let {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.sessionPageDurationTV).text = it
        }

        graphData.backgroundColor?.let {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            holder.itemView.findViewById<RalewayRegularNew>(R.id.sessionPageDurationTV).setBackgroundColor(Color.parseColor(it))
        }

        graphData.header?.let {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.sessionPageTimeTimelineTextTV).text = it
        }
    }

    /**
     * A height of 60 or less returns 0, which setTextViewDimens treats as wrapped content. For
     * example, duration 6 gives 60 and then 0, while duration 45 gives 450.
     */
    fun returnHeightForCell(value: Int, roundValue: Int): Int{
        val height =  (COMPONENT_HEIGHT * value)
        if(height<=60){
            return 0
        }else{
            return height
        }
    }

    /**
     * A height of 0 gives the card wrapped height and puts 8 px of vertical padding on the text;
     * any other value becomes the card's fixed height in pixels.
     */
    fun setTextViewDimens(height:Int, ll: CardView, textView: TextView){
        ll.layoutParams = when {
            height==0 -> {
                textView.setPadding(0,8,0,8)
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            else -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
    }

    class VHolder(view: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
}
