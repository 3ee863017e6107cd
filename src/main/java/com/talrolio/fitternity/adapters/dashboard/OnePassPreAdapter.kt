/*
 * Adapter for a list of passes. Its row count follows data, and each row is inflated from the
 * one_pass_pre_item_new layout.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.onepasspre.PassesItem
import java.util.ArrayList

class OnePassPreAdapter : RecyclerView.Adapter<OnePassPreAdapter.ViewHolder>() {
    /**
     * Assigning a list empties the existing list, adds the new items, and redraws every row with
     * notifyDataSetChanged.
     */
    var data: ArrayList<PassesItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    var listener: (p:Int) -> Unit = { }
    lateinit var displayMetrics: DisplayMetrics
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.one_pass_pre_item_new, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
