/*
 * Shows facility icons, parsing each string in data as a URI and loading it into a
 * SimpleDraweeView. Each holder sizes its icon once, when created, to a square one fifth of the
 * screen width after 25 dp is taken off. Assigning data replaces the whole list and redraws it.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView

class FacilitiesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter copies the items into the adapter's own list before refreshing.
     */
    var data = ArrayList<String>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.service_page_facilities_item, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each string is used as a complete URI, and no base URL is added.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.facilityIcon).setImageURI(Uri.parse(data[position]), holder.itemView.context)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The width comes from the system display metrics, that is the whole screen, not from the
         * parent RecyclerView.
         */
        init {
            // five icons per row across the screen width
            val width = Resources.getSystem().displayMetrics.widthPixels
            // For a 1080 px wide screen where convertDip2Pixels returns 75 for 25 dp, each side is
            // (1080 - 75) / 5 = 201 px, and integer division drops any remainder.
            itemView.findViewById<SimpleDraweeView>(R.id.facilityIcon).layoutParams.width = (width - Utilities.convertDip2Pixels(itemView.context, 25)) / 5
            itemView.findViewById<SimpleDraweeView>(R.id.facilityIcon).layoutParams.height = (width - Utilities.convertDip2Pixels(itemView.context, 25)) / 5
        }
    }

}
