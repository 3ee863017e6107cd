/*
 * Binds a list of brand-finder entries into card items, each with a cover image, title, rating
 * badge and click handling. ListAdapter compares successive lists with MDiffUtils and calls
 * onBindViewHolder for the rows it needs to update. Callers can set width and height to size every
 * card, and the image height is derived from height. Tapping a row passes that entry's slug to
 * itemClickListener.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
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
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.onepasspre.VendorPageBrandFinder
import com.talrolio.fitternity.utils.Utilities
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class VendorPageBrandAdapter :
    ListAdapter<VendorPageBrandFinder, VendorPageBrandAdapter.VHolder>(MDiffUtils()) {

    /**
     * When set, this becomes the card's layout width in pixels. When null, the card keeps its
     * current width, which may be a size left on a recycled view by an earlier bind.
     */
    var width: Int? = null
    /**
     * When set, this is the card height, and the cover image is given 1/1.6 of it.
     */
    var height: Int? = null
    private var context: Context? = null

    var itemClickListener: (String) -> Unit = {}

    /**
     * This holder stores no view references, so each bind looks up the child views with
     * findViewById.
     */
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<VendorPageBrandFinder>() {
        override fun areItemsTheSame(
            oldItem: VendorPageBrandFinder,
            newItem: VendorPageBrandFinder
        ): Boolean {
            // Two entries count as the same item only when they are equal by equals.
            return newItem.equals(oldItem)
        }

        override fun areContentsTheSame(
            oldItem: VendorPageBrandFinder,
            newItem: VendorPageBrandFinder
        ): Boolean {
            // The contents of two same items count as unchanged when their ids match, and then the
            // row is not rebound.
            return newItem.id == oldItem.id
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        this.context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vendor_page_brand_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        // The card's layout params are changed in place, so width and height act directly on the
        // existing params object.
        item?.let {
            val layoutParams =
                holder.itemView.findViewById<MaterialCardView>(R.id.vpBrandFinderItemCard).layoutParams
            width?.let {
                layoutParams.width = it
            }
            height?.let {
                layoutParams.height = it
            }

            item.coverimage?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.vpBrandFinderItemIV)!!
                    .requestLayout()
                height?.let {
                    // Example: with height 320, the image height is (320 / 1.6).toInt() = 200.
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.vpBrandFinderItemIV)!!
                        .layoutParams.height = (height!! / 1.6).toInt()
                }

                holder.itemView.findViewById<SimpleDraweeView>(R.id.vpBrandFinderItemIV)!!
                    .setImageURI(it)

            }

            item.title?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.vpBrandFinderTitleTV).text = it
                holder.itemView.findViewById<RalewayRegularNew>(R.id.vpBrandFinderTitleTV).visible()
            } ?: run {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.vpBrandFinderTitleTV).gone()
            }

            // When averageRatingid is null, the rating card is left as an earlier bind of this
            // holder set it. The colour resource comes from Utilities.getRatingColor for the
            // rating as a float.
            item.averageRatingid?.let {
                holder.itemView.findViewById<MaterialCardView>(R.id.vpBrandFinderItemRatingCard)
                    .setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, Utilities.getRatingColor(it.toFloat())))
                Utilities.setRating(
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.vpBrandFinderRatingTV),
                    it.toDouble()
                )
            }

            // The listener fires only for entries that have a slug, and it reads itemClickListener
            // at tap time.
            holder.itemView.setOnClickListener {
                item.slug?.let {
                    itemClickListener.invoke(it)
                }
            }


        }


    }
}
