/*
 * Displays a list of image URLs as a row of pictures. Assigning data copies the given strings into
 * the adapter's own list and redraws every row, and each bound row has Ion load its URL into the
 * row's image view.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.koushikdutta.ion.Ion

class RewardsPartnersAdapter(): RecyclerView.Adapter<RewardsPartnersAdapter.ViewHolder>() {
    var data = ArrayList<String>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rewards_partners_item,parent,false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Each rebind starts a fresh Ion load into the recycled image view for the URL at this
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            Ion.with(itemView.findViewById<ImageView>(R.id.image))
                    .load(data[position])
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
