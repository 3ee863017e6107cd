/*
 * Shows pass rate cards in a RecyclerView list and tracks a single selected card. Each bind fills
 * five text views from a PassRateCardData and hides any view whose field is null. It then paints
 * the select button orange or white from the shared selection state. The button's click listener
 * toggles that state (previouslySelectedIndex and previouslySelectedButton), repaints the old and
 * new buttons, and reports the card with true or false through selectButtonListener. context is
 * set in onCreateViewHolder, which must run before any bind or click uses it.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.upsell_ratecard_list_item.view.*

class UpsellRatecardListAdapter: ListAdapter<PassRateCardData, UpsellRatecardListAdapter.VHolder>(MDiffUtilsCallback()) {
    // Two rows count as the same item only when the whole objects are equal, and their contents
    // count as unchanged when their ids match.
    class MDiffUtilsCallback: DiffUtil.ItemCallback<PassRateCardData>(){
        override fun areItemsTheSame(oldItem: PassRateCardData, newItem: PassRateCardData): Boolean {
        return newItem == oldItem
        }
        override fun areContentsTheSame(oldItem: PassRateCardData, newItem: PassRateCardData): Boolean {
            return newItem.id == oldItem.id
            }

    }
    class VHolder(view: View): RecyclerView.ViewHolder(view)
private lateinit var context: Context
    // Adapter position of the selected card, or null when none is selected. Every bind reads it to
    // choose the button colours.
    var previouslySelectedIndex: Int? = null
    // Button view that currently shows the selected card, so a new selection can repaint it white.
    // Row views are recycled, so this is reassigned whenever the selected position is bound again.
    var previouslySelectedButton: MaterialButton? = null
    // Receives the card with true on select or false on deselect. The default does nothing.
    var selectButtonListener: (PassRateCardData, Boolean) -> Unit = { s, bool -> }
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
context = parent.context
return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.upsell_ratecard_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { cardData ->
            cardData.title?.let {
                holder.itemView.upsellRatecardTitleTV.text = it.toString()
                holder.itemView.upsellRatecardTitleTV.visible()
            }?:run{
                holder.itemView.upsellRatecardTitleTV.gone()
            }
            cardData.maxRetailPrice?.let {
                // A value of 499 shows as "₹ 499". Assigning paintFlags sets strike-through in
                // place of any other paint flags.
                holder.itemView.upsellRatecardStrikedPriceTV.text = "₹ ${it}"
                holder.itemView.upsellRatecardStrikedPriceTV.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.itemView.upsellRatecardStrikedPriceTV.visible()
            }?:run{
                holder.itemView.upsellRatecardStrikedPriceTV.gone()
            }

            cardData.price?.let {
                holder.itemView.upsellRatecardSellingPriceTV.text = "₹ ${it}"
                holder.itemView.upsellRatecardSellingPriceTV.visible()
            }?:run{
                holder.itemView.upsellRatecardSellingPriceTV.gone()
            }

            cardData.text?.let {
                holder.itemView.upsellRatecardValidityTV.text = it
                holder.itemView.upsellRatecardValidityTV.visible()
            }?:run{
                holder.itemView.upsellRatecardValidityTV.gone()
            }

            cardData.priceSubText?.let {
                holder.itemView.upsellRatecardPerSessionPriceTV.text = it
                holder.itemView.upsellRatecardPerSessionPriceTV.visible()
            }?:run{
                holder.itemView.upsellRatecardPerSessionPriceTV.gone()
            }

            // The listener captures the position and cardData of this bind, not of later binds.
            holder.itemView.upsellSelectButton.setOnClickListener { view ->
                // tapping the already selected card deselects it
                previouslySelectedIndex?.let{
                    // Deselect runs only when a button is stored. With a null button the tap falls
                    // through and selects the card again.
                    if (previouslySelectedIndex==position){
                        previouslySelectedButton?.let { bt ->
                            if (bt==view) bt.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
                            bt.setTextColor(ContextCompat.getColor(context,R.color.mat_orange))
                            selectButtonListener(cardData,false)
                            previouslySelectedIndex = null
                            previouslySelectedButton = null
                            return@setOnClickListener
                        }
                    }
                }
                holder.itemView.upsellSelectButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.mat_orange)
                holder.itemView.upsellSelectButton.setTextColor(ContextCompat.getColor(context,R.color.white))

                // The old button is repainted only when it is a different view, so reselecting the
                // same row does not undo the orange just set.
                previouslySelectedButton?.takeIf { it != view }?.let {
                    it.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
                    it.setTextColor(ContextCompat.getColor(context,R.color.mat_orange))
                }

                // For example, tapping row 2 while row 0 is selected stores 2 and this button,
                // repaints row 0 white and reports row 2's card with true.
                previouslySelectedIndex = position
                previouslySelectedButton = view as MaterialButton
                selectButtonListener(cardData,true)
            }
            // Each bind draws the button from the stored selection.
            val selected = previouslySelectedIndex == position
            holder.itemView.upsellSelectButton.backgroundTintList = ContextCompat.getColorStateList(context, if (selected) R.color.mat_orange else R.color.white)
            holder.itemView.upsellSelectButton.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.mat_orange))
            // Keeps the stored button pointed at whichever recycled view now shows the selected
            // position, so the next selection repaints the right view.
            if (selected) previouslySelectedButton = holder.itemView.upsellSelectButton
            holder.itemView.upsellSelectButton.visible()
        }
    }
}
