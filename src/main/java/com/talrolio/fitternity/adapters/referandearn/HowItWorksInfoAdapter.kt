/*
 * Shows a list of strings in a RecyclerView, one how_it_works_item row per string, with the string
 * as that row's text.
 */
package com.talrolio.fitternity.adapters.referandearn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class HowItWorksInfoAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<String> = ArrayList()
        set(value) {
            // The setter copies the items into the adapter's own list and redraws every row.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.how_it_works_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder keeps no view references, so each bind looks the text view up again.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.howItWorks).text = data[position]
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
