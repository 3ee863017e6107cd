/*
 * Fills a bottom sheet list with popup entries, each showing an image, a header and a body text.
 * Setting data copies the entries into the adapter's own list and redraws all rows. Binding hands
 * the entry's image address to Ion for the image view and sets both texts after toHtml.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.PopupDataItem
import com.koushikdutta.ion.Ion

class ExtendedValidityInfoBottomSheetAdapter : RecyclerView.Adapter<ExtendedValidityInfoBottomSheetAdapter.ViewHolder>(){

    /**
     * The backing list stays the same instance while the setter swaps its elements. Because it
     * calls notifyDataSetChanged, every row is rebound and no per-item change animations run.
     */
    var data:ArrayList<PopupDataItem> = ArrayList<PopupDataItem>()
    set(value) {
        field.clear()
        field.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.extended_validity_info_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Ion loads the image into the row's view in the background, while the two texts below are
        // set right away.
        Ion.with(holder.itemView.findViewById<ImageView>(R.id.image))
                .load(data.get(position).image)
        holder.itemView.findViewById<RalewayRegularNew>(R.id.header).setText(toHtml(data.get(position).header))

        holder.itemView.findViewById<RalewayLightNew>(R.id.text).setText(toHtml(data.get(position).text))

    }
}
