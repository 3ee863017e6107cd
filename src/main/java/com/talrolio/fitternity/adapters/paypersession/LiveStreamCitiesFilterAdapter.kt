/*
 * Shows categories as a single-choice list of radio buttons inside a shared filter row layout
 * whose checkbox and sub-category views are hidden. Which button is checked comes only from
 * `selected`, matched by name without regard to case. A click reports the item to `listener` but
 * does not change `selected`, so the caller must assign it and refresh for the checked row to
 * move; `reset` clears the choice and redraws.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularCheckBox
import com.talrolio.fitternity.models.CustomFont.RalewayRegularRadioButton
import com.talrolio.fitternity.models.payPerSession.output.aggregations.CategoriesItem

class LiveStreamCitiesFilterAdapter :
    RecyclerView.Adapter<LiveStreamCitiesFilterAdapter.ViewHolder>() {
    var data = java.util.ArrayList<CategoriesItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Matching is by name ignoring case, so items whose names differ only in case would all show
     * as checked.
     */
    var selected: CategoriesItem? = null

    var listener: (CategoriesItem) -> Unit = {}

    /**
     * Redraws all rows so that every radio button is bound unchecked again.
     */
    fun reset() {
        selected = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pps_filter_category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<RalewayRegularCheckBox>(R.id.cbItem).gone()
        holder.itemView.findViewById<RalewayLightNew>(R.id.subCat).gone()
        holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.rbItem).visible()
        holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.rbItem).text = item.name
        // Cleared first because a recycled row can still be checked from the item it showed
        // before.
        holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.rbItem).isChecked = false
        selected?.let {
            holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.rbItem).isChecked =
                it.name.equals(item.name, true)
        }
        holder.itemView.findViewById<RalewayRegularRadioButton>(R.id.rbItem).setOnClickListener {
            listener(data[position])
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
