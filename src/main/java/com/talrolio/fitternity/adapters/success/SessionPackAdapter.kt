/*
 * Shows a list of success-pack entries, each row with an image loaded from a URI plus a header and
 * a sub-header text. Callers replace the whole list through data, which triggers a full rebind.
 */
package com.talrolio.fitternity.adapters.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.success.SuccessPackDataItem
import com.facebook.drawee.view.SimpleDraweeView

class SessionPackAdapter : RecyclerView.Adapter<SessionPackAdapter.ViewHolder>(){
    /**
     * The setter keeps the same list object: it clears it and copies the new items in.
     * notifyDataSetChanged then redraws every row, because no diff is computed.
     */
    var data = ArrayList<SuccessPackDataItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.success_session_pack_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views are looked up on every bind because the holder keeps no references to them.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.icon).setImageURI(data[position].image)
        holder.itemView.findViewById<RalewayRegularNew>(R.id.header).text = data[position].header
        holder.itemView.findViewById<RalewayRegularNew>(R.id.subHeader).text = data[position].text
    }

}
