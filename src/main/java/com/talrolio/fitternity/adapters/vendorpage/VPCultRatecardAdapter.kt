/*
 * Binds a list of subscription ratecards into RecyclerView cards. Each card shows the duration and
 * price, with the original price struck through when a special price exists. It can also show a
 * server-styled offer tag, a nested list of offer lines, a benefits link that opens
 * CampaignActivity, and a buy button. The Context captured in onCreateViewHolder is reused during
 * binding for Glide, layout managers and activity launches, so binding depends on view creation
 * having run first. Buy taps go to buyListener, which the owner sets, and rows are diffed through
 * MDiffUtils.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.adapters.OrderSummaryBenefitsIncludeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class VPCultRatecardAdapter : ListAdapter<CultVPSubscriptionRatecards, VPCultRatecardAdapter.VHolder>(MDiffUtils()) {

    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder
     * before binding it, so this is set by the time binding reads it.
     */
    private lateinit var context : Context
    /**
     * Defaults to a no-op, so buy taps do nothing until the owner assigns a handler.
     */
    var buyListener : (CultVPSubscriptionRatecards) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        // Cached here because the bind code has no parent and reads the Context from this field
        // instead.
        context = parent.context
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.vp_cult_ratecard_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        // Inside run, the ratecard is the receiver, so its fields are read directly and the buy
        // listener captures this same item.
        getItem(position)?.run {

            // Duration Text
            duration_text?.let {
                // Every view is explicitly shown or hidden because holders are recycled, so a view
                // left untouched would keep the previous row's state.
                holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardTitleTV).text = it
                visible(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardTitleTV))
            } ?: gone(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardTitleTV))

            // Price
            price?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardPriceTV).text = it
                visible(holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardPriceTV))
            } ?: gone(holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardPriceTV))

            // Special Price
            special_price?.let {
                // Overwrites the price text set just above in the same view. For example, price
                // "1000" and special_price "800" show 800 as the main price and 1000 struck
                // through in the second view.
                holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardPriceTV).text = it
                visible(holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardPriceTV))

                price?.let {
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardPrice2TV).text = it
                    // Assigning replaces all existing paint flags with only strike-through.
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardPrice2TV).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    visible(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardPrice2TV))
                } ?: gone(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardPrice2TV))
            } ?: gone(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardPrice2TV))

            // Offer Tag
            offer_tag?.let {cultVPRatecardOfferTag ->
                cultVPRatecardOfferTag.text?.let {

                    holder.itemView.findViewById<RalewayMediumNew>(R.id.vpCultRatecardOfferText).apply {
                        text = toHtml(it)
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse; the value is trimmed before parsing.
                        cultVPRatecardOfferTag.text_color?.run { setTextColor(Color.parseColor(this.trim())) }
                    }

                    // Offer icon
                    cultVPRatecardOfferTag.icon?.let {url ->
                        Glide.with(context).load(url).into(holder.itemView.findViewById<ImageView>(R.id.vpCultRatecardItemOfferIcon))
                        visible(holder.itemView.findViewById<ImageView>(R.id.vpCultRatecardItemOfferIcon))
                    } ?: gone(holder.itemView.findViewById<ImageView>(R.id.vpCultRatecardItemOfferIcon))

                    cultVPRatecardOfferTag.bg_color?.run {
                        holder.itemView.findViewById<MaterialCardView>(R.id.vpCultRatecardCV).setCardBackgroundColor(Color.parseColor(this))
                    }

                    // The tag card is shown only when offer_tag and its text are both non-null;
                    // otherwise either elvis branch hides it.
                    visible(holder.itemView.findViewById<MaterialCardView>(R.id.vpCultRatecardCV))
                } ?: gone(holder.itemView.findViewById<MaterialCardView>(R.id.vpCultRatecardCV))
            } ?: gone(holder.itemView.findViewById<MaterialCardView>(R.id.vpCultRatecardCV))


            // Offers
            holder.itemView.findViewById<RecyclerView>(R.id.vpCultRatecardOffersRV).adapter = null
            // The adapter was cleared on the line above, so a recycled row with null or empty
            // offers shows no leftover list.
            offers?.let {
                if (it.isNotEmpty()) {

                    var tempdata = ""
                    for (i in it.indices) {
                        tempdata = if (i == 0)
                            it[i]
                        else
                            "$tempdata <br>${it[i]}</br>"
                    }

                    holder.itemView.findViewById<RecyclerView>(R.id.vpCultRatecardOffersRV).apply {
                        // A fresh layout manager and adapter are built on every bind of a row that
                        // has offers.
                        layoutManager = LinearLayoutManager(this@VPCultRatecardAdapter.context, RecyclerView.VERTICAL, false)
                        val customOfferAdapter = OrderSummaryBenefitsIncludeAdapter()
                        // The bullet image URL is passed to the nested adapter only when the
                        // ratecard provides one.
                        ratecards_bullet_img?.run { customOfferAdapter.imgUrl = this }
                        customOfferAdapter.submitList(it)
                        adapter = customOfferAdapter
                    }
                }
            }

            // VPRatecardBenefits
            holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardCheckoutBenefitsBtn).apply {
                // Hidden by default and shown only when ratecards_benifits and its popup_icon_text
                // are both present.
                gone(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardCheckoutBenefitsBtn))

                ratecards_benifits?.apply {
                    popup_icon_text?.run {
                        visible(holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardCheckoutBenefitsBtn))
                        // this@apply is the ratecards_benifits object, whose popup_icon_text
                        // becomes the link label.
                        text = this@apply.popup_icon_text
                        paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    }
                    popup_icon_color?.run { setTextColor(Color.parseColor(this)) }

                    // The listener is attached whenever ratecards_benifits exists, even if the
                    // label stays hidden. A tap launches CampaignActivity with the "CAMPAIGN_URL"
                    // extra only when popup_url is non-null and non-empty.
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.vpCultRatecardCheckoutBenefitsBtn).setOnClickListener {
                        popup_url?.let { it1 ->
                            if(it1.isNotEmpty()) {
                                Intent(this@VPCultRatecardAdapter.context, CampaignActivity::class.java).also {
                                    it.putExtra("CAMPAIGN_URL", it1)
                                    this@VPCultRatecardAdapter.context.startActivity(it)
                                }
                            }
                        }
                    }
                }
            }

            holder.itemView.findViewById<MaterialButton>(R.id.vpCultratecardBuyButton).setOnClickListener {
                // Passes the ratecard captured at bind time, so a rebound holder reports its
                // newest item.
                buyListener(this)
            }

        }
    }

    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    class VHolder(v: View) : RecyclerView.ViewHolder(v)

    class MDiffUtils: DiffUtil.ItemCallback<CultVPSubscriptionRatecards>() {
        /**
         * Rows match only when cult_pass_id is equal. A matched row is rebound only when equals
         * does not hold.
         */
        override fun areItemsTheSame(oldItem: CultVPSubscriptionRatecards, newItem: CultVPSubscriptionRatecards): Boolean = newItem.cult_pass_id == oldItem.cult_pass_id
        override fun areContentsTheSame(oldItem: CultVPSubscriptionRatecards, newItem: CultVPSubscriptionRatecards): Boolean = newItem == oldItem
    }
}
