/*
 * Shows a list of cards, each holding an image loaded by URI into a Fresco SimpleDraweeView and a
 * title. All cards take one shared width from the adapter's width property. Items arrive through
 * ListAdapter and are diffed by equality and by their text.
 */
package com.talrolio.fitternity.adapters.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.WhatCanIBookData
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class WhatCanBookPassAdapter : ListAdapter<WhatCanIBookData, WhatCanBookPassAdapter.VHolder>
    (MDiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.what_can_i_book_via_pass_list_item_layout, parent, false)
        return VHolder(itemView)
    }

    /**
     * Card width in pixels, applied to each row when it is bound. The default of 0 gives
     * zero-width cards, and a change reaches only rows bound after it, so set it before submitting
     * items.
     */
    var width: Int = 0
    override fun onBindViewHolder(holder: VHolder, position: Int) {
        with(holder.itemView) {
            getItem(position)?.run {
                findViewById<MaterialCardView>(R.id.whatCanIBookCard).apply {
                    // The layout params of the inflated card are overwritten in place, so every
                    // recycled row is resized to the current width on each bind.
                    layoutParams.width = this@WhatCanBookPassAdapter.width
                }
                image?.run {
                    findViewById<SimpleDraweeView>(R.id.whatCanIBookItemIV).apply {
                        this.setImageURI(this@run)
                    }
                }
                text?.run {
                    findViewById<RalewayRegularNew>(R.id.whatCanIBookTitleTV).apply {
                        this.text = this@run
                    }
                }
            }
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Items match only when fully equal, and matched items always have equal text, so a card is
     * never redrawn in place; a changed item is treated as a removal plus an insertion.
     */
    class MDiffUtils : DiffUtil.ItemCallback<WhatCanIBookData>() {
        override fun areItemsTheSame(oldItem: WhatCanIBookData, newItem: WhatCanIBookData): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: WhatCanIBookData, newItem: WhatCanIBookData): Boolean {
            return newItem.text == oldItem.text
        }
    }
}
