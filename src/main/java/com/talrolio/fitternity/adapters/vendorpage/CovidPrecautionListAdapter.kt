/*
 * Renders precaution entries as rows with optional text and an optional remotely loaded image.
 * Each bind looks up the text and image views by id. For either field, it shows the view only when
 * the value is non-null and not blank, and hides it otherwise so reused rows drop old content.
 * Images are fetched with Ion directly into the row's ImageView. MDiffUtilCallback treats entries
 * with the same title as one item and redraws that item when any field differs.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.vendor.CovidPrecautionsDetails
import com.koushikdutta.ion.Ion

class CovidPrecautionListAdapter :ListAdapter<CovidPrecautionsDetails,CovidPrecautionListAdapter.MViewHolder>(MDiffUtilCallback()){
    class MViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vp_covid_precaution_item, parent, false)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val currentItem =  getItem(position)
        // findViewById runs on every bind because the holder keeps no view references; the text
        // view is looked up as the custom font class RalewayMediumNew.
        val textView = holder.itemView.findViewById<RalewayMediumNew>(R.id.textTv)
        currentItem?.text?.run {
            // isNotBlank also hides whitespace-only text; for example, "  " hides the view.
            if (this.isNotBlank()){
                textView.text = this
                textView.visible()
            }else{
                textView.gone()
            }
        } ?: textView.gone()

        val imageView =  holder.itemView.findViewById<ImageView>(R.id.imageView)
        currentItem?.image?.run {
            if (this.isNotBlank()){
                // Ion loads asynchronously, so the view is made visible right away, before the
                // image arrives.
                Ion.with(imageView).load(this)
                imageView.visible()
            }else{
                imageView.gone()
            }
        } ?: imageView.gone()
    }

    private class MDiffUtilCallback: DiffUtil.ItemCallback<CovidPrecautionsDetails>(){
        /**
         * Two entries with equal titles are the same row even if their text or image changed, so
         * such a change triggers a rebind rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItem: CovidPrecautionsDetails, newItem: CovidPrecautionsDetails): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: CovidPrecautionsDetails,
            newItem: CovidPrecautionsDetails
        ): Boolean {
            return oldItem == newItem
        }

    }
}
