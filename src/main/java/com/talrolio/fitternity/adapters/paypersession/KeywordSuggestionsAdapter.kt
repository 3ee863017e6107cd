/*
 * Shows keyword search results as tappable rows, each with a name, a line of vendor name plus
 * optional location, and an image loaded from the item's image URI. A tap passes the row's slug,
 * vendor slug, name and session type to `listener`, whose default does nothing. Assigning `data`
 * replaces the contents and redraws every row.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.keywordsearch.ResultsItem
import com.facebook.drawee.view.SimpleDraweeView

class KeywordSuggestionsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: (slug: String, vendorSlug: String, name: String, type: String) -> Unit =
        { _, _, _, _ -> }
    /**
     * The setter clears the adapter's own list and copies the new elements in, so the list object
     * the caller passed is not kept.
     */
    var data = ArrayList<ResultsItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pps_keyword_autosuggest_item, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<RalewayLightNew>(R.id.serviceName).text = data[position].name
        holder.itemView.findViewById<RalewayRegularNew>(R.id.description).text =
            "${data[position].vendorName}${data[position].location?.let { ", $it" } ?: ""}"
        holder.itemView.findViewById<SimpleDraweeView>(R.id.locationImage).setImageURI(data[position].image)
        holder.itemView.setOnClickListener {
            // Throws NullPointerException if slug, vendorSlug or sessionType is null; a null name
            // goes through the template and arrives as the text "null".
            data[position].let { item ->
                listener(
                    item.slug!!,
                    item.vendorSlug!!,
                    "${data[position].name}",
                    item.sessionType!!
                )
            }
        }
    }
}
