/*
 * Shows a list of DataItem entries as rows with an image, a header and a line of text, with no
 * click handling. Assigning data copies the items into the adapter's own list and redraws all
 * rows.
 */
package com.talrolio.fitternity.adapters.passes.hometab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.DataItem
import com.koushikdutta.ion.Ion

class WhyOnePassAdapter : RecyclerView.Adapter<WhyOnePassAdapter.ViewHolder>() {

    var data: ArrayList<DataItem> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.why_one_pass_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rowItem: DataItem = data[position]

        // Ion loads the image from rowItem.image asynchronously. When there is no image, the
        // drawable is cleared so a recycled row does not keep the previous entry's picture.
        if(rowItem.image != null){
            Ion.with(holder.itemView.findViewById<ImageView>(R.id.icon))
                .load(rowItem.image)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(null)
        }
        // header and text are assigned without null checks, and a null value leaves the TextView
        // empty.
        holder.itemView.findViewById<RalewayRegularNew>(R.id.header).text = rowItem.header
        holder.itemView.findViewById<RalewayLightNew>(R.id.subHeader).text = rowItem.text
    }
}
