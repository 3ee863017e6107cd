/*
 * Shows category tiles through a ListAdapter that diffs submitted lists with MDiffUtils. Each bind
 * sizes the tile image from width (or width2 at position 1), loads or clears it with Glide, and
 * sets a click that reports either a category through categoryClickListener or a link through
 * urlListIterator. width defaults to 0, so the host sets it before rows bind.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.rest.Categorytag
import com.facebook.drawee.view.SimpleDraweeView

class HomeCategoryAdapter :
    ListAdapter<Categorytag, HomeCategoryAdapter.VHolder>(MDiffUtils()) {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so it is only ready once a row has
     * been created.
     */
    private lateinit var context: Context
    var categoryClickListener: (String, String, Boolean) -> Unit = { _, _, _ -> }
    var urlListIterator: (String, String?) -> Unit = { _, _ -> }
    var llp: LinearLayout.LayoutParams? = null
    var width = 0
    /**
     * When set, overrides only the width at position 1, while height still uses width; for
     * example, width 100 and width2 180 gives a 180x100 tile there.
     */
    var width2: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val v =
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_category_list_item_layout,
                parent,
                false
            )
        return VHolder(v)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val layoutParams =
                holder.itemView.findViewById<SimpleDraweeView>(R.id.homeCategoryIV).layoutParams
            if (position == 1 && width2 != null) {
                layoutParams.width = width2!!
            } else {
                layoutParams.width = width
            }
            layoutParams.height = width
            holder.itemView.findViewById<SimpleDraweeView>(R.id.homeCategoryIV).requestLayout()
            val img = item.image
            if (img != null) {
                Glide.with(context)
                    .load(img)
                    .into(holder.itemView.findViewById<SimpleDraweeView>(R.id.homeCategoryIV) as ImageView)
            } else {
                // Clearing the Glide request before nulling the drawable keeps a recycled view
                // from later receiving its previous item's image.
                val iv = holder.itemView.findViewById<SimpleDraweeView>(R.id.homeCategoryIV) as ImageView
                Glide.with(context).clear(iv)
                iv.setImageDrawable(null)
            }
            holder.itemView.setOnClickListener {
                // Items with both name and slug count as categories, and the icon URL is built
                // from the slug. Otherwise any link is passed on with the possibly null name.
                // Items with neither do nothing when tapped.
                if (item.name != null && item.slug != null) {
                    categoryClickListener(
                        item.slug!!,
                        "http://images.example/iconsv1/" + item.slug + ".png",
                        false
                    )
                } else if (item.link != null) {
                    urlListIterator(item.link!!, item.name)
                }
            }
        }
    }

    /**
     * Large items get type 2 and the rest get 1. onCreateViewHolder inflates the same layout for
     * both, so the type only keeps their recycling pools apart.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLarge == true) {
            2
        } else {
            1
        }
    }

    class MDiffUtils : DiffUtil.ItemCallback<Categorytag>() {
        override fun areItemsTheSame(oldItem: Categorytag, newItem: Categorytag): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Categorytag, newItem: Categorytag): Boolean {
            return newItem.id == oldItem.id
        }

    }

    class VHolder(v: View) : RecyclerView.ViewHolder(v)
}
