/*
 * Renders a list of pass rate cards, each row showing a header, a description, a struck-through
 * old price, the current price, a buy button and an optional cashback link. Rows are bound from
 * Ratecard items submitted through ListAdapter and diffed by passId. The adapter-wide couponId
 * decides whether a price from the item's coupons map replaces the plain price. Taps go out
 * through the two function properties, which the host sets. applyRemoveCoupon changes couponId and
 * rebinds every row so the prices follow the current coupon.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.Ratecard

class VirtualPassRatecardAdapter :
    ListAdapter<Ratecard, VirtualPassRatecardAdapter.PassRateCardVH>(MDiffUtilsCallback()) {

    /**
     * Called with the bound item when its buy button is tapped, but only if that item's passId is
     * non-null; the default does nothing.
     */
    var rateCardBuyClickListener: (Ratecard) -> Unit = { _ ->

    }

    /**
     * Coupon applied to every row, looked up in each item's coupons map by its string form; change
     * it through applyRemoveCoupon so the rows are rebound.
     */
    var couponId: Int? = null
    /**
     * Receives the row's cashbackUrl, passId and header, in that order, and is only called when
     * all three are non-null.
     */
    var ratecardcashbackInfoListener: (String, Int, String) -> Unit = { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassRateCardVH {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.virtual_pass_ratecard_item_layout, parent, false)
        return PassRateCardVH(itemView)
    }

    /**
     * Each view is set explicitly to visible or gone on every bind, because a recycled row still
     * shows the state of the item it held before.
     */
    override fun onBindViewHolder(holder: PassRateCardVH, position: Int) {
        with(holder.itemView) {
            val item = getItem(position)
            item?.run {

                findViewById<RalewayMediumNew>(R.id.headerTV).apply {
                    header?.takeIf { it.isNotBlank() }?.let {
                        text = it
                        visible()
                    } ?: run {
                        gone()
                    }

                }

                findViewById<RalewayRegularNew>(R.id.descriptionTextTV).apply {
                    descriptionText?.takeIf { it.isNotBlank() }?.let {
                        text = it
                        visible()
                    } ?: run {
                        gone()
                    }

                }

                //check if there is the oldprice
                if (oldPrice != null) {
                    findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).apply {
                        text = oldPrice.toString()
                        visible()
                    }
                } else {
                    findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).gone()
                }

                findViewById<RalewayMediumNew>(R.id.priceTV).apply {
                    price?.run {
                        text = toString()
                        visible()
                    } ?: run {
                        gone()
                    }
                }

                //click listener
                findViewById<RalewayMediumButtonNew>(R.id.buyButton).setOnClickListener {
                    if (passId == null) {
                        return@setOnClickListener
                    } else {
                        rateCardBuyClickListener(this)
                    }
                }

                //check if want to use the coupons
                couponId?.let {
                    // If couponId is set but the item has no coupons map, this yields null, so the
                    // fallback branch below runs as well and shows the plain prices.
                    coupons?.run {
                        // Example: couponId 12 with coupons {"12": 399} shows 399 as the price and
                        // strikes through oldPrice, or the plain price when oldPrice is null; when
                        // no key matches, the prices bound above stay.
                        if (isNotEmpty() && containsKey(it.toString())) {
                            findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).apply {
                                text = (oldPrice ?: price)?.toString()
                                visible()
                            }
                            findViewById<RalewayMediumNew>(R.id.priceTV).apply {
                                text = this@run.getValue(it.toString()).toString()
                            }
                        }
                    }
                } ?: run {
                    // Reached when there is no coupon or no coupons map, it rebinds the plain old
                    // and current prices, replacing any coupon price a recycled row may still
                    // show.
                    findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).gone()
                    if (oldPrice != null) {
                        findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).apply {
                            text = oldPrice
                            visible()
                        }
                    } else {
                        findViewById<RalewayRegularNew>(R.id.priceWithStrikeTV).gone()
                    }
                    findViewById<RalewayMediumNew>(R.id.priceTV).apply {
                        price?.run {
                            text = this
                            visible()
                        } ?: run {
                            gone()
                        }
                    }
                }
                // The cashback text shows cashbackRemarks, and is hidden when the remarks are
                // null.
                val ratecardCashbackInfo = findViewById<RalewayRegularNew>(R.id.virtualPassRCCashbackButton)
                cashbackRemarks?.let { cashbackInfo ->
                    ratecardCashbackInfo.text = cashbackInfo
                    ratecardCashbackInfo.setOnClickListener {
                        cashbackUrl?.let {
                            passId?.let { id ->
                                header?.let { title ->
                                    ratecardcashbackInfoListener(
                                        it, id, title
                                    )
                                }
                            }
                        }

                    }
                    ratecardCashbackInfo.visible()
                } ?: run {
                    ratecardCashbackInfo.gone()
                }

            }
        }
    }

    class PassRateCardVH(vie: View) : RecyclerView.ViewHolder(vie)

    /**
     * Rows count as the same item when passId matches, and are redrawn only when the whole
     * Ratecard differs by equals.
     */
    class MDiffUtilsCallback : DiffUtil.ItemCallback<Ratecard>() {
        override fun areItemsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return oldItem.passId == newItem.passId
        }

        override fun areContentsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Passing null clears the coupon; every row is rebound because any of them may be showing a
     * coupon price.
     */
    fun applyRemoveCoupon(couponId: Int?) {
        this.couponId = couponId
        this.notifyDataSetChanged()
    }
}
