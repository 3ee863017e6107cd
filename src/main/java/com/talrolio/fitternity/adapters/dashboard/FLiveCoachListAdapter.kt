/*
 * Binds OfferingsItem values to cards that show an optional image, title, text and footer, plus a
 * navigation icon when the item has a URL. onCreateViewHolder records the screen width from the
 * hosting Activity, and onBindViewHolder sizes each card from that width and the current item
 * count. Tapping a card with a non-blank URL passes that URL and the title to itemClickListener.
 * onCurrentListChanged rebinds every card when the count crosses between one and several.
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

class FLiveCoachListAdapter():
        ListAdapter<OfferingsItem, FLiveCoachListAdapter.MViewHolder>(MDiffUtilCallback()) {

    private var screenWidth = 0
    lateinit var cellDimensions: LinearLayout.LayoutParams
    /**
     * The default does nothing, so taps made before a listener is assigned are ignored.
     */
    var itemClickListener: (url: String, title: String?) -> Unit = { _, _ ->  }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels

        val view = LayoutInflater.from(parent.context).inflate(R.layout.flive_coatch_item, parent, false)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val view = holder.itemView
        val item = getItem(position)

        item?.let {

            // With several items each card takes a fraction of the screen width so the next one peeks in
            if(itemCount > 1){
                // On a 1080 px screen, 1080 / 2.2 ≈ 490.9, which is truncated to 490 px per card.
                val imageWidth = screenWidth / 2.2
                view.layoutParams = view.layoutParams.apply {
                    height = view.context.resources.getDimensionPixelSize(R.dimen.flive_coach_item_height_for_more_than_one)
                    width = imageWidth.toInt()
                }
            }else if(itemCount == 1){
                view.layoutParams = view.layoutParams.apply {
                    height = view.context.resources.getDimensionPixelSize(R.dimen.flive_coach_item_height_for_one)
                    // The 24 is in raw pixels, not dp, so a 1080 px screen gives a 1056 px card.
                    width = screenWidth -24
                }
            }

            val imageIv = view.findViewById<ImageView>(R.id.imageIv)
            // Every view is set either visible or gone on each bind, so a recycled holder never
            // keeps showing the previous item's content.
            it.image?.takeIf { it.isNotBlank() }?.let {
                Ion.with(imageIv).load(it)
                imageIv.visible()
            } ?: imageIv.gone()

            val titleTv = view.findViewById<RalewayMediumNew>(R.id.titleTv)
            // An empty title is not filtered out, so it still shows the view.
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
            it.footerText?.let {
                comingSoonTextTv.text = it
                comingSoonTextTv.visible()
            } ?: comingSoonTextTv.gone()

            val navIconIv = view.findViewById<ImageView>(R.id.navIconIv)
            // This uses the same non-blank test as the click handler, so the icon appears only on
            // cards that react to taps.
            it.url?.takeIf { it.isNotBlank() }?.let {
                navIconIv.visible()
            } ?: navIconIv.gone()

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
        // Going from 1 to 3 items flips the test, so all three cards rebind; going from 2 to 5
        // items does not.
        if ((previousList.size > 1) != (currentList.size > 1)) notifyItemRangeChanged(0, currentList.size)
    }

    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class MDiffUtilCallback: DiffUtil.ItemCallback<OfferingsItem>() {
        /**
         * Items with equal titles, including two null titles, count as the same item, so the diff
         * updates or moves it instead of replacing it.
         */
        override fun areItemsTheSame(
            oldItem: OfferingsItem,
            newItem: OfferingsItem
        ) = oldItem.title ==  newItem.title

        override fun areContentsTheSame(
            oldItem: OfferingsItem,
            newItem: OfferingsItem
        ) = oldItem == newItem
    }
}
