/*
 * Shows group passes as expandable cards in a RecyclerView, each card holding a nested description
 * list and a nested rate-card list. onBindViewHolder fills the image, name and best-deal styling,
 * builds both nested adapters, and wires their clicks to analytics events pushed through the
 * hosting PassListActivity before calling this adapter's own listener properties. Only one card is
 * meant to be open at a time: previousToggler, previousVirtualDescRateLayout and previousPosition
 * record the open card, and they are shared by every row. Rate-card adapters made during binding
 * are collected so that applyRemoveCoupon can pass a coupon change to each one.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.passes.Passes
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.ui.passes.PassListActivity
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

/**
 * Rows are diffed with MDiffUtilCallback, so submitList updates only the rows whose pass changed.
 */
class VirtualPassListAdapter :
        androidx.recyclerview.widget.ListAdapter<Passes.GroupPass, VirtualPassListAdapter.PassViewHolder>(MDiffUtilCallback()) {
    /**
     * Copied into each rate-card adapter when it is created during a bind, and only when non-null.
     * Changing this field later does not reach adapters that already exist; applyRemoveCoupon does
     * that.
     */
    var couponId: Int? = null
    /**
     * Called with the tapped rate card after the buy analytics event is pushed; the default does
     * nothing.
     */
    var rateCardBuyClickListener: (ratecard: Ratecard) -> Unit = {}
    /**
     * Holds the rate-card adapter currently attached to each bound row, kept up to date by the
     * rate-card block in onBindViewHolder.
     */
    var virtualPassRatecardAdapterList = ArrayList<VirtualPassRatecardAdapter>()
    /**
     * Toggle of the card last opened, stored as a view reference so another row's click can
     * deselect it.
     */
    private var previousToggler: ImageView? = null
    /**
     * Expanded area of the card last opened, hidden when a different card opens.
     */
    private var previousVirtualDescRateLayout: LinearLayout? = null
    /**
     * Called after the learn-more analytics event is pushed, with the item passed up by the
     * description adapter.
     */
    var learnMoreListener: (groupPassLearnMore: Passes.GroupPassLearnMore) -> Unit = {}
    /**
     * Receives title, wallet amount and hex exactly as the rate-card adapter reports them.
     */
    var ratecardcashbackInfoListener: (title: String, walletAmount: Int, hex: String) -> Unit =
            { _, _, _ -> }
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind. Used for
     * colour lookups and cast to PassListActivity to push events.
     */
    private lateinit var context: Context
    private var prevRatecardRecyclerView: RecyclerView? = null
    private var previousPosition: Int? = null

    /**
     * Inflates a card without attaching it, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        context = parent.context
        val viewInflated = LayoutInflater.from(parent.context)
                .inflate(R.layout.virtual_pass_item_layout, parent, false)
        return PassViewHolder(viewInflated)
    }

    /**
     * Every field is set on both branches because a recycled view keeps whatever the previous pass
     * left in it.
     */
    override fun onBindViewHolder(virtualPassViewHolder: PassViewHolder, position: Int) {
        val groupPass = getItem(position)
        groupPass?.let {
                // A null image clears the image in the view.
                groupPass.image?.let { image ->
                            virtualPassViewHolder.itemView.findViewById<SimpleDraweeView>(R
                                        .id
                                    .subVirtualPassIV)
                                    .setImageURI(Uri.parse(image))
                } ?: virtualPassViewHolder.itemView.findViewById<SimpleDraweeView>(R.id.subVirtualPassIV)
                        .setImageURI(null as Uri?)
                        // A null name clears the text in the view.
                        groupPass.name?.apply {

                                    virtualPassViewHolder.itemView.findViewById<RalewayMediumNew>(R
                                            .id
                                        .subVirtualassNameTV)
                                            .text = this

                        } ?: run {
                            virtualPassViewHolder.itemView.findViewById<RalewayMediumNew>(R.id.subVirtualassNameTV)
                                    .text = ""
                        }

                        // bestVale is tri-state. true shows the tag with an orange stroke. false
                        // and null both hide the tag and use the grey stroke.
                        if (groupPass.bestVale != null) {
                                if (groupPass.bestVale!!) {
                                            virtualPassViewHolder.itemView
                                                    .findViewById<RalewayMediumNew>(R.id
                                                        .passBestDealTagTV)
                                                    .visible()
                                            virtualPassViewHolder.itemView.findViewById<MaterialCardView>(
                                                            R.id.mainLayout)
                                                    .strokeColor =
                                                    ContextCompat.getColor(context, R.color
                                                        .mat_orange)
                                } else {
                                            virtualPassViewHolder.itemView
                                                    .findViewById<RalewayMediumNew>(R.id
                                                        .passBestDealTagTV)
                                                    .gone()
                                            virtualPassViewHolder.itemView.findViewById<MaterialCardView>(
                                                            R.id.mainLayout)
                                                    .strokeColor =
                                                    ContextCompat.getColor(context, R.color
                                                        .border_grey_color)
                                }
                        } else {
                                    virtualPassViewHolder.itemView.findViewById<RalewayMediumNew>(R
                                            .id
                                        .passBestDealTagTV)
                                            .gone()
                                    virtualPassViewHolder.itemView.findViewById<MaterialCardView>(
                                                    R.id.mainLayout)
                                            .strokeColor =
                                            ContextCompat.getColor(context, R.color
                                                .border_grey_color)
                        }

                        // With no description, the description list is cleared.
                        if (!groupPass.description.isNullOrEmpty()) {
                                    // A fresh description adapter and layout manager are made on
                                    // every bind, replacing whatever the recycled view held.
                                    virtualPassViewHolder.itemView.findViewById<RecyclerView>(R.id
                                        .subVirtualDescRV)
                                    .apply {
                                    val passHealthAdapter = VirtualPassDescAdapter()
                                    this.layoutManager = LinearLayoutManager(this.context)
                                    this.adapter = passHealthAdapter
                                    passHealthAdapter.submitList(groupPass.description)
                                    // Builds a click event whose title is the pass name when one
                                    // exists. It pushes the event through the list's context, then
                                    // forwards the item to learnMoreListener.
                                    passHealthAdapter.learnMoreListener = {
                                    val cleverti = CleverTapObjectModel.cleverTap()
                                            cleverti.eventType = "Click"
                                            cleverti.eventInit = "grouppass_learnmore"
                                            cleverti.eventSource = "OnepassDetail"
                                            cleverti.onepass_type = "virtual"
                                            groupPass.name?.let {
                                            cleverti.title = it
                                            }
                                        (this.context as PassListActivity).pushCleverTap(
                                                "Onepass",
                                                cleverti)
                                    learnMoreListener(it)
                                }
                                }
                        } else {
                                    // Removing the adapter keeps a recycled view from showing
                                    // another pass's description.
                                    virtualPassViewHolder.itemView.findViewById<RecyclerView>(R.id
                                        .subVirtualDescRV).adapter = null
                        }
                if (!groupPass.ratecard.isNullOrEmpty()) {
                                    virtualPassViewHolder.itemView.findViewById<RecyclerView>(R.id
                                        .subVirtualRatecardRV)
                                    .apply {
                                    val ratecardAdapter = VirtualPassRatecardAdapter()
                                    this.layoutManager = LinearLayoutManager(this.context)
                                    (this.adapter as? VirtualPassRatecardAdapter)?.let {
                                        virtualPassRatecardAdapterList.remove(it)
                                    }
                                    this.adapter = ratecardAdapter
                                    // The buy event adds rate_card_id from the card's passId and
                                    // name from its header, each only when non-null.
                                    ratecardAdapter.rateCardBuyClickListener = {
                                    val cleverti = CleverTapObjectModel.cleverTap()
                                            cleverti.eventType = "Click"
                                            cleverti.eventInit = "grouppass_buy"
                                            cleverti.eventSource = "OnepassDetail"
                                            cleverti.onepass_type = "virtual"
                                            groupPass.name?.let {
                                            cleverti.title = it
                                            }
                                            it.passId?.let {
                                            cleverti.rate_card_id = it.toString()
                                            }
                                            it.header?.let {
                                            cleverti.name = it
                                            }
                                        (this.context as PassListActivity).pushCleverTap(
                                                "Onepass",
                                                cleverti)
                                    rateCardBuyClickListener(it)
                                }
                                    ratecardAdapter.ratecardcashbackInfoListener = { s: String,
                                    wallet_amount: Int, hex: String ->
                                    ratecardcashbackInfoListener(s, wallet_amount, hex)
                                }
                                // With a null couponId the new adapter keeps its own default
                                // coupon value.
                                couponId?.apply {
                                    ratecardAdapter.couponId = this
                                }
                                ratecardAdapter.submitList(groupPass.ratecard)
                                // Each bind of a row with rate cards adds a new adapter here, in
                                // place of the one this view held before. applyRemoveCoupon
                                // therefore reaches every adapter in use.
                                virtualPassRatecardAdapterList.add(ratecardAdapter)
                                }
                        }


                        // The listener captures this bind's position and groupPass. Each rebind
                        // sets a new listener.
                        virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                    .subVirtualPassToggleBtn)
                                .setOnClickListener {
                                    // Opens this card if no card has been opened yet, if another
                                    // position was last opened, or if this toggle is not selected;
                                    // otherwise it collapses. Example: with row 0 open, tapping
                                    // row 2 hides row 0 and opens row 2. Tapping row 2 again
                                    // collapses it.
                                    if (previousPosition == null || previousPosition != position ||
                                        (!virtualPassViewHolder.itemView.findViewById<ImageView>(
                                                            R.id.subVirtualPassToggleBtn)
                                                .isSelected)
                                    ) {
                                    // Collapses the card recorded as open, through the stored view
                                    // references.
                                    previousVirtualDescRateLayout?.gone()
                                            previousToggler?.isSelected = false
                                    virtualPassViewHolder.itemView
                                            .findViewById<LinearLayout>(R.id
                                                .subVirtualDescRateLayout)
                                            .visible()
                                    // Moves the Y offset from one full row height down to 0, so
                                    // the card slides up into place. With fillAfter it stays at
                                    // the end position after 500 ms.
                                    val anim = TranslateAnimation(
                                                    0.0f,
                                                    0.0f,
                                                    virtualPassViewHolder.itemView.height.toFloat(),
                                                    0.0f)
                                            anim.duration = 500
                                            anim.fillAfter = true
                                            virtualPassViewHolder.itemView.startAnimation(anim)
                                    virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                                .subVirtualPassToggleBtn)
                                            .isSelected = true
                                            // Records this card as the open one for the next click
                                            // on any row.
                                            previousVirtualDescRateLayout =
                                                    virtualPassViewHolder.itemView
                                                            .findViewById<LinearLayout>(R.id
                                                                .subVirtualDescRateLayout)
                                            previousToggler =
                                                    virtualPassViewHolder.itemView
                                                            .findViewById<ImageView>(R.id
                                                                .subVirtualPassToggleBtn)
                                            previousPosition = position
                                    // An open event is pushed only when a card opens, not when it
                                    // collapses.
                                    val cleverti = CleverTapObjectModel.cleverTap()
                                            cleverti.eventType = "Click"
                                            cleverti.eventInit = "grouppass"
                                            cleverti.eventSource = "OnepassDetail"
                                            cleverti.onepass_type = "virtual"
                                            groupPass.name?.let {
                                            cleverti.title = it
                                            }
                                    (context as PassListActivity).pushCleverTap("Onepass", cleverti)
                                } else {
                                    // The previous* fields are left as they are, so the toggle is
                                    // now unselected. The next tap on this row fails the
                                    // isSelected test and opens it again.
                                    virtualPassViewHolder.itemView.findViewById<LinearLayout>(R.id
                                                .subVirtualDescRateLayout)
                                            .gone()
                                    virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                                .subVirtualPassToggleBtn)
                                            .isSelected = false
                                }
                    }
                // Row 0 opens on every bind and is recorded as the open card, replacing any
                // earlier record. Other rows are collapsed on bind so a recycled view does not
                // stay expanded.
                if (position == 0) {
                            virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                        .subVirtualPassToggleBtn)
                                    .isSelected = true
                            previousVirtualDescRateLayout =
                                    virtualPassViewHolder.itemView.findViewById<LinearLayout>(R.id
                                        .subVirtualDescRateLayout)
                            previousToggler =
                                    virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                        .subVirtualPassToggleBtn)
                            previousVirtualDescRateLayout?.visible()
                            previousPosition = position
                } else {
                            virtualPassViewHolder.itemView.findViewById<ImageView>(R.id
                                        .subVirtualPassToggleBtn)
                                    .isSelected = false
                            virtualPassViewHolder.itemView.findViewById<LinearLayout>(R.id
                                        .subVirtualDescRateLayout)
                                    .gone()
                }
        }
    }

    /**
     * Holds no view references; onBindViewHolder looks views up with findViewById each time.
     */
    class PassViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Sends the coupon change, which may be null, to every rate-card adapter collected during
     * binding. The couponId field is not updated here.
     */
    fun applyRemoveCoupon(couponId: Int?) {
        for (ratecardPass in virtualPassRatecardAdapterList) {
                ratecardPass.applyRemoveCoupon(couponId)
        }
    }

    /**
     * DiffUtil uses areItemsTheSame to match rows, then areContentsTheSame to decide whether a
     * matched row must be rebound.
     */
    private class MDiffUtilCallback : DiffUtil.ItemCallback<Passes.GroupPass>() {

        override fun areItemsTheSame(oldItem: Passes.GroupPass, newItem: Passes.GroupPass): Boolean {
            // Rows are matched by name alone. Two passes with the same name, or two with null
            // names, count as the same row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: Passes.GroupPass, newItem: Passes.GroupPass): Boolean {
            // Compares with ==, that is GroupPass.equals; any difference makes the row rebind.
            return oldItem == newItem
        }
    }
}
