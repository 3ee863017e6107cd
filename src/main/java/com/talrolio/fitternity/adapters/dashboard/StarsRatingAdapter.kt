/*
 * Shows a row of drawables, one ImageView per list entry, from rating_imageview_layout. When
 * widthHeight is set, each bind resizes the view to a square of that many pixels and requests
 * layout. When it is null, the inflated size is kept.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R

class StarsRatingAdapter : ListAdapter<Drawable, StarsRatingAdapter.VHolder>(MDiffUtils()) {

    /**
     * Applied to both width and height at bind time. A change affects only rows bound afterwards.
     */
    var widthHeight: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rating_imageview_layout,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        widthHeight?.let {
            (holder.itemView as ImageView).layoutParams.width = it
            (holder.itemView as ImageView).layoutParams.height = it
            (holder.itemView as ImageView).requestLayout()
        }

        val item = getItem(position)
        if (item != null) {
            (holder.itemView as ImageView).setImageDrawable(item)
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Drawable does not override equals, so both checks compare references. Reusing the same
     * drawable instances avoids rebinds, while new instances of the same image rebind every row.
     */
    class MDiffUtils : DiffUtil.ItemCallback<Drawable>() {
        override fun areItemsTheSame(oldItem: Drawable, newItem: Drawable): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Drawable, newItem: Drawable): Boolean {
            return newItem == oldItem
        }

    }
}
