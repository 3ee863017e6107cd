/*
 * Shows Budget items as a single-choice list of radio buttons labelled with each item's name. The
 * choice is kept as a slug in selected, and the last checked position and button are kept so a
 * click can uncheck the old button directly. Binding works out each row's checked state again from
 * selected, so recycled rows stay correct.
 */
package com.talrolio.fitternity.adapters.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.search.Budget
import kotlinx.android.synthetic.main.radio_button_list_item.view.*

class SessionTypeAdapter : ListAdapter<Budget, SessionTypeAdapter.VHolder>(MDiffUtils()) {
    // Empty means no choice; a non-empty value set before binding checks the matching row.
    var selected: String = ""
    var previouslySelectedPosition: Int? = null
    var previouslySelectedRadioButton: RadioButton? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.radio_button_list_item, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.itemView.listRadioButton.text = item.name
            // Unchecks the earlier button only when its position differs (e.g. previous 2, click
            // on 5), then checks and records this one.
            holder.itemView.listRadioButton.setOnClickListener {
                if (previouslySelectedPosition != null) {
                    if (position != previouslySelectedPosition) {
                        previouslySelectedRadioButton?.isChecked = false
                    }
                }
                selected = item.slug
                holder.itemView.listRadioButton.isChecked = true
                previouslySelectedPosition = position
                previouslySelectedRadioButton = holder.itemView.listRadioButton
            }
            // Case is ignored, so "Yoga" matches "yoga"; other rows are unchecked because a
            // recycled view may still be checked.
            if (selected.isNotEmpty() && selected.equals(item.slug, true)) {
                holder.itemView.listRadioButton.isChecked = true
                previouslySelectedPosition = position
                previouslySelectedRadioButton = holder.itemView.listRadioButton
            } else {
                holder.itemView.listRadioButton.isChecked = false
            }

        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils : DiffUtil.ItemCallback<Budget>() {
        override fun areItemsTheSame(oldItem: Budget, newItem: Budget): Boolean = newItem == oldItem

        override fun areContentsTheSame(oldItem: Budget, newItem: Budget): Boolean = newItem.slug == oldItem.slug

    }
}
