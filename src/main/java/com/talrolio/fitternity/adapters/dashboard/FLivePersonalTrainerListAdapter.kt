/*
 * Binds OfferingsItem entries into cards in a RecyclerView and sizes each card by how many items
 * the list holds. onCreateViewHolder records the screen width in a field that onBindViewHolder
 * later divides, and a holder is always created before it is bound. Each optional field either
 * fills its view and shows it or hides the view, so a recycled card keeps nothing from its
 * previous item. Taps reach itemClickListener only for items with a non-blank url, and DiffUtil
 * treats rows with equal titles as the same item.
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

class FLivePersonalTrainerListAdapter :
    ListAdapter<OfferingsItem, FLivePersonalTrainerListAdapter.MViewHolder>(MDiffUtilCallback()) {

    lateinit var cellDimensions: LinearLayout.LayoutParams

    private var screenWidth: Int = 0

    /**
     * Called with the non-blank url and the item's title, which may be null; the default does
     * nothing, so taps are ignored until a caller assigns a listener.
     */
    var itemClickListener: (redirectUrl: String, title: String?) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        // The parent's context must be an Activity or this cast throws; the width is read again on
        // every holder creation.
        val displayMetrics = DisplayMetrics()
        (parent.context as Activity).windowManager
            .defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        return MViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.flive_personal_training_item, parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        with(holder) {
            getItem(position)?.let { data ->
                with(data) {
                    // itemCount is the size of the whole list, not this position. With two or more
                    // items each card gets screenWidth / 2.2, e.g. 1080 / 2.2 = 490.9, truncated
                    // to 490 px.
                    if (itemCount > 1) {
                        // set item width to a fraction of the screen width.
                        val width =
                            screenWidth / 2.2
                        val params = itemView.layoutParams
                        params.height =
                            itemView.context.resources.getDimensionPixelSize(R.dimen.flive_personal_trainer_item_height_for_more_than_one)
                        params.width = width.toInt()
                        itemView.layoutParams = params
                    } else {
                        // With one item the card goes back to the size captured from the inflated
                        // layout, undoing a width and height the recycled holder may have been
                        // given earlier.
                        val params = itemView.layoutParams
                        params.width = defaultWidth
                        params.height = defaultHeight
                        itemView.layoutParams = params
                    }
                    // image
                    itemView.findViewById<ImageView>(R.id.imageIv).apply {
                        image?.takeIf { it.isNotBlank() }?.let {
                            Ion.with(this@apply)
                                .load(it)
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // title
                    itemView.findViewById<RalewayMediumNew>(R.id.titleTv).apply {
                        // Only a null title hides the view; an empty or blank title is still
                        // shown.
                        title?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // text
                    itemView.findViewById<RalewayLightNew>(R.id.textTv).apply {
                        data.text?.takeIf { it.isNotBlank() }?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // coming soon text
                    itemView.findViewById<RalewayRegularNew>(R.id.comingSoonTextTv).apply {
                        footerText?.let {
                            this@apply.text = it
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    // icon
                    itemView.findViewById<ImageView>(R.id.navIconIv).apply {
                        // Uses the same non-blank url test as the click handler below, so the icon
                        // shows exactly when a tap does something.
                        url?.takeIf { it.isNotBlank() }?.let {
                            this@apply.visible()
                        } ?: run {
                            this@apply.gone()
                        }
                    }

                    itemView.findViewById<MaterialCardView>(R.id.cvItemView).setOnClickListener {
                        url?.takeIf { it.isNotBlank() }?.let {
                            itemClickListener(it, title)
                        }
                    }
                }
            }
        }
    }

    class MViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Captured once, from the layout params the inflater gave the item view; the single-item
         * branch restores these.
         */
        val defaultWidth = view.layoutParams.width
        val defaultHeight = view.layoutParams.height
    }

    private class MDiffUtilCallback : DiffUtil.ItemCallback<OfferingsItem>() {
        override fun areItemsTheSame(oldItem: OfferingsItem, newItem: OfferingsItem): Boolean {
            // Identity is the title alone, and contents are compared with equals.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: OfferingsItem, newItem: OfferingsItem): Boolean {
            return oldItem == newItem
        }
    }
}
