/*
 * Binds a list of subscription rate cards into RecyclerView cards. Each card shows a duration
 * title, a price or a special price with the old price struck through, an optional offer tag, a
 * list of offer lines and a buy button. ListAdapter diffs each submitted list with MDiffUtils. It
 * calls onCreateViewHolder, which also stores the parent's Context, before onBindViewHolder, which
 * reads that Context for Glide. Most bind steps set both the shown and the hidden state of their
 * view, because a recycled holder keeps whatever the previous item left.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class CultVpServicesRatecardAdapter: ListAdapter<CultVPSubscriptionRatecards,
        CultVpServicesRatecardAdapter.VHolder>(MDiffUtils()) {

    /**
     * VHolder caches no views, so every bind looks each view up again with findViewById.
     */
    class VHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * Called with the item whose buy button was tapped. The default does nothing, so taps have no
     * effect until a caller assigns a listener.
     */
    var buyListener: (CultVPSubscriptionRatecards) -> Unit = {}

    /**
     * Assigned in onCreateViewHolder and read by Glide in onBindViewHolder. RecyclerView creates a
     * holder before binding it, so the field is set before its first use.
     */
    private lateinit var context: Context

    class MDiffUtils: DiffUtil.ItemCallback<CultVPSubscriptionRatecards>() {
        override fun areItemsTheSame(oldItem: CultVPSubscriptionRatecards, newItem: CultVPSubscriptionRatecards): Boolean {
            // Identity is cult_pass_id; contents then compare every field.
            return newItem.cult_pass_id==oldItem.cult_pass_id
        }

        override fun areContentsTheSame(
            oldItem: CultVPSubscriptionRatecards,
            newItem: CultVPSubscriptionRatecards
        ): Boolean {
            // Relies on the equals of CultVPSubscriptionRatecards. When it returns false for the
            // same cult_pass_id, the row is rebound in place rather than removed and reinserted.
            return newItem==oldItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view= LayoutInflater.from(parent.context).inflate(R.layout.cult_vp_services_ratecard_item_layout,parent,false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // apply makes the rate card the receiver, so bare field names here refer to it. The nested
        // apply on offer_tag switches this to the tag.
        getItem(position).apply {
            this ?: return

            // The same colour string tints the main card, the offer tag card and both circle
            // cards. Color.parseColor throws IllegalArgumentException for a string it cannot read.
            this.bg_color?.let{
                holder.itemView.findViewById<MaterialCardView>(R.id.cultServicesRatecardCV).setCardBackgroundColor(Color.parseColor(it))
                holder.itemView.findViewById<MaterialCardView>(R.id.cultRatecardOfferTagCV).setCardBackgroundColor(Color.parseColor(it))
                holder.itemView.findViewById<MaterialCardView>(R.id.circleLeftCV).setCardBackgroundColor(Color.parseColor(it))
                holder.itemView.findViewById<MaterialCardView>(R.id.circleRightCV).setCardBackgroundColor(Color.parseColor(it))
            }

            // The divider is shown and hidden together with the title.
            this.duration_text?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemTitleTV).text = it
                holder.itemView.findViewById<MaterialCardView>(R.id.divider).visible()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemTitleTV).visible()
            }?:kotlin.run {
                holder.itemView.findViewById<MaterialCardView>(R.id.divider).gone()
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemTitleTV).gone()
            }

            this.price?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemPriceTV).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemPriceTV).visible()
            }?:kotlin.run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemPriceTV).gone()
            }

            // special_price replaces the price text set above. For price "999" and special_price
            // "799", the main view shows 799 and the second view shows 999 struck through. Without
            // special_price, the second view stays hidden even when price is set.
            this.special_price?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemPriceTV).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemPriceTV).visible()
                this.price?.let { price ->
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardItemPrice2TV).text = price
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardItemPrice2TV).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardItemPrice2TV).visible()
                }?:kotlin.run {
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardItemPrice2TV).gone()
                }
            }?:kotlin.run {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardItemPrice2TV).gone()
            }

            // The tag layout is shown only when offer_tag and its text are both non-null. The text
            // colour is trimmed before it is parsed.
            this.offer_tag?.apply {
                this.text?.let {text ->
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemOfferText).text = text
                    this.text_color?.let {
                        holder.itemView.findViewById<RalewayMediumNew>(R.id.cultRatecardItemOfferText).setTextColor(
                            Color.parseColor(it.trim()))
                    }
                    this.icon?.let {
                        Glide.with(context).load(it).into(holder.itemView.findViewById<ImageView>(R.id.cultRatecardItemOfferIcon))
                        holder.itemView.findViewById<ImageView>(R.id.cultRatecardItemOfferIcon).visible()
                    }?:kotlin.run {
                        // INVISIBLE rather than gone keeps the icon's space in the tag layout.
                        holder.itemView.findViewById<ImageView>(R.id.cultRatecardItemOfferIcon).visibility = View.INVISIBLE
                    }

                    this.bg_color?.let{
                        holder.itemView.findViewById<MaterialCardView>(R.id.cultRatecardOfferTagLayCV).setBackgroundColor(Color.parseColor(it))
                    }

                    holder.itemView.findViewById<RelativeLayout>(R.id.cultRatecardOfferTagLayout).visible()

                }?:kotlin.run {
                    holder.itemView.findViewById<RelativeLayout>(R.id.cultRatecardOfferTagLayout).gone()
                }
            }?:kotlin.run {
                holder.itemView.findViewById<RelativeLayout>(R.id.cultRatecardOfferTagLayout).gone()
            }

            // Offers are joined into one string and converted with toHtml. For offers ["A", "B"]
            // the string is " <br>A</br> <br>B</br>". An empty or null list hides both the text
            // and divider2.
            this.offers?.let {
                if (it.isNotEmpty()){
                    var string=""
                    var size = it.size
                    for (i in 0..size-1){
                        string = "$string <br>${it[i]}</br>"
                    }
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardOffersTextTV).text = string.toHtml()
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardOffersTextTV).visible()
                    holder.itemView.findViewById<View>(R.id.divider2).visible()
                }else{
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardOffersTextTV).gone()
                    holder.itemView.findViewById<View>(R.id.divider2).gone()
                }
            }?:kotlin.run {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultRatecardOffersTextTV).gone()
                holder.itemView.findViewById<View>(R.id.divider2).gone()
            }

            // The listener is set again on each bind, so a recycled button reports the item now
            // bound to it.
            holder.itemView.findViewById<MaterialButton>(R.id.cultRatecardItemBuyBtn).setOnClickListener {
                buyListener(this)
            }
        }
    }
}
