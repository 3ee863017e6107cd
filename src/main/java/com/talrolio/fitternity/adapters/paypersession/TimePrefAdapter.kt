/*
 * Lists time-of-day categories with their session counts in a RecyclerView. Each row takes one of
 * two styles based on its count. An empty or zero row shows "NO" with #dadada text and border and
 * ignores taps. Any other row shows the count in #f7a81e and, when tapped, highlights its name and
 * passes the item to listener. Every bind resets the name background and the click handler,
 * because recycled rows keep the state of the row they showed before.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.timepref.CategoriesItem

class TimePrefAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Assigning replaces the list contents and redraws every row.
     */
    var data: ArrayList<CategoriesItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Receives the tapped item; the default does nothing, so taps have no effect until a caller
     * sets this.
     */
    var listener: (CategoriesItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.time_pref_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName).text = data[position].name
        // This clears any highlight a previous tap left on a recycled row; the text colour is set
        // again in both branches below.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName).setBackgroundColor(Color.TRANSPARENT)

            data[position].count.let {
                // Time slots without sessions are greyed out and ignore clicks
                if (it == null || it.toInt() == 0) {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.sessionCount).text = "NO"
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.sessionCount)
                        .setTextColor(Color.parseColor("#dadada"))
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName)
                        .setTextColor(Color.parseColor("#dadada"))
                    // An empty listener is set, rather than none, so that it replaces a handler a
                    // recycled row may still hold from an active item.
                    holder.itemView.setOnClickListener {}
                    val sD = GradientDrawable()
                    sD.shape = GradientDrawable.RECTANGLE
                    sD.setStroke(1, Color.parseColor("#dadada"))
                    val d1 = holder.itemView.findViewById<LinearLayout>(R.id.mainL).background
                    // mutate() gives this row's background its own state, so the new stroke does
                    // not spread to other views sharing the drawable. The cast throws if the
                    // layout's background is not a GradientDrawable.
                    val gd = d1.mutate() as GradientDrawable
                    gd.setStroke(1, Color.parseColor("#dadada"))
                    // post delays the divider background swap until after this bind returns.
                    holder.itemView.findViewById<View>(R.id.divider).post {
                        holder.itemView.findViewById<View>(R.id.divider).background = sD
                    }

                } else {

                    // This shows the raw count string, for example "3".
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.sessionCount).text = data[position].count
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName)
                        .setTextColor(Color.parseColor("#f7a81e"))
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.sessionCount)
                        .setTextColor(Color.parseColor("#f7a81e"))


                    holder.itemView.setOnClickListener {
                        // The highlight goes on this row only and stays until the view is bound
                        // again, which resets the background.
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName)
                            .setTextColor(Color.parseColor("#ffffff"))
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.timeName)
                            .setBackgroundColor(Color.parseColor("#f7a81e"))
                        // The listener gets the item at the position captured when the row was
                        // bound.
                        listener(data[position])
                    }

                    val sD = GradientDrawable()
                    sD.shape = GradientDrawable.RECTANGLE
                    sD.setStroke(1, Color.parseColor("#f7a81e"))
                    val d1 = holder.itemView.findViewById<LinearLayout>(R.id.mainL).background
                    val gd = d1.mutate() as GradientDrawable
                    gd.setStroke(1, Color.parseColor("#f7a81e"))
                    holder.itemView.findViewById<View>(R.id.divider).post {
                        holder.itemView.findViewById<View>(R.id.divider).background = sD
                    }
                }
            }

    }
}
