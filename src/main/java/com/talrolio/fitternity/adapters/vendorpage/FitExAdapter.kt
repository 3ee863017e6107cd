/*
 * Lists fit-ex entries as rows with an icon, a title and a subtitle. The data setter copies the
 * new entries into the adapter's list and refreshes every row. Binding reads the entry at the
 * row's position and hands its image string to a SimpleDraweeView, which loads it. Title and
 * subtitle are set as plain text, with no HTML conversion.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.DataItem
import com.facebook.drawee.view.SimpleDraweeView

class FitExAdapter : RecyclerView.Adapter<FitExAdapter.ViewHolder>(){

    /**
     * Only the contents of this list are replaced, never the instance, and getItemCount reads its
     * size.
     */
    var data:ArrayList<DataItem> = ArrayList<DataItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.vendor_page_fit_ex_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views are looked up by id on every bind, since the ViewHolder stores nothing.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.icon).setImageURI(data[position].image)
        holder.itemView.findViewById<RalewayRegularNew>(R.id.title).setText(data[position].title)
        holder.itemView.findViewById<RalewayLightNew>(R.id.subTitle).setText(data[position].subTitle)
    }
}
