/*
 * Shows a list of filter options, each row either a single-choice radio button or a multi-choice
 * checkbox, and reports the user's choices through filterListener. The caller supplies map with
 * the current selections, and onBindViewHolder reads it to restore each row's checked state. The
 * adapter itself never writes to map. Clicks on a row, its radio button or its checkbox go to
 * onRadioButton or onCheckBox, which pass key, slug and a checkbox flag to the listener.
 * previouslySelectedRB holds the one checked radio view, so choosing another row can uncheck it
 * without a full rebind.
 */
package com.talrolio.fitternity.adapters.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.search.CovidFilters
import kotlinx.android.synthetic.main.assured_filter_item_layout.view.*
import java.util.HashMap

class AssuredFilterAdapter() : ListAdapter<CovidFilters, AssuredFilterAdapter.VHolder>(MDiffUtils()) {

    /**
     * Defaults to a no-op, so choices are dropped until a caller assigns a listener.
     */
    var filterListener: (key: String, slug: String, isCheckBox: Boolean) -> Unit = { _, _, _ -> }
    /**
     * A checkbox row counts as selected when its key is a map key, and a radio row when its slug
     * appears among the map's values.
     */
    var map: HashMap<String, String> = HashMap()
    /**
     * Holds a view rather than a position, so binding clears it when that view is recycled for an
     * unselected row.
     */
    private var previouslySelectedRB: RadioButton? = null
    private var previouslySelectedCB: CheckBox? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.assured_filter_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val data = getItem(position)

        data?.let {

            data.name?.let {
                holder.itemView.filterText.text = it
                holder.itemView.filterText.visible()
            } ?: holder.itemView.filterText.gone()

            data.desc?.let {
                holder.itemView.filterSubText.text = it
                holder.itemView.filterSubText.visible()
            } ?: holder.itemView.filterSubText.gone()

            // A multi value of true shows the checkbox, and false or null shows the radio button.
            data.multi?.let { multi ->
                if (multi) {
                    holder.itemView.filterRadio.gone()
                    holder.itemView.filterCheckbox.visible()
                } else {
                    holder.itemView.filterRadio.visible()
                    holder.itemView.filterCheckbox.gone()
                }
            } ?: run {
                holder.itemView.filterRadio.visible()
                holder.itemView.filterCheckbox.gone()
            }

            // Multi rows are matched by key. If the key is present and the slug is "false" in any
            // case, the row still shows unchecked because slug.toBoolean() gives false. "TRUE" or
            // any other slug shows checked.
            data.multi?.let multi@{ multi ->
                if (multi) {
                    data.key?.let key@{ key ->
                        if (map.containsKey(key)) {
                            data.slug?.let slug@{ slug ->
                                if (slug.equals("true", ignoreCase = true) || slug.equals(
                                        "false",
                                        ignoreCase = true
                                    )
                                )
                                    holder.itemView.filterCheckbox.isChecked = slug.toBoolean()
                                else
                                    holder.itemView.filterCheckbox.isChecked = true
                            }
                        } else holder.itemView.filterCheckbox.isChecked = false
                    }
                    holder.itemView.filterRadio.gone()
                    holder.itemView.filterCheckbox.visible()
                } else {
                    // Radio rows are matched against map values, so an entry with an equal value
                    // under any key checks this row.
                    data.slug?.let slugRb@{ slug ->
                        if (map.containsValue(slug)) {
                            holder.itemView.filterRadio.isChecked = true
                            previouslySelectedRB = holder.itemView.filterRadio
                        } else {
                            holder.itemView.filterRadio.isChecked = false
                            // Forgets the tracked radio if this recycled view now shows an
                            // unselected row, so a later choice cannot uncheck the wrong row.
                            if (previouslySelectedRB == holder.itemView.filterRadio) previouslySelectedRB = null
                        }
                    }
                    holder.itemView.filterRadio.visible()
                    holder.itemView.filterCheckbox.gone()
                }
            } ?: run {
                data.slug?.let slugRb@{ slug ->
                    if (map.containsValue(slug)) {
                        holder.itemView.filterRadio.isChecked = true
                        previouslySelectedRB = holder.itemView.filterRadio
                    } else {
                        holder.itemView.filterRadio.isChecked = false
                        if (previouslySelectedRB == holder.itemView.filterRadio) previouslySelectedRB = null
                    }
                }
                holder.itemView.filterRadio.visible()
                holder.itemView.filterCheckbox.gone()
            }

            // Listeners are set on every bind, so they capture this item and holder rather than
            // whatever the recycled view showed before.
            holder.itemView.setOnClickListener {
                data.multi?.let {
                    // performClick toggles the checkbox before its listener runs, so onCheckBox
                    // reads the new state.
                    if (it) holder.itemView.filterCheckbox.performClick()
                    else onRadioButton(data, holder)
                } ?: run {
                    onRadioButton(data, holder)
                }
            }
            holder.itemView.filterRadio.setOnClickListener {
                onRadioButton(data, holder)
            }
            holder.itemView.filterCheckbox.setOnClickListener {
                onCheckBox(data, holder)
            }
        }
    }

    fun onRadioButton(data: CovidFilters, holder: VHolder) {
        // Clicking the radio button that is already checked returns early, so the same choice is
        // not reported again.
        previouslySelectedRB?.let {
            //Don't uncheck the previously selected item again if the user click on the same item
            if (it == holder.itemView.filterRadio) return@onRadioButton
            it.isChecked = false
        }
        holder.itemView.filterRadio.isChecked = true

        // If the key or slug is null, the row is still checked on screen but nothing is reported.
        data.key?.let key@{ key ->
            data.slug?.let slug@{ slug ->
                filterListener(key, slug, false)
            }
        }
        previouslySelectedRB = holder.itemView.filterRadio
    }

    /**
     * isChecked is read after the toggle, so a click that checks a "true"/"false" row sends "true"
     * and a click that unchecks it sends "false".
     */
    fun onCheckBox(data: CovidFilters, holder: VHolder) {
        // Any other slug is sent unchanged whether the box was checked or unchecked, so the
        // listener gets no checked state for it.
        data.key?.let key@{ key ->
            data.slug?.let slug@{ slug ->
                // "true"/"false" slugs are toggles: report the checkbox's current state instead
                if (slug.equals("true", ignoreCase = true) || slug.equals(
                        "false",
                        ignoreCase = true
                    )
                ) {
                    if (!holder.itemView.filterCheckbox.isChecked) {
                        filterListener(key, "false", true)
                    } else {
                        filterListener(key, "true", true)
                    }
                } else
                    filterListener(key, slug, true)
            }
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    class MDiffUtils: DiffUtil.ItemCallback<CovidFilters>() {
        override fun areItemsTheSame(oldItem: CovidFilters, newItem: CovidFilters): Boolean {
            return newItem == oldItem
        }

        /**
         * Only slug is compared, so a matched item whose other fields differ is not rebound.
         */
        override fun areContentsTheSame(oldItem: CovidFilters, newItem: CovidFilters): Boolean {
            return newItem.slug == oldItem.slug
        }

    }
}
