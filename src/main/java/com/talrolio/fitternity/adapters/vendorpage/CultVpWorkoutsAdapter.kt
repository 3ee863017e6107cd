/*
 * Binds workout entries into list items that show an optional image, name and description, and can
 * force each item to a fixed width. When width is set, each bound item takes that width and its
 * image card is sized from it. When width is null, the layout's own sizes are kept. Image, name
 * and description are each shown or hidden on every bind, so recycled items do not keep the
 * previous workout's content.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.CultVPWorkoutsData
import com.talrolio.fitternity.ui.dashboard.DashboardDiscoverSection
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class CultVpWorkoutsAdapter : ListAdapter<CultVPWorkoutsData, CultVpWorkoutsAdapter.VHolder>(MDiffUtils()) {

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Items match only when they are equal as whole objects. A matched pair is then treated as
     * unchanged whenever workout_name matches.
     */
    class MDiffUtils : DiffUtil.ItemCallback<CultVPWorkoutsData>() {
        override fun areItemsTheSame(oldItem: CultVPWorkoutsData, newItem: CultVPWorkoutsData): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: CultVPWorkoutsData, newItem: CultVPWorkoutsData): Boolean {
            return newItem.workout_name == oldItem.workout_name
        }
    }

    /**
     * Item width in the units of layoutParams.width, which are pixels. It is read during each
     * bind, so a change reaches only the rows bound after it.
     */
    var width : Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cult_vp_workouts_list_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position).apply {
            this ?: return

            // Sizes the item to the given width and keeps the image card square inside it
            width?.run {
                val itemWidth = this
                holder.itemView.findViewById<RelativeLayout>(R.id.cultVPWorkoutsItemMainLayout).requestLayout()
                holder.itemView.findViewById<RelativeLayout>(R.id.cultVPWorkoutsItemMainLayout).layoutParams.width = itemWidth

                holder.itemView.findViewById<MaterialCardView>(R.id.cultVpWorkoutsImgCV).requestLayout()
                holder.itemView.findViewById<MaterialCardView>(R.id.cultVpWorkoutsImgCV).layoutParams.apply {
                    // Height and width get the same value. If itemWidth is 300 and getDp(14)
                    // returns 42, the card is 258 by 258.
                    height = itemWidth - DashboardDiscoverSection.getDp(14)
                    width = itemWidth - DashboardDiscoverSection.getDp(14)
                }
            }

            // setImageURI takes the string directly. A null image hides the whole card along with
            // the image inside it.
            this.image?.let {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.cultVpWorkoutsImgIV).setImageURI(it)
                holder.itemView.findViewById<MaterialCardView>(R.id.cultVpWorkoutsImgCV).visible()
            } ?: kotlin.run {
                holder.itemView.findViewById<MaterialCardView>(R.id.cultVpWorkoutsImgCV).gone()
            }

            this.workout_name?.let {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVpWorkoutsTitleTV).text = it
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVpWorkoutsTitleTV).visible()
            } ?: kotlin.run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.cultVpWorkoutsTitleTV).gone()
            }

            this.description?.let {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVpWorkoutsDescTV).text = it
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVpWorkoutsDescTV).visible()
            } ?: kotlin.run {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.cultVpWorkoutsDescTV).gone()
            }
        }
    }

}
