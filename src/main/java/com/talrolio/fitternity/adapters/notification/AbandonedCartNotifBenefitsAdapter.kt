/*
 * A ListAdapter that shows benefit tiles, diffing submitted lists with MDiffUtils. Each bind first
 * restores the default background and text color that the holder saved, then applies the item's
 * optional bg_color, icon and text. The icon and text views stay hidden unless their field is
 * present. Because VHolder snapshots these defaults when it is created, a recycled tile does not
 * keep the previous item's colors.
 */
package com.talrolio.fitternity.adapters.notification

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.notification.AbandonedCartNotifBenefitsItem
import kotlinx.android.synthetic.main.abandoned_cart_notification_benefits_item_layout.view.*

class AbandonedCartNotifBenefitsAdapter : ListAdapter<AbandonedCartNotifBenefitsItem, AbandonedCartNotifBenefitsAdapter.VHolder>(MDiffUtils()){
    // Set on holder creation and used by Glide during binding.
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.abandoned_cart_notification_benefits_item_layout, parent ,false))
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item=getItem(position)
        item?.let {
            // newDrawable yields a separate instance, so the saved default is not shared with the
            // view; it falls back to the saved drawable when there is no constant state.
            holder.itemView.abandonedCartBenefitsItemCV.background = holder.defaultBackground?.constantState?.newDrawable() ?: holder.defaultBackground
            it.bg_color?.let {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as a malformed hex value.
                holder.itemView.abandonedCartBenefitsItemCV.setBackgroundColor(Color.parseColor(it))
            }

            holder.itemView.abandonedCartBenefitsItemIconIV.gone()
            // The icon view was hidden just above and is shown again only when icon is non-null.
            it.icon?.let { icon ->
                Glide.with(context).load(icon).into(holder.itemView.abandonedCartBenefitsItemIconIV)
                holder.itemView.abandonedCartBenefitsItemIconIV.setImageURI(icon)
                holder.itemView.abandonedCartBenefitsItemIconIV.bringToFront()
                holder.itemView.abandonedCartBenefitsItemIconIV.visible()
            }

            holder.itemView.abandonedCartBenefitsItemTextIV.gone()
            holder.itemView.abandonedCartBenefitsItemTextIV.setTextColor(holder.defaultTextColors)
            it.text?.let { text ->
                holder.itemView.abandonedCartBenefitsItemTextIV.text=text
                holder.itemView.abandonedCartBenefitsItemTextIV.bringToFront()
                // A custom color is applied only when text is present; otherwise the default
                // restored above remains.
                it.textcolor?.let {
                    holder.itemView.abandonedCartBenefitsItemTextIV.setTextColor(Color.parseColor(it))
                }
                holder.itemView.abandonedCartBenefitsItemTextIV.visible()
            }

        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Snapshot taken once per holder from the inflated layout, before any item styling.
         */
        val defaultBackground = view.abandonedCartBenefitsItemCV.background?.let { it.constantState?.newDrawable() ?: it }
        val defaultTextColors = view.abandonedCartBenefitsItemTextIV.textColors
    }

    class MDiffUtils : DiffUtil.ItemCallback<AbandonedCartNotifBenefitsItem>(){
        /**
         * Both checks use ==, so a changed item is treated as a removal plus an insertion rather
         * than as a content change.
         */
        override fun areItemsTheSame(oldItem: AbandonedCartNotifBenefitsItem, newItem: AbandonedCartNotifBenefitsItem): Boolean = newItem == oldItem

        override fun areContentsTheSame(oldItem: AbandonedCartNotifBenefitsItem, newItem: AbandonedCartNotifBenefitsItem): Boolean =  newItem == oldItem

    }

}
