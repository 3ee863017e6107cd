/*
 * Shows a list of rate cards in a RecyclerView as single-choice rows, each with an HTML-coloured
 * title, optional info icon, old price, offer text, remarks, a price and a radio button. Callers
 * set selectedFromPass, optionally selectedCouponId, and then data, whose setter refills the list
 * and redraws every row. Tapping a row goes through selectThis, which checks its radio, records
 * the card and calls listener with the price text shown in that row. selectedRadio and
 * checkedRateCard carry the selection across binds, and setting refreshData clears it on the next
 * bind.
 */
package com.talrolio.fitternity.adapters.passes

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.passes.ColorCodes
import com.talrolio.fitternity.models.passes.Offerings
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.utils.InfoSheetDialogHelper

class PassesRateListAdapter : RecyclerView.Adapter<PassesRateListAdapter.ViewHolder>() {

    /**
     * The setter keeps the same list object and refills it, so callers' own lists are never held
     * directly.
     */
    var data: ArrayList<Ratecard> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Must be assigned before any row is tapped, because selectThis reads it and an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedFromPass: Offerings

    /**
     * Binding checks isInitialized first, so leaving this unset just shows each card's normal
     * price.
     */
    lateinit var selectedCouponId: String

    var selectedRateCard: Ratecard? = null

    var refreshData: Boolean = false

    /**
     * Passed unchanged to listener as pos; nothing in this adapter updates it.
     */
    var adapterPosition = 0

    var listener: (Ratecard, offering: Offerings, priceValue: String, pos: Int) -> Unit =
        { _, _, _, _ -> }

    var cashbackListener: (cashBackUrl: String, passId: Int, passName: String) -> Unit =
        { _, _, _ -> }

    /**
     * The radio view last checked, kept so that a tap on another row can uncheck it.
     */
    private var selectedRadio: RadioButton? = null

