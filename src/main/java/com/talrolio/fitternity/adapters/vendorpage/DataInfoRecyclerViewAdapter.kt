/*
 * Shows a list of title and text pairs, one inflated item layout per entry. Callers assign data,
 * which copies the entries into the adapter's own list and refreshes every row. Each bind fills
 * the two text views from the entry at that position, passing each string through toHtml.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.AttachedPassTemplete

class DataInfoRecyclerViewAdapter : RecyclerView.Adapter<DataInfoRecyclerViewAdapter.VHolder>(){
    /**
     * The list instance is kept for the adapter's lifetime and only its contents are replaced, so
     * later edits to the caller's list do not reach the adapter.
     */
    var data:ArrayList<AttachedPassTemplete.DataBean> = ArrayList<AttachedPassTemplete.DataBean>()
    set(value) {
        field.clear()
        field.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.services_data_info_item_layout,parent,false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        // VHolder keeps no view references, so both views are looked up by id on every bind.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.titleTextView).setText(toHtml(data[position].title))
        holder.itemView.findViewById<RalewayLightNew>(R.id.textTextView).setText(toHtml(data[position].text))
    }
    public class VHolder(view: View):RecyclerView.ViewHolder(view){

    }
}
