/*
 * Lists price ranges as checkboxes and keeps the slugs of checked rows in selected. Each bind
 * detaches the old check listener, sets the box from selected, then attaches a listener for this
 * row. reset empties the selection and rebinds every row so all boxes uncheck.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.payPerSession.output.aggregations.PriceRangeItem
import kotlinx.android.synthetic.main.checkbox_item.view.*

class BudgetFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data = arrayListOf<PriceRangeItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Empty entries are dropped whenever the list is read
    var selected = arrayListOf<String>("")
        get() {
            // The list starts as [""], so the first read returns an empty list. Because the field
            // itself is changed, the blank entry is gone for good after that.
            field.removeAll { it.isEmpty() }
            return field
        }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.checkbox_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.cb_item.text = data[position].name
        // Without this, setting isChecked below would fire the listener left from an earlier bind
        // and edit selected.
        holder.itemView.cb_item.setOnCheckedChangeListener(null)
        holder.itemView.cb_item.isChecked = alreadySelected(position)
        holder.itemView.cb_item.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !alreadySelected(position)) {
                data[position].slug?.let { selected.add(it) }
            } else {
                // Unchecking removes the slug, and a slug not in the list is simply ignored.
                selected.remove(data[position].slug)
            }
        }
    }

    fun reset() {
        selected.clear()
        notifyDataSetChanged()
    }

    private fun alreadySelected(position: Int): Boolean {
        // Only non-null slugs are added here, so a row with a null slug never shows as checked.
        return selected.contains(data[position].slug)
    }
}
