/*
 * Shows a list of Offer cards, each with an optional icon, text and button, and hides any part
 * whose value is null. Assigning data copies the items in and redraws every row.
 * onCreateViewHolder records the screen width, and onBindViewHolder uses it to narrow each card
 * when there is more than one offer. Tapping a button passes the row's header and options to
 * viewCouponBottomSheetListener.
 */
package com.talrolio.fitternity.adapters.passes.hometab

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.Options
import com.talrolio.fitternity.models.passes.hometab.Offer
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class OffersPassHomeAdapter : RecyclerView.Adapter<OffersPassHomeAdapter.ViewHolder>() {

    /**
     * Receives the tapped offer's header and its options. The default does nothing, so taps have
     * no effect until a caller assigns a listener.
     */
    var viewCouponBottomSheetListener : ((String, List<Options>) -> Unit) = { _: String, _ : List<Options> -> Unit }

    /**
     * Screen width in pixels, read from the hosting Activity. It stays 0 until the first holder is
     * created, and that happens before any bind.
     */
    private var screenWidth : Int = 0

    /**
     * Assigning a list copies its items into the adapter's existing list instead of keeping the
     * caller's reference, then redraws all rows.
     */
    var data: ArrayList<Offer> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.offers_one_pass_home_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowItem: Offer = data[position]

        // With several offers, cards are narrower than the screen so the next one shows
        if (data.size > 1) {
            // For example, a 1080 px screen gives 1080 / 1.15 ≈ 939.1, which truncates to 939 px
            // and leaves about 141 px for the next card to show.
            val newWidth = (screenWidth / 1.15)
            val params: ViewGroup.LayoutParams = holder.itemView.findViewById<MaterialCardView>(R.id.cvItemView).layoutParams
            params.height = params.height
            params.width = newWidth.toInt()
            holder.itemView.findViewById<MaterialCardView>(R.id.cvItemView).layoutParams = params
        }

        // INVISIBLE, unlike GONE, keeps the view's space, so cards keep the same layout whether or
        // not an icon is present.
        if(rowItem.icon != null){
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
            Ion.with(holder.itemView.findViewById<ImageView>(R.id.ivIcon))
                .load(rowItem.icon)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).visibility = View.INVISIBLE
        }

        if(rowItem.text != null){
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvText).visibility = View.VISIBLE
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvText).text = rowItem.text
        }else{
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvText).visibility = View.INVISIBLE
        }

        if(rowItem.buttonText != null){
            holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.btnViewAllOfferCoupons).visibility = View.VISIBLE
            holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.btnViewAllOfferCoupons).text = rowItem.buttonText
            // Rows without options clear the listener, so a recycled view does not keep the click
            // action of the row it showed before.
            if(!rowItem.options.isNullOrEmpty()){
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.btnViewAllOfferCoupons).setOnClickListener {
                    // If the header is null, a tap does nothing even when options exist.
                    rowItem.header?.let { header ->
                        viewCouponBottomSheetListener(header, rowItem.options)
                    }
                }
            }else{
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.btnViewAllOfferCoupons).setOnClickListener(null)
            }
        }else{
            holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.btnViewAllOfferCoupons).visibility = View.INVISIBLE
        }
    }
}