    /**
     * Compared with == against each bound card, so the right row is re-checked when views are
     * recycled.
     */
    private var checkedRateCard: Ratecard? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val infoIcon: Drawable by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.info_icon)!!
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.passes_ratecard_list_item, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val rateCard = data[pos]
        val colorObj: ColorCodes? = rateCard.colorCodes
        val titleColor = colorObj?.titleColor
        val textColor = colorObj?.textColor
        val cashBackColor = colorObj?.cashBackColor
        val priceColor = colorObj?.priceColor
        val remarkColor = colorObj?.remarkColor

        // Remarks go on a second line, in cashBackColor or the fallback red. For example, header
        // "Gold", remarks "10% back", titleColor "#000" and no cashBackColor give "<font
        // color=#000>Gold</font><br/><font color=#EB5E5E>10% back</font>". Without remarks, the
        // title is the header, coloured only when titleColor is set.
        var title: String = rateCard.cashbackRemarks?.let { remarks ->
            titleColor?.let {
                cashBackColor?.let {
                    "<font color=${titleColor}>${rateCard.header}</font>" +
                            "<br/>" + "<font color=${cashBackColor}" + ">${remarks}</font>"
                } ?: "<font color=${titleColor}>${rateCard.header}</font>" +
                        "<br/>" + "<font color=#EB5E5E" + ">${remarks}</font>"
            } ?: rateCard.header + "<br/>" + "<font color=#EB5E5E" + ">${remarks}</font>"
        } ?: let {
            titleColor?.let {
                "<font color=${titleColor}>${rateCard.header}</font>"
            } ?: rateCard.header.toString()
        }

        holder.itemView.findViewById<RalewayMediumNew>(R.id.passName).text = toHtml(title)

        // The info icon is shown when extraInfo exists. A tap does nothing if it has no
        // description.
        rateCard.extraInfo?.let { extraInfo ->
            holder.itemView.findViewById<ImageView>(R.id.infoIcon).apply {
                visible()
                setOnClickListener { view ->
                    val description = extraInfo.description ?: return@setOnClickListener
                    InfoSheetDialogHelper.showInfo(view.context, description, extraInfo.title)
                }
            }
        } ?: holder.itemView.findViewById<ImageView>(R.id.infoIcon).gone()

        // This block runs after the extraInfo block on the same icon, so when a cashback URL is
        // present its visibility and click listener are the ones left in place.
        rateCard.cashbackUrl?.let { cashbackUrl ->
            holder.apply {
                // When cashbackUrl is null, the elvis chain falls back to extraInfo and hides the
                // icon only if that is also null, so the state set above survives.
                itemView.findViewById<ImageView>(R.id.infoIcon).apply {
                    visible()
                    setOnClickListener {
                        // Receives the HTML title string, not the bare header. A null passId
                        // throws at tap time, not at bind time.
                        cashbackListener(cashbackUrl, rateCard.passId!!, title)
                    }
                }
            }
        } ?: rateCard.extraInfo ?: holder.itemView.findViewById<ImageView>(R.id.infoIcon).gone()

        // Old price is shown as plain text, with no colour applied.
        rateCard.oldPrice?.run {
            holder.itemView.findViewById<RalewayLightNew>(R.id.oldPrice).apply {
                text = this@run
                visibility = View.VISIBLE
            }
        } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.oldPrice).setVisibility(View.GONE)

        // Offer text and remarks below follow the same rule: a null or empty value hides the view,
        // otherwise it is shown in its colour.
        rateCard.text?.run {
            if (!isEmpty()) {
                holder.itemView.findViewById<RalewayLightNew>(R.id.passOffer).apply {
                    visible()
                    applyColorOnTextView(this, this@run, textColor)
                }
            } else {
                holder.itemView.findViewById<RalewayLightNew>(R.id.passOffer).gone()
            }
        } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.passOffer).gone()

        rateCard.remarks?.run {
            if (!isEmpty()) {
                holder.itemView.findViewById<RalewayLightNew>(R.id.remarks).apply {
                    visible()
                    applyColorOnTextView(this, this@run, remarkColor)
                }
            } else {
                holder.itemView.findViewById<RalewayLightNew>(R.id.remarks).gone()
            }
        } ?: holder.itemView.findViewById<RalewayLightNew>(R.id.remarks).gone()

        val pricup = try {
            // A null price makes the `!!` throw, and the catch falls back to an empty price. A
            // price without a rupee sign gets one, e.g. "499" becomes "₹  499".
            if (rateCard.price?.contains("₹", true)!!) rateCard.price else "₹  ${rateCard.price}"
        } catch (e: Exception) {
            e.printStackTrace()
            rateCard.price ?: ""
        }


        // A coupon price wins when a coupon is selected and this card's coupons map has that key.
        // For example, coupons {"C1": "399"} with selectedCouponId "C1" shows "₹  399". Any
        // exception falls back to the normal price.
        if (this::selectedCouponId.isInitialized) {
            rateCard.coupons?.run {
                if (containsKey(selectedCouponId)) {
                    try {
                        applyColorOnTextView(
                            holder.itemView.findViewById(R.id.price), "₹  ${get(selectedCouponId)}",
                            priceColor
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        applyColorOnTextView(holder.itemView.findViewById(R.id.price), pricup, priceColor)
                    }
                } else {
                    applyColorOnTextView(holder.itemView.findViewById(R.id.price), pricup, priceColor)
                }
            } ?: applyColorOnTextView(holder.itemView.findViewById(R.id.price), pricup, priceColor)
        } else {
            applyColorOnTextView(holder.itemView.findViewById(R.id.price), pricup, priceColor)
        }

        if (refreshData) {
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.radio).isChecked = false
            // refreshData is cleared on the first bind together with the remembered selection,
            // so every row is shown unchecked.
            selectedRadio = null
            checkedRateCard = null
            refreshData = false
        } else {
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.radio).apply {
                // A radio is checked only when its row holds the selected rate card.
                isChecked = checkedRateCard != null && rateCard == checkedRateCard
                if (isChecked) selectedRadio = this
            }
        }

        // Every branch ends in selectThis. A different previously checked radio is unchecked
        // first, so at most one visible radio stays checked.
        holder.itemView.findViewById<LinearLayout>(R.id.itemLayout).setOnClickListener {
            selectedRadio?.run {
                if (this != holder.itemView.findViewById<AppCompatRadioButton>(R.id.radio)) {
                    selectedRadio?.isChecked = false
                    selectThis(holder, rateCard)
                } else if (selectedRadio == holder.itemView.findViewById<AppCompatRadioButton>(R.id.radio)) {
                    selectedRadio?.isChecked = true
                    selectThis(holder, rateCard)
                }
            } ?: selectThis(holder, rateCard)
        }
    }

    /**
     * The price is read back from the view, so the listener gets the displayed plain text, such as
     * "₹  399" for a coupon, rather than the raw field.
     */
    private fun selectThis(holder: ViewHolder, rateCard: Ratecard) {
        holder.itemView.findViewById<AppCompatRadioButton>(R.id.radio).isChecked = true
        selectedRadio = holder.itemView.findViewById(R.id.radio)
        selectedRateCard = rateCard
        checkedRateCard = rateCard
        listener(
            rateCard, selectedFromPass,
            holder.itemView.findViewById<RalewayMediumNew>(R.id.price).text.toString(),
            adapterPosition
        )
    }

    /**
     * With a colour, the text is wrapped in a font tag and parsed as HTML. Without one, it is set
     * as given.
     */
    private fun applyColorOnTextView(view: TextView, textValue: String?, colorValue: String?) {
        colorValue?.let {
            view.text = toHtml("<font color=$colorValue>$textValue</font>")
        } ?: view.run { text = textValue }
    }

}
