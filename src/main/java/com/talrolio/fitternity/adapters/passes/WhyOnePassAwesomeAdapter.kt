/*
 * Shows a list of cards, each with an image loaded by URI, a title and a body text. Items arrive
 * through ListAdapter, and each bind copies the non-null fields of the item into the row's views.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.onepasspre.WhyOnePassAwesomeData
import com.facebook.drawee.view.SimpleDraweeView

class WhyOnePassAwesomeAdapter : ListAdapter<WhyOnePassAwesomeData, WhyOnePassAwesomeAdapter.VHolder>
    (MDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.why_one_pass_awesome_item_layout, parent, false)
        return VHolder(itemView)
    }

    /**
     * Each field is applied only when it is non-null: image as the SimpleDraweeView URI, header as
     * the title and text as the body.
     */
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        with(holder.itemView) {
            getItem(position)?.run {
                image?.run {
                    findViewById<SimpleDraweeView>(R.id.whyOnePassAwesomeItemIV).apply {
                        this.setImageURI(this@run)
                    }
                }
                header?.run {
                    findViewById<RalewayMediumNew>(R.id.whyOnePassAwesomeTitle).apply {
                        this.text = this@run
                    }
                }
                text?.run {
                    findViewById<RalewayRegularNew>(R.id.whyOnePassAwesomeText).apply {
                        this.text = this@run
                    }
                }
            }
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Items match only when fully equal, and matched items always share a header, so a card is
     * never rebound in place; an edited item is treated as a removal plus an insertion.
     */
    class MDiffUtils : DiffUtil.ItemCallback<WhyOnePassAwesomeData>() {
        override fun areItemsTheSame(oldItem: WhyOnePassAwesomeData, newItem: WhyOnePassAwesomeData): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: WhyOnePassAwesomeData, newItem: WhyOnePassAwesomeData): Boolean {
            return newItem.header == oldItem.header
        }
    }
}
