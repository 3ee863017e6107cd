/*
 * Shows a filterable list of checkable leaderboard categories and keeps the user's picks in a
 * separate selection list. Setting data copies it into both the full list and the visible filtered
 * list, and filter narrows only the visible list by name. Checking a row adds a copy of its item
 * to selection, and unchecking removes that copy by name. A checked row with sub-filters shows a
 * subheader that opens a dialog, which showDialogListener must display, and the dialog's result is
 * stored on the row item and on its selection copy.
 */
package com.talrolio.fitternity.adapters.leaderBoard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.leaderBoard.SubFilterItem
import com.talrolio.fitternity.ui.leaderBoard.LeaderBoardSubFilterDialog
import kotlinx.android.synthetic.main.pps_filter_category_item.view.*

class FilterSubAdapter() : RecyclerView.Adapter<FilterSubAdapter.ViewHolder>() {


    var subHeader: String? = null

    // The given items are copied into the existing list rather than kept as the caller's list, and
    // then every row is rebound so the checkboxes match.
    var selection: ArrayList<SubFilterItem> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var data: ArrayList<SubFilterItem> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            filteredData.clear()
            filteredData.addAll(value)
            notifyDataSetChanged()
        }

    // Rows are bound from this list, so binding positions index here, not into data.
    var filteredData = ArrayList<SubFilterItem>()

    // The default does nothing, so a tap on the subheader builds a dialog that never appears until
    // a caller sets this.
    var showDialogListener: (LeaderBoardSubFilterDialog) -> Unit = {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSubAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pps_filter_category_item, parent, false))
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun onBindViewHolder(holder: FilterSubAdapter.ViewHolder, position: Int) {
        holder.itemView.cbItem.text = filteredData[position].name?.capitalize()
        // Detach the listener of a recycled row so restoring the checked state doesn't alter the selection
        holder.itemView.cbItem.setOnCheckedChangeListener(null)
        holder.itemView.cbItem.isChecked = alreadySelected(position)
        holder.itemView.subCat.visibility = View.GONE
        // The subheader shows only when the item is selected, has sub-filters and subHeader is not
        // null.
        if (alreadySelected(position) && filteredData[position].subFilter.isNotEmpty()) {
            subHeader?.let {
                holder.itemView.subCat.text = it
                holder.itemView.subCat.visibility = View.VISIBLE
            }
        } else
            holder.itemView.subCat.visibility = View.GONE
        holder.itemView.cbItem.setOnCheckedChangeListener { buttonView, b ->
            if (b && !alreadySelected(position)) {
                // The copy takes the item's selectedSubFilter as its subFilter, so earlier dialog
                // choices come back when the item is selected again.
                selection.add(toSelection(filteredData[position]))
                if (filteredData[position].subFilter.isNotEmpty()) {
                    if (subHeader != null)
                        holder.itemView.subCat.visibility = View.VISIBLE
                } else
                    holder.itemView.subCat.visibility = View.GONE
                subHeader?.run {
                    holder.itemView.subCat.text = this
                }
            } else {
                holder.itemView.subCat.visibility = View.GONE
                val itemToRemove = selection.find { it.name == filteredData[position].name }
                if (itemToRemove != null)
                    selection.remove(itemToRemove)
            }
        }

        holder.itemView.subCat.setOnClickListener {
            val dialog: LeaderBoardSubFilterDialog = LeaderBoardSubFilterDialog()
            dialog.setData(filteredData[position].subFilter)
            // The dialog starts with the subFilter of the first selection entry whose name matches
            // ignoring case, or with an empty list if there is none.
            dialog.setSelected(selection.filter { it.name.equals(filteredData[position].name, ignoreCase = true) }.run {
                if (this.isNotEmpty()) this[0].subFilter else
                    ArrayList()
            })

            dialog.setListener { sub ->
                val list = sub as ArrayList<String>
                filteredData[position].selectedSubFilter = list
                selection.filter { it.name.equals(filteredData[position].name, ignoreCase = true) }.forEach {
                    it.subFilter = list
                }
                dialog.dismiss()
            }
            showDialogListener(dialog)
        }


    }

    fun clearFilter() {
        filter("")
    }


    fun filter(filter: String) {
        if (filter.isNullOrEmpty()) {
            filteredData.clear()
            filteredData.addAll(data)
        } else {
            filteredData.clear()
            data.forEach {
                // Example: the filter " Run" trims and lowercases to "run", so "Running" matches.
                // A filter of only spaces trims to empty and matches every named item, and an item
                // with a null name never matches.
                if (it.name?.toLowerCase()?.contains(filter.toLowerCase().trim()) == true) {
                    filteredData.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }
    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)

    // Names are compared case-sensitively here, while the dialog lookups ignore case.
    private fun alreadySelected(position: Int): Boolean = selection.any { it.name.equals(filteredData[position].name, ignoreCase = false) }

    private fun toSelection(item: SubFilterItem): SubFilterItem = SubFilterItem(item.name, item.selectedSubFilter)


}
