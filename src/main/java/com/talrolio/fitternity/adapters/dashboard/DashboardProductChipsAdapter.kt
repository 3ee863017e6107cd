/*
 * Binds a list of ProductChips into clickable chip views, each with an optional title, text and
 * image loaded through Glide. The owner sets width, height and listener before items are bound.
 * Width sizes the card and, minus getDp(14), the icon, while height, when set, replaces the width
 * as the base for the icon's height. Context is captured in onCreateViewHolder and reused by Glide
 * in onBindViewHolder, so a holder must be created before it is bound, which RecyclerView ensures.
 * Taps pass the chip's non-empty link to listener.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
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
import com.talrolio.fitternity.models.home.ProductChips
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection
import kotlinx.android.synthetic.main.dashboard_product_tags_list_item.view.*

class DashboardProductChipsAdapter :
    ListAdapter<ProductChips, DashboardProductChipsAdapter.VHolder>(
        MDiffUtilsCallback()
    ) {

    // Reassigned from the parent on every onCreateViewHolder and needed by the Glide calls in
    // onBindViewHolder.
    private lateinit var context : Context
    // While null, the icon height is derived from width instead, so the icon comes out square.
    var height : Int? = null
    var width : Int? = null
    // Only receives non-empty links; the default lambda ignores the tap.
    var listener : (link: String) -> Unit = {}
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.dashboard_product_tags_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {item->
            width?.let {
                holder.itemView.DashboardProductTagCV.layoutParams.width = it
            }
            item.title?.let {
                holder.itemView.productTagTitleTV.text = it
                holder.itemView.productTagTitleTV.visible()
            } ?: holder.itemView.productTagTitleTV.gone()

            item.text?.let {
                holder.itemView.productTagTextTV.text = it
                holder.itemView.productTagTextTV.visible()
            }?:run{
                // INVISIBLE rather than gone() keeps the text's space, so chips without text keep
                // the same layout as chips with it.
                holder.itemView.productTagTextTV.visibility = View.INVISIBLE
            }


            item.image?.let {
                val parms = holder.itemView.productTagIcon.layoutParams
                width?.let {
                    // The icon is inset from the card width by getDp(14); with height null both
                    // sides use the width, giving a square icon.
                    parms.width = (it - DashboardDiscoverSection.getDp(14))
                    height?.let {height->
                        parms.height = (height - DashboardDiscoverSection.getDp(14))
                    }?:run {
                        parms.height = (it - DashboardDiscoverSection.getDp(14))
                    }
                    holder.itemView.productTagIcon.requestLayout()
                }

                Glide.with(context).load(it).into(holder.itemView.productTagIcon)
            } ?: run {
                // Clears any pending load and the old drawable so a recycled holder doesn't show a
                // previous chip's image.
                Glide.with(context).clear(holder.itemView.productTagIcon)
                holder.itemView.productTagIcon.setImageDrawable(null)
            }
            // Set again on every bind so the tap reads this item's link rather than one from a
            // recycled binding.
            holder.itemView.setOnClickListener {
                item.link?.let {
                    if(it.isNotEmpty()){
                        listener.invoke(it)
                    }
                }
            }
        }
    }


    // Items match by full equality and contents by link alone; contents are compared only for
    // pairs already judged to be the same item.
    class MDiffUtilsCallback : DiffUtil.ItemCallback<ProductChips>() {
        override fun areItemsTheSame(oldItem: ProductChips, newItem: ProductChips): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: ProductChips, newItem: ProductChips): Boolean {
            return newItem.link == oldItem.link
        }
    }
}
