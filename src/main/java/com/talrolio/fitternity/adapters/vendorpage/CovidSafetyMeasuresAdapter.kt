/*
 * Shows a numbered list of COVID precaution entries, with a header block (image, heading and
 * subheading) that only the first row displays. Callers hand entries in through `submitList`.
 * DiffUtil matches entries by title and rebinds them when `equals` reports a change. Each row's
 * title, bullet-point description and image are hidden when null or empty. The header values come
 * from the adapter's own fields and are read only at bind time, so a change to them shows only
 * after row 0 is bound again.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.vendor.CovidPrecautionsDetails
import com.facebook.drawee.view.SimpleDraweeView

class CovidSafetyMeasuresAdapter: ListAdapter<CovidPrecautionsDetails, CovidSafetyMeasuresAdapter.VHolder>(MDiffUtilsCallback()) {

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    private val safeMeasureAdapter by lazy { CovidPrecautionImagesAdapter() }

    var screenWidth: Int? = null

    /**
     * Subheading for the row-0 header; when null the subheading view keeps whatever text it
     * already had.
     */
    var text: String? = null

    /**
     * Heading for the row-0 header; when null the view is left untouched rather than cleared.
     */
    var header: String? = null

    /**
     * Image URI for the row-0 header, loaded through the Fresco view; when null no new image is
     * set.
     */
    var imageUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vp_safety_measures_list_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.apply {
            // The header section is only shown above the first item
            holder.itemView.findViewById<RelativeLayout>(R.id.safetyMeasuresHeaderSection).gone()
            if (position == 0) {
                imageUrl?.apply {
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.safetyMeasuresHeaderSecIV).setImageURI(this)
                }
                header?.apply {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.safetyMeasuresHeadeerSecHeaderTV).text = this
                }
                // The adapter label makes sure the adapter's field is read, not a member of the
                // item that is the receiver of `apply`.
                this@CovidSafetyMeasuresAdapter.text?.apply {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.safetyMeasuresHeadeerSecSubHeaderTV).text = this
                }
                holder.itemView.findViewById<RelativeLayout>(R.id.safetyMeasuresHeaderSection).visible()
            }
            // Counts from one, so position 2 shows "#3".
            holder.itemView.findViewById<RalewayMediumNew>(R.id.safeMeasuresItemCountTv).text = "#${position + 1}"
            // Each branch sets visibility explicitly so a recycled view never shows a hidden or
            // stale title from another row.
            title?.apply {
                if (isNotEmpty()) {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.safeMeasuresItemHeaderTv).text = this
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.safeMeasuresItemHeaderTv).visible()
                } else {
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.safeMeasuresItemHeaderTv).gone()
                }
            } ?: run {
                holder.itemView.findViewById<RalewayMediumNew>(R.id.safeMeasuresItemHeaderTv).gone()
            }

            description?.apply {
                if (isNotEmpty()) {
                    holder.itemView.findViewById<RecyclerView>(R.id.safeMeasuresItemDescRV).apply {
                        // A fresh nested adapter is built on every bind. Colors are passed as
                        // resource ids and the bullet size as a plain 8.
                        val pointToNoteAdapter = PointToNoteListAdapter().apply {
                            pointerColor = R.color.mat_orange_dark
                            textColor = R.color.mat_grey
                            pointerSize = 8
                        }
                        // The layout manager is replaced on every bind, along with the adapter.
                        layoutManager = LinearLayoutManager(context)
                        adapter = pointToNoteAdapter
                        pointToNoteAdapter.pointerColor
                        // The nested list shows one bullet per description entry.
                        pointToNoteAdapter.submitList(description)
                        visible()
                    }
                } else {
                    holder.itemView.findViewById<RecyclerView>(R.id.safeMeasuresItemDescRV).gone()
                }
            } ?: run {
                holder.itemView.findViewById<RecyclerView>(R.id.safeMeasuresItemDescRV).gone()
            }

            // A null or empty image list hides the image view, matching the title and description
            // handling.
            images?.apply {
                if (isNotEmpty()) {
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.safeMeasuresItemImagesRV).apply {
                        setImageURI(images)
                        visible()
                    }
                } else {
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.safeMeasuresItemImagesRV).gone()
                }
            } ?: run {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.safeMeasuresItemImagesRV).gone()
            }
        }
    }

    class MDiffUtilsCallback: DiffUtil.ItemCallback<CovidPrecautionsDetails>() {
        /**
         * Rows are matched by title. Matched rows are rebound only when `equals` reports a
         * difference.
         */
        override fun areItemsTheSame(oldItem: CovidPrecautionsDetails, newItem: CovidPrecautionsDetails) = newItem.title == oldItem.title

        override fun areContentsTheSame(oldItem: CovidPrecautionsDetails, newItem: CovidPrecautionsDetails) = newItem == oldItem
    }
}
