/*
 * Shows a list of remark strings, one text row per entry, with each string passed through toHtml
 * before it is set on the row's text view. Assigning data replaces the adapter's contents with a
 * copy of the given list and rebinds every row.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew

class RemarksRecyclerViewAdapter : RecyclerView.Adapter<RemarksRecyclerViewAdapter.VHolder>() {

    /**
     * The setter refills this list instead of keeping the caller's list, so later changes to the
     * passed list are not shown.
     */
    var data: ArrayList<String> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.services_info_rermarks_item_layout, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.itemView.findViewById<RalewayRegularNew>(R.id.remarksTextView).text = data[position].toHtml()
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)
}
