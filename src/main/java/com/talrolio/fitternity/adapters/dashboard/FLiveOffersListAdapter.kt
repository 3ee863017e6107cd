/*
 * Shows OfferingsItem values as cards with an optional image, title, text and footer, plus a
 * navigation icon when the item has a URL. onCreateViewHolder reads the screen width from the
 * hosting Activity. onBindViewHolder then takes each card's height from a dimension resource and
 * its width from that screen width, depending on whether the list holds one item or several. A tap
 * on a card with a non-blank URL hands that URL and the title to itemClickListener, and
 * onCurrentListChanged rebinds all cards when the count crosses between one and several.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.output.OfferingsItem
import com.google.android.material.card.MaterialCardView
import com.koushikdutta.ion.Ion

class FLiveOffersListAdapter():
        ListAdapter<OfferingsItem, FLiveOffersListAdapter.MViewHolder>(MDiffUtilCallback()) {

    /**
     * This is read during binding and set by onCreateViewHolder, which always runs for a holder
     * before that holder is bound.
     */
    private var screenWidth = 0
    lateinit var cellDimensions: LinearLayout.LayoutParams
    var itemClickListener: (url: String, title: String?) -> Unit = { _, _ ->  }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        val view = LayoutInflater.from(parent.context).inflate(R.layout.flive_offering_item, parent, false)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val view = holder.itemView
        val item = getItem(position)

        item?.let {

            // With several items each card takes a fraction of the screen width so the next one peeks in
            if(itemCount > 1){
                // For example, 720 px / 2.2 ≈ 327.3, so each card is 327 px wide.
                val imageWidth = screenWidth / 2.2
                view.layoutParams = view.layoutParams.apply {
                    height = view.context.resources.getDimensionPixelSize(R.dimen.flive_offering_item_height_for_more_than_one)
                    width = imageWidth.toInt()
                }
            }else if(itemCount == 1){
                view.layoutParams = view.layoutParams.apply {
                    height = view.context.resources.getDimensionPixelSize(R.dimen.flive_offering_item_height_for_one)
                    // This subtracts 24 raw pixels, so a 720 px screen gives a 696 px card.
                    width = screenWidth -24
                }

            }

            val imageIv = view.findViewById<ImageView>(R.id.imageIv)
            // A null or blank image URL hides the view; otherwise Ion loads the image into it
            // asynchronously.
            it.image?.takeIf { it.isNotBlank() }?.let {
                Ion.with(imageIv).load(it)
                imageIv.visible()
            } ?: imageIv.gone()

            val titleTv = view.findViewById<RalewayMediumNew>(R.id.titleTv)
            it.title?.let {
                titleTv.text = it
                titleTv.visible()
            } ?: titleTv.gone()

            val textTv = view.findViewById<RalewayLightNew>(R.id.textTv)
            it.text?.takeIf { it.isNotBlank() }?.let {
                textTv.text = it
                textTv.visible()
            } ?: textTv.gone()

            val comingSoonTextTv = view.findViewById<RalewayRegularNew>(R.id.comingSoonTextTv)
            // Footer text is checked only for null, so an empty string keeps the view visible.
            it.footerText?.let {
                comingSoonTextTv.text = it
                comingSoonTextTv.visible()
            } ?: comingSoonTextTv.gone()

            val navIconIv = view.findViewById<ImageView>(R.id.navIconIv)
            it.url?.takeIf { it.isNotBlank() }?.let {
                navIconIv.visible()
            } ?: navIconIv.gone()

            // The captured item's URL is checked again on each tap, and a null or blank URL makes
            // the tap do nothing.
            view.findViewById<MaterialCardView>(R.id.cvItemView).setOnClickListener {
                item.url?.takeIf { it.isNotBlank() }?.let {
                    itemClickListener.invoke(it, item.title)
                }
            }


        }
    }

    // Card size depends on the item count, so a change between one and several items rebinds
    // the cards the diff leaves alone.
    override fun onCurrentListChanged(previousList: MutableList<OfferingsItem>, currentList: MutableList<OfferingsItem>) {
        // With 1 item before and 4 after, the two sides differ, so all four cards rebind to the
        // narrower width.
        if ((previousList.size > 1) != (currentList.size > 1)) notifyItemRangeChanged(0, currentList.size)
    }

    /**
     * The holder keeps no view references, so every bind repeats the findViewById lookups.
     */
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class MDiffUtilCallback: DiffUtil.ItemCallback<OfferingsItem>() {
        override fun areItemsTheSame(
            oldItem: OfferingsItem,
            newItem: OfferingsItem
        ) = oldItem.title ==  newItem.title

        /**
         * OfferingsItem's equals decides whether an item matched by title must be rebound.
         */
        override fun areContentsTheSame(
            oldItem: OfferingsItem,
            newItem: OfferingsItem
        ) = oldItem == newItem
    }
}
