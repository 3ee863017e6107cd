/*
 * Lists ReferredData sections in a RecyclerView. Each row shows the section header rendered
 * through toHtml and the section's data strings joined one per line.
 */
package com.talrolio.fitternity.adapters.referandearn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.referandearn.ReferredData

class ReferredDataListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: MutableList<ReferredData> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.refer_earn_row_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val refer =  data[position]
        // A null header or null data leaves that view as it is, so a recycled row keeps the text
        // from the item it showed before.
        refer.header?.let {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.tvSectionHeader).text = it.toHtml()
        }

        refer.data?.let {
            // The strings are joined with newlines, so ["a","b"] shows as "a\nb". If setting that
            // text throws, the exception is printed and the same joined text is set again after
            // passing through toHtml.
            try {
                holder.itemView.findViewById<RalewayLightNew>(R.id.tvSectionData).text =
                    it.toMutableList().joinToString(separator = "\n")
            } catch (e: Exception) {
                e.printStackTrace()
                holder.itemView.findViewById<RalewayLightNew>(R.id.tvSectionData).text =
                    it.toMutableList().joinToString(separator = "\n").toHtml()
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
