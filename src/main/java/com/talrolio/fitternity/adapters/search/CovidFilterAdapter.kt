/*
 * Renders a list of filter options where each row shows either a checkbox for multi-select or a
 * radio button for single-select, with a label built as HTML from the name and the optional
 * OnePass text and sub text. Checked states are worked out at bind time from map, which this
 * adapter only reads. User choices are reported through filterListener as a key, a value and a
 * multi flag. previousLySelectedRB holds the radio that is currently selected across rows, so
 * onRadioButton can uncheck it when another row is chosen and UnCheckFromOtherAdapter can clear it
 * from outside.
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
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.search.CovidFilters

class CovidFilterAdapter : ListAdapter<CovidFilters, CovidFilterAdapter.VHolder>(MDiffUtils()) {

    /**
     * Currently applied filters, read here but never written: multi rows look up their key, single
     * rows look for their slug among the values, and an empty map triggers the first-row default.
     */
    var map = HashMap<String, String>()

    /**
     * When true, radio choices send the value "true" instead of the slug, and the first-row
     * default selection is skipped.
     */
    var isOnePassFilter = false
    /**
     * The radio view last checked by onRadioButton or by binding; because views are recycled it
     * can point at a holder now showing another row, which is why binding clears it when that view
     * is rebound unchecked.
     */
    private var previousLySelectedRB: RadioButton? = null
    private var previousLySelectedCB: CheckBox? = null

    var filterListener: (filtername: String, filterVal: String, isMulti: Boolean) -> Unit =
        { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.covid_filter_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.apply {

            var filterNameAndRightText = this.name ?: ""

            // Tapping anywhere on the row goes to onCheckBox only when multi is true; rows with
            // multi false or null behave as radio rows.
            holder.itemView.setOnClickListener {

                if (this.multi != null) {
                    if (this.multi == true) {
                        onCheckBox(this, holder)

                    } else {
                        onRadioButton(this, holder)
                    }
                } else {
                    onRadioButton(this, holder)

                }

            }



            if (multi == true) {

                // Boolean slugs take their checked state from the slug text itself. Any other slug
                // is checked once its key is in map. Rows whose key is absent are shown
                // unchecked.
                if (key != null && map.containsKey(key)) {
                    slug?.apply {
                        if (this.equals("true", true) || this.equals("false", true)) {
                            holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).isChecked =
                                this.toBoolean()

                        } else {
                            holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).isChecked =
                                true
                        }

                    }

                } else {
                    holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).isChecked = false
                }
                holder.itemView.findViewById<RadioButton>(R.id.filterRadio).gone()
                holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).visible()
            } else {

                slug?.apply {
                    // A single-select row is checked when its slug appears as any value in map,
                    // whatever the key.
                    if (map.containsValue(this)) {
                        holder.itemView.findViewById<RadioButton>(R.id.filterRadio).isChecked =
                            true
                        previousLySelectedRB =
                            holder.itemView.findViewById<RadioButton>(R.id.filterRadio)
                    } else {
                        holder.itemView.findViewById<RadioButton>(R.id.filterRadio).isChecked =
                            false
                        // The same RadioButton view can be recycled for another row; dropping the
                        // stale reference keeps onRadioButton from returning early when that row
                        // is tapped.
                        if (previousLySelectedRB == holder.itemView.findViewById<RadioButton>(R.id.filterRadio)) {
                            previousLySelectedRB = null
                        }
                    }
                }


                holder.itemView.findViewById<RadioButton>(R.id.filterRadio).visible()
                holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).gone()
            }


            // Example: name "Gym", onepassText "onepass" and subText "Open" give "Gym", a space,
            // bold ONE and PASS spans, then the small teal "Open" with no space before it; any
            // other onepassText is appended as plain text, and subText is shown only when
            // onepassText is present too.
            if (subText != null && onepassText != null) {
                if (this.onepassText.equals("onepass", true)) {
                    filterNameAndRightText =
                        "$filterNameAndRightText <font color=#ffab00><b>ONE</b></font><font color=#000000><b>PASS</b></font>"
                } else {
                    filterNameAndRightText = "$filterNameAndRightText $onepassText"
                }


                    filterNameAndRightText =
                        "$filterNameAndRightText<font color=#52b9af><small>${subText}</small></font>"
            } else {
                if (onepassText != null) {
                    if (this.onepassText.equals("onepass", true)) {
                        filterNameAndRightText =
                            "$filterNameAndRightText <font color=#ffab00>ONE</font><font color=#000000>PASS</font>"
                    } else {
                        filterNameAndRightText = "$filterNameAndRightText $onepassText"
                    }
                }


            }
            // With no applied filters, the first row is shown selected as a default without
            // calling filterListener.
            if (!isOnePassFilter && position == 0 && map.isEmpty()) {
                holder.itemView.findViewById<RadioButton>(R.id.filterRadio).isChecked = true
                previousLySelectedRB =
                    holder.itemView.findViewById<RadioButton>(R.id.filterRadio)
            }
            holder.itemView.findViewById<RalewayRegularNew>(R.id.filterText).text =
                toHtml(filterNameAndRightText)

            holder.itemView.findViewById<RadioButton>(R.id.filterRadio).setOnClickListener {
                onRadioButton(this, holder)


            }

            // The framework toggles the checkbox before this listener runs, so the state is
            // flipped back to the pre-click value for onCheckBox to read, then flipped forward
            // again. Example: an unchecked box tapped becomes checked, is reverted to unchecked,
            // onCheckBox sends "true", and it ends checked.
            holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).setOnClickListener {
                val checkBox = holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox)
                checkBox.isChecked = !checkBox.isChecked
                onCheckBox(this, holder)
                checkBox.isChecked = !checkBox.isChecked
            }
        }

    }


    /**
     * Only the view is unchecked; the stored reference, map and filterListener are left as they
     * are.
     */
    fun UnCheckFromOtherAdapter() {
        if (previousLySelectedRB != null && previousLySelectedRB!!.isChecked) {
            previousLySelectedRB!!.isChecked = false
        }
    }


    /**
     * Makes this row the single selected radio and reports it. Tapping the radio that is already
     * recorded returns at once, so the listener does not fire again for the same row.
     */
    fun onRadioButton(data: CovidFilters, holder: VHolder) {


        if (previousLySelectedRB != null) {
            if (previousLySelectedRB == holder.itemView.findViewById<RadioButton>(R.id.filterRadio)) {
                return
            }
            previousLySelectedRB?.isChecked = false
        }
        holder.itemView.findViewById<RadioButton>(R.id.filterRadio).isChecked = true




        // The radio stays checked even when key or slug is null; in that case only the listener
        // call is skipped.
        data.key?.let { key ->

            if (!isOnePassFilter) {
                // isMulti is true only when multi is true; null and false both send false.
                data.slug?.let { slug ->

                    if (data.multi != null) {
                        filterListener.invoke(
                            key,
                            slug,
                            data.multi == true
                        )
                    } else {

                        filterListener.invoke(
                            key,
                            slug,
                            false
                        )
                    }


                }
            } else {

                // OnePass filters send a fixed "true" instead of the row's slug.
                filterListener.invoke(key, "true", false)
            }

        }

        // Recorded after the listener call, so the next selection in any row unchecks this one.
        previousLySelectedRB = holder.itemView.findViewById<RadioButton>(R.id.filterRadio)

    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Rows are matched by equality of the whole CovidFilters object; for matched rows only the
     * slug is compared to decide whether to rebind.
     */
    class MDiffUtils : DiffUtil.ItemCallback<CovidFilters>() {

        override fun areItemsTheSame(
            oldItem: CovidFilters,
            newItem: CovidFilters
        ): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CovidFilters,
            newItem: CovidFilters
        ): Boolean {
            return oldItem.slug == newItem.slug
        }
    }


    /**
     * Reports a checkbox toggle using the box state from before the click. Example with slug
     * "true": a box that reads checked sends "false", an unchecked one sends "true". Any other
     * slug is sent unchanged with isMulti true whichever way the box is going, so the receiver
     * decides whether to add or remove it. Nothing is sent when key or slug is null.
     */
    fun onCheckBox(data: CovidFilters, holder: VHolder) {
        data.key?.let { key ->

            data.slug?.let { slug ->

                // Boolean slugs are sent as the opposite of the checkbox's current state
                if (slug.equals("true", true) || slug.equals("false", true)) {


                    if (holder.itemView.findViewById<CheckBox>(R.id.filterCheckbox).isChecked)
                        filterListener.invoke(key, "false", true)
                    else
                    filterListener.invoke(key, "true", true)

                } else {

                    filterListener.invoke(key, slug, true)
                }

            }

        }
    }
}
