/*
 * Shows a list of text lines, one per row, each written into the howItWorks text view of
 * how_it_works_item.
 */
package com.talrolio.fitternity.adapters.accounts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class HowItWorksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting data copies the given items into the adapter's own list and redraws every row. The
     * list reference never changes, so later edits to the passed-in list do not reach the adapter.
     */
    var data = arrayListOf<String>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.how_it_works_item, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.howItWorks).text = data[position]
    }

}
