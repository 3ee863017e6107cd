/*
 * Binds a list of Offerings as pass cards, and each card holds a nested RecyclerView of its rate
 * cards driven by a new PassesRateListAdapter. Assigning data replaces the list's contents and
 * rebinds every row. The owner sets the three listener lambdas and selectedCouponId, and each bind
 * hands them to the nested adapter, so taps on rate cards, cashback links and the checkout button
 * reach the owner. onCreateViewHolder records the parent context and the screen width, which
 * binding needs when it sizes cards for more than one offering.
 */
package com.talrolio.fitternity.adapters.passes

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.Offerings
import com.talrolio.fitternity.models.passes.Ratecard
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso

class PassesListAdapter : RecyclerView.Adapter<PassesListAdapter.ViewHolder>() {
    /**
     * The setter copies the items into the existing list rather than keeping the caller's
     * reference, so later changes to the caller's list do not reach the adapter.
     */
    var data: ArrayList<Offerings> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Receives the three values that the nested rate adapter passes to its own cashbackListener.
     * The default ignores them, so an unset listener drops those taps.
     */
    var cashbackListener: (artId: String, Int, title: String) -> Unit =
        { _, _, _ -> }
    var checkOutOptionListener: (ofr: Offerings) -> Unit = { _ -> }
    /**
     * Passed unchanged to every nested rate adapter. It receives a rate card and its offering,
     * plus a String and an Int supplied by that adapter.
     */
    var rateCardListener: (ratecard: Ratecard, ofr: Offerings, productCard: String, cameFrom: Int) -> Unit =
        { _, _, _, _ -> }
    /**
     * Set in every onCreateViewHolder, so reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context
    private val viewPool = RecyclerView.RecycledViewPool()
    private var maxSize = 0
    /**
     * Copied into each nested adapter at bind time, so a change only affects rows bound after it.
     */
    var selectedCouponId: String = ""
    private var screenWidth = 0
    /**
     * Gains one entry for every bind of a row that has rate cards, so a row that is bound again
     * adds another adapter. The itemRateCardAdapter property holds only the adapter created most
     * recently.
     */
    var listOfItemRateCardAdapter: MutableList<PassesRateListAdapter> = mutableListOf()
    var itemRateCardAdapter: PassesRateListAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ViewHolder {
        // The cast to Activity below throws ClassCastException if the RecyclerView's context is
        // not an Activity.
        ctx = parent.context!!
        val metricsB = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(metricsB)
        screenWidth = metricsB.widthPixels

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.passes_list_single_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {

        val ofr = data[pos]

        // With several offerings, each card's width is the screen width divided by 1.15. On a
        // 1080-pixel screen, d is about 939.1, so the card gets 939 pixels.
        if (data.size > 1) {
            val d = screenWidth / 1.15
            val itemLayout = holder.itemView.findViewById<LinearLayout>(R.id.itemLayout)
            val params = itemLayout.layoutParams

            params.height = params.height
            params.width = d.toInt()

            holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).layoutParams = params

            // checking the length for having the max number of ratecards

            if (maxSize == 0) {
                for (offerings in data) {
                    val rateCardCount = offerings.ratecards?.size ?: 0
                    if (maxSize < rateCardCount) {
                        maxSize = rateCardCount
                    }
                }
            }
        } else {
            // A single offering gets the width that the inflated layout declared, which replaces
            // any narrowed width left on a recycled holder.
            val itemLayout = holder.itemView.findViewById<LinearLayout>(R.id.itemLayout)
            val params = itemLayout.layoutParams
            params.width = holder.layoutWidth
            itemLayout.layoutParams = params
        }

        val isPassLite = ofr.borderText

        // A non-null borderText shows the top banner with that text. Otherwise a lone offering
        // removes the banner, while with several offerings it stays INVISIBLE and keeps its space,
        // so every card has the same top gap.
        if (isPassLite != null) {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.tvBorderText).text = isPassLite
            holder.itemView.findViewById<LinearLayout>(R.id.llTopBorderBackground).visibility =
                View.VISIBLE
        } else {
            if (data.size == 1) {
                holder.itemView.findViewById<LinearLayout>(R.id.llTopBorderBackground).gone()
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.llTopBorderBackground).visibility =
                    View.INVISIBLE
            }
        }

        //isOnepassLite

        val isOnePassLite = ofr.isOnePassLite

        // isOnePassLite is nullable. Only true gives the light grey banner and card stroke, while
        // false and null both use the fixed hex color.
        if (isOnePassLite == true) {
            holder.itemView.findViewById<LinearLayout>(R.id.llTopBorderBackground)
                .setBackgroundColor(Color.LTGRAY)
            holder.itemView.findViewById<MaterialCardView>(R.id.cvItemView)
                .setStrokeColor(Color.LTGRAY)
        } else {
            holder.itemView.findViewById<MaterialCardView>(R.id.cvItemView)
                .setStrokeColor(Color.parseColor("#F8A81B"))
            holder.itemView.findViewById<LinearLayout>(R.id.llTopBorderBackground)
                .setBackgroundColor(Color.parseColor("#F8A81B"))

        }

        // image

        val imageToset = ofr.image

        if (imageToset != null) {
            holder.itemView.findViewById<ImageView>(R.id.ivImageOnePass).visibility = View.VISIBLE
            // Picasso loads the image asynchronously into the view.
            Picasso.get().load(imageToset).into(holder.itemView.findViewById<ImageView>(R.id.ivImageOnePass))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivImageOnePass).gone()
        }

        // Text / description

        val description = ofr.text

        // toHtml renders the description's markup; a null description leaves the view's text as it
        // is.
        if (description != null) {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.tvText).text =
                toHtml(description)
        }

        //checkoutButtonText

        val checkOutText = ofr.checkOutButtonText

        if (checkOutText != null) {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.tvChckoutBtnText).text =
                checkOutText
            holder.itemView.findViewById<LinearLayout>(R.id.llCheckOutOption).visibility = View.VISIBLE
            // The listener captures this bind's ofr and is replaced on every rebind, so a recycled
            // row reports the offering it currently shows.
            holder.itemView.findViewById<LinearLayout>(R.id.llCheckOutOption).setOnClickListener {
                checkOutOptionListener(ofr)
            }
        } else holder.itemView.findViewById<LinearLayout>(R.id.llCheckOutOption).gone()

        // This local shadows the itemRateCardAdapter property, so writing to the property below
        // needs this.
        val itemRateCardAdapter: PassesRateListAdapter?
        //setting the Ratecards and other Rate Card data
        val rateCards = ofr.ratecards

        if (rateCards != null) {
            holder.itemView.findViewById<RecyclerView>(R.id.rvRateCardList).visibility = View.VISIBLE
            val rateCardListLayoutManager =
                LinearLayoutManager(holder.itemView.findViewById<RecyclerView>(R.id.rvRateCardList).context)
            // A fresh nested adapter is built on every bind and given the listeners, coupon id,
            // parent offering and row position.
            itemRateCardAdapter = PassesRateListAdapter()
            itemRateCardAdapter.listener = rateCardListener
            itemRateCardAdapter.selectedCouponId = selectedCouponId
            itemRateCardAdapter.selectedFromPass = ofr
            itemRateCardAdapter.adapterPosition = pos
            itemRateCardAdapter.cashbackListener = { url, i, name ->
                cashbackListener(url, i, name)
            }
            // The cast needs ratecards to be an ArrayList at runtime, and any other List type
            // throws ClassCastException.
            itemRateCardAdapter.data = rateCards as ArrayList<Ratecard>

            this.itemRateCardAdapter = itemRateCardAdapter
            listOfItemRateCardAdapter.add(itemRateCardAdapter)

            holder.itemView.findViewById<RecyclerView>(R.id.rvRateCardList).apply {
                layoutManager = rateCardListLayoutManager
                adapter = itemRateCardAdapter
                // Every nested rate list shares one pool, so rate-card rows scrolled away in one
                // card can be reused in another.
                setRecycledViewPool(viewPool)
            }
        } else
            holder.itemView.findViewById<RecyclerView>(R.id.rvRateCardList).gone()


    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once when the holder is created, before any bind changes the params, so it keeps
         * the width from the inflated layout.
         */
        val layoutWidth = itemView.findViewById<LinearLayout>(R.id.itemLayout).layoutParams.width
    }
}
