/*
 * Shows a list of strip offer texts, each rendered from HTML, with an optional text colour taken
 * from the entry. Assigning data copies the entries and rebinds all rows. Each view holder records
 * the text colours its layout starts with, and every bind restores them first. As a result, an
 * entry without a usable textColor never keeps the colour set for an earlier entry in a reused
 * row.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.VendorStripeData

class StripSaleOfferAdapter : RecyclerView.Adapter<StripSaleOfferAdapter.ViewHolder>() {


    /**
     * Assigning copies the given entries into this list and redraws every row.
     */
    var data : MutableList<VendorStripeData> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_sweat_sale_offer_txt,parent,false))

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.tv_txt).text = data[position].text.toHtml()

        // Color.parseColor throws on a string it cannot parse. The catch keeps one bad textColor
        // from breaking the bind, and the text keeps the row's default colour.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.tv_txt).setTextColor(holder.defaultTextColors)
        try{
            // A null textColor skips the override and leaves the restored default in place.
            data[position].textColor?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.tv_txt).setTextColor(Color.parseColor(it))
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }


    inner class ViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview ) {
        /**
         * Read once when the holder is made, before any bind changes the colour, so it holds the
         * layout's own colours.
         */
        val defaultTextColors = itemview.findViewById<RalewayRegularNew>(R.id.tv_txt).textColors
    }


}
