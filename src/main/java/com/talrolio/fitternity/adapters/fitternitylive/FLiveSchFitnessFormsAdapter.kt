/*
 * Lists session category names as text items that all use the same rounded background and text
 * color. Callers replace the content through data, whose setter redraws the whole list.
 */
package com.talrolio.fitternity.adapters.fitternitylive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitternitylive.FLiveSessionCategoryDetailItem

class FLiveSchFitnessFormsAdapter :
    RecyclerView.Adapter<FLiveSchFitnessFormsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, so this is set by the time onBindViewHolder reads it.
     */
    private lateinit var context: Context
    var data = arrayListOf<FLiveSessionCategoryDetailItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.one_pass_vendor_page_single_tv_item_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The background and color are reapplied on every bind, so a recycled view looks the same
        // at any position.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV).background = ContextCompat.getDrawable(
            context, R.drawable.round_cornered_rectangle_raisin_black_bg
        )
        holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV).setTextColor(
            ContextCompat.getColor(
                context, R.color.raisin_black
            )
        )
        holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV).text = data[position].name
    }
}
