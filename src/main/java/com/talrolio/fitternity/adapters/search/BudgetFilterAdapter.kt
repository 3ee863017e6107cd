/*
 * Shows budget or session-type options as checkboxes and keeps the slugs of the checked ones in
 * selected for the caller to read. Binding restores each checkbox's state from selected, and its
 * listener adds or removes the slug. reset clears every choice and rebinds.
 */
package com.talrolio.fitternity.adapters.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.search.Budget
import kotlinx.android.synthetic.main.checkbox_item.view.*

class BudgetFilterAdapter : RecyclerView.Adapter<BudgetFilterAdapter.ViewHolder>() {

    var isSessionTyoe: Boolean = false
    var data: ArrayList<Budget> = ArrayList()
        set(value) {
            // The elements are copied into the existing list, so later changes to the caller's
            // list do not show here.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    // Empty entries (such as the initial placeholder) are dropped on every read
    var selected = arrayListOf<String>("")
    get() {
        field.removeAll { it.isEmpty() }
        return field
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.checkbox_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cleared before isChecked is set, so restoring state on a recycled view does not fire the
        // listener bound to its previous position.
        holder.itemView.cb_item.setOnCheckedChangeListener(null)
        // True labels rows by name; otherwise rows are labelled by key.
        if (isSessionTyoe) {
            holder.itemView.cb_item.text = data[position].name
            holder.itemView.cb_item.isChecked = alreadySelected(position = position)

        } else {
            holder.itemView.cb_item.text = data[position].key
            holder.itemView.cb_item.isChecked = alreadySelected(position = position)
        }
        // Checking adds the slug only if it is absent, which keeps it unique, and unchecking
        // removes it.
        holder.itemView.cb_item.setOnCheckedChangeListener { _, b ->
            if (b && !alreadySelected(position)) data[position].slug?.let { slug ->
                selected.add(
                    slug
                )
            }
            else selected.remove(data[position].slug)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private fun alreadySelected(position: Int): Boolean {
        return selected.contains(data[position].slug)
    }

    fun reset() {
        selected.clear()
        notifyDataSetChanged()
    }

}
