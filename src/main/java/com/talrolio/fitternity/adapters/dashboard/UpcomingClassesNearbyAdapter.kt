/*
 * Binds a list of upcoming class entries to card views in a RecyclerView, inflating each card from
 * one layout and filling its image, title, session time, footer tag and prices from nullable
 * fields. Updates go through ListAdapter, so callers submit lists and the nested callback decides
 * which rows change. Before binding, a caller may set llp to force one size on every card and
 * itemClickListener to receive the tapped entry.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.home.OverlayDetails
import com.talrolio.fitternity.models.home.UpcomingClassData
import com.facebook.drawee.view.SimpleDraweeView

class UpcomingClassesNearbyAdapter :
    ListAdapter<UpcomingClassData, UpcomingClassesNearbyAdapter.VHolder>(MDiffUtilsCallback()) {
    private lateinit var context: Context
    /**
     * When non-null, this same LayoutParams object is assigned to every bound card; when null, the
     * inflated layout's own params stay.
     */
    var llp: LinearLayout.LayoutParams? = null
    /**
     * Defaults to a no-op, so taps do nothing until a listener is set.
     */
    var itemClickListener: ((UpcomingClassData) -> Unit) = { _ -> }
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class MDiffUtilsCallback : DiffUtil.ItemCallback<UpcomingClassData>() {
        override fun areItemsTheSame(
            oldItem: UpcomingClassData,
            newItem: UpcomingClassData
        ): Boolean {
            // Two rows count as the same item only when the whole entries are equal.
            return newItem == oldItem
        }

        override fun areContentsTheSame(
            oldItem: UpcomingClassData,
            newItem: UpcomingClassData
        ): Boolean {
            // Contents count as unchanged when the ids match, even if other fields differ.
            return newItem.id == oldItem.id
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView =
            layoutInflater.inflate(R.layout.upcoming_classes_neaby_item_layout, parent, false)
        return VHolder(itemView)
    }

    /**
     * Null fields hide their views instead of returning early, because a reused holder still shows
     * the previous row's values.
     */
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            llp?.let {
                holder.itemView.layoutParams = it
            }
            item.coverimage?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.upcomingClassesNearByCoverImageIV).setImageURI(it)
            }
            item.name?.let {
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesNearbyTitleTV).text = it
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesNearbyTitleTV).visible()
            } ?: holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesNearbyTitleTV).let {
                // INVISIBLE keeps the title's space, so the card's height does not change when the
                // name is missing.
                it.visibility = View.INVISIBLE
            }
            item.nextSlot?.let {
                holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesNearbySessionTimeTV).text = it
                holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesNearbySessionTimeTV).visible()
            } ?: holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesNearbySessionTimeTV).let {
                it.visibility = View.INVISIBLE
            }

            // The footer tag shows only when both the overlay and its text are present. If either
            // is null, the whole footer is hidden but keeps its space.
            item.overlayImageV2?.let { overlayImageV2: OverlayDetails ->

                overlayImageV2.text?.let {
                    holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesFooterTagTV).text = it

                    overlayImageV2.icon?.let {
                        holder.itemView.findViewById<SimpleDraweeView>(R.id.upcomingClassesFooterIcon).setImageURI(it)
                        holder.itemView.findViewById<SimpleDraweeView>(R.id.upcomingClassesFooterIcon).visible()
                    } ?: holder.itemView.findViewById<SimpleDraweeView>(R.id.upcomingClassesFooterIcon).let {
                        // With text but no icon, the icon is removed from layout and the tag shows
                        // text alone.
                        it.gone()
                    }



                    holder.itemView.findViewById<RelativeLayout>(R.id.upcomingClassesFooterTagLayout).visible()


                } ?: holder.itemView.findViewById<RelativeLayout>(R.id.upcomingClassesFooterTagLayout).let {
                    it.visibility = View.INVISIBLE
                }

            } ?: holder.itemView.findViewById<RelativeLayout>(R.id.upcomingClassesFooterTagLayout).let {
                it.visibility = View.INVISIBLE
            }


            // The price first goes into the special-price view, so it reads as the main price when
            // there is no discount. The block below may overwrite it.
            item.price?.let {
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesSpecialPriceTV).text = it
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesSpecialPriceTV).visible()
            } ?: holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesSpecialPriceTV).let {
                it.gone()
            }

            // Example: price "500" and special "400" show 400, with 500 struck through beside it.
            // A special "400" with no price shows 400 and leaves the struck-through slot blank but
            // still taking space.
            item.specialPrice?.let {
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesSpecialPriceTV).text = it
                holder.itemView.findViewById<RobotoMedium>(R.id.upcomingClassesSpecialPriceTV).visible()
                item.price?.let {
                    holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesPriceTV).text = it
                    // This assignment replaces the view's existing paint flags with only the
                    // strike-through flag.
                    holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesPriceTV).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesPriceTV).visible()
                } ?: holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesPriceTV).let {
                    it.visibility = View.INVISIBLE
                }
            } ?: holder.itemView.findViewById<RobotoRegular>(R.id.upcomingClassesPriceTV).let {
                // With no special price, the struck-through view is removed, so only the price set
                // above is shown.
                it.gone()
            }
            // The listener is set again on each bind so a reused view reports its current entry.
            holder.itemView.setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
