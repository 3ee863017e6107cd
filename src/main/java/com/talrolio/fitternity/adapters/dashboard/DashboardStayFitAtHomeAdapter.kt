/*
 * Binds DashboardStayFitAtHomeList items into cards that switch between a small and a large layout
 * according to isLarge, which applies to every item in the adapter. Each bind first hides both
 * images and then shows the container, image, title and sub text for the current mode, so a
 * recycled view keeps no image left visible from the other mode. Colors arrive as strings and are
 * parsed with Color.parseColor, and width, when set, sizes the card. Taps hand the item's url to
 * itemClickListener, and diffing treats items with the same title as one item.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.DashboardStayFitAtHomeList
import kotlinx.android.synthetic.main.dashboard_stay_fit_at_home_item_layout.view.*

class DashboardStayFitAtHomeAdapter :
    ListAdapter<DashboardStayFitAtHomeList, DashboardStayFitAtHomeAdapter.VHolder>(
        MDiffUtils()
    ) {
    private lateinit var context : Context
    // When set, this becomes the card width and, in the small mode, also its height, so a width of
    // 120 gives a 120 by 120 card; the large mode keeps the layout's own height.
    var width : Int? =null
    // Read on each bind, so a change reaches cards already on screen only after they are bound
    // again.
    var isLarge = false
    var itemClickListener : (link : String) -> Unit = {}
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_stay_fit_at_home_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {item->
            holder.itemView.stayFitAtHomelargeIV.gone()
            holder.itemView.stayFitAtHomeSmallIV.gone()
            // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
            // otherwise it throws IllegalArgumentException during binding. A null bgColor leaves
            // whatever background the view already had.
            item.bgColor?.let {
                holder.itemView.stayFitAtHomeItemCV.setCardBackgroundColor(
                    Color.parseColor(it))
            }

            width?.let {
                val parms = holder.itemView.stayFitAtHomeItemCV.layoutParams
                parms.width = it
                if(!isLarge){
                    parms.height = it
                }
            }

            // Large mode fills the views ending in Large and small mode fills the plain ones; the
            // other container is hidden so only one set shows.
            if(isLarge){
                holder.itemView.stayFitAtHomeMainSmallLayout.gone()
                holder.itemView.stayFitAtHomeMainLargeLayout.visible()
                item.image?.let {
                    holder.itemView.stayFitAtHomelargeIV.visible()
                    holder.itemView.stayFitAtHomelargeIV.setImageURI(it)
                }

                item.title?.let {
                    holder.itemView.stayFitAtHomeTitleTVLarge.text = it
                    // The title color applies only when a title exists; a null titleColor keeps
                    // the color the view last had.
                    item.titleColor?.let {
                        holder.itemView.stayFitAtHomeTitleTVLarge.setTextColor(Color.parseColor(it))
                    }
                    holder.itemView.stayFitAtHomeTitleTVLarge.visible()
                }?: holder.itemView.stayFitAtHomeTitleTVLarge.gone()

                item.subText?.let {
                    holder.itemView.stayFitAtHomeSubTextTVLarge.text = it
                    item.textColor?.let {
                        holder.itemView.stayFitAtHomeSubTextTVLarge.setTextColor(Color.parseColor(it))
                    }
                    holder.itemView.stayFitAtHomeSubTextTVLarge.visible()
                }?: holder.itemView.stayFitAtHomeSubTextTVLarge.gone()


            }else{
                holder.itemView.stayFitAtHomeMainSmallLayout.visible()
                holder.itemView.stayFitAtHomeMainLargeLayout.gone()
                item.image?.let {
                    holder.itemView.stayFitAtHomeSmallIV.visible()
                    holder.itemView.stayFitAtHomeSmallIV.setImageURI(it)
                }

                item.title?.let {
                    holder.itemView.stayFitAtHomeTitleTV.text = it
                    item.titleColor?.let {
                        holder.itemView.stayFitAtHomeTitleTV.setTextColor(Color.parseColor(it))
                    }
                    holder.itemView.stayFitAtHomeTitleTV.visible()
                }?: holder.itemView.stayFitAtHomeTitleTV.gone()

                item.subText?.let {
                    holder.itemView.stayFitAtHomeSubTextTV.text = it
                    item.textColor?.let {
                        holder.itemView.stayFitAtHomeSubTextTV.setTextColor(Color.parseColor(it))
                    }
                    holder.itemView.stayFitAtHomeSubTextTV.visible()
                }?: holder.itemView.stayFitAtHomeSubTextTV.gone()


            }
            // Any non-null url is forwarded, even an empty one, while a null url makes the tap do
            // nothing.
            holder.itemView.setOnClickListener {
                item.url?.let {
                    itemClickListener.invoke(it)
                }
            }
        }
    }


    // Same title means same item, so two entries titled "Yoga" with different urls count as one
    // item whose contents changed, and that row is bound again in place rather than moved. Two
    // untitled items also count as the same item.
    class MDiffUtils : DiffUtil.ItemCallback<DashboardStayFitAtHomeList>() {
        override fun areItemsTheSame(
            oldItem: DashboardStayFitAtHomeList,
            newItem: DashboardStayFitAtHomeList
        ): Boolean {
            return newItem.title == oldItem.title
        }

        override fun areContentsTheSame(
            oldItem: DashboardStayFitAtHomeList,
            newItem: DashboardStayFitAtHomeList
        ): Boolean {
            return newItem == oldItem
        }
    }
}
