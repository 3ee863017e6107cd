/*
 * Shows a list of Services as tappable cards with an icon and a name, and passes the tapped item
 * to listenerServiceClicked. Assigning data copies the items into the adapter's own list and
 * redraws every row.
 */
package com.talrolio.fitternity.adapters.passes.hometab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.passes.hometab.Services
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class ServicesPassHomeAdapter : RecyclerView.Adapter<ServicesPassHomeAdapter.ViewHolder>() {

    /**
     * Receives the whole Services item of the tapped card. It does nothing until a caller replaces
     * it.
     */
    var listenerServiceClicked : ((Services) -> Unit) = { }

    var data: ArrayList<Services> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.services_onepass_home_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowItem: Services = data[position]

        if(rowItem.icon != null){
            Ion.with(holder.itemView.findViewById<ImageView>(R.id.ivIcon))
                .load(rowItem.icon)
        } else {
            // Clearing the drawable stops a recycled view from showing the previous row's icon.
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(null)
        }
        holder.itemView.findViewById<RalewayMediumNew>(R.id.tvName).text = rowItem.name
        // The listener is set again on each bind, so it captures this row's item.
        holder.itemView.findViewById<MaterialCardView>(R.id.cvRowItem).setOnClickListener {
            listenerServiceClicked(rowItem)
        }
    }
}
