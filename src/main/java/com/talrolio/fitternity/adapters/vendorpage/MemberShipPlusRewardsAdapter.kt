/*
 * Shows a list of reward options as rows, each with an optional image, a header, a description and
 * a divider. Callers replace the whole list by assigning data, which copies the entries and
 * redraws every row. onBindViewHolder then reads each row's entry by position and sets or resets
 * every view in the row, because rows are reused for other entries.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.RewardsOption
import com.koushikdutta.ion.Ion

class MemberShipPlusRewardsAdapter :
    RecyclerView.Adapter<MemberShipPlusRewardsAdapter.ViewHolder>() {

    /**
     * Assigning keeps this list instance and refills it with the given entries, then asks the
     * RecyclerView to rebind all rows.
     */
    var data: ArrayList<RewardsOption> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.membership_plus_rewards_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = data[position]

        // A reused row may still show the previous entry's image, so a null imageUrl clears the
        // drawable; otherwise Ion loads the URL into the view.
        item.imageUrl?.let {
            Ion.with(holder.itemView.findViewById<ImageView>(R.id.imageIv)).load(it)
        } ?: holder.itemView.findViewById<ImageView>(R.id.imageIv).setImageDrawable(null)

        holder.itemView.findViewById<RalewayRegularNew>(R.id.headerTv).text = item.header
        holder.itemView.findViewById<RalewayRegularNew>(R.id.descriptionTv).text = item.description

        // The last row has no divider below it
        if (position + 1 == data.size) {
            holder.itemView.findViewById<View>(R.id.dividerView).gone()
        } else {
            // Other rows need the divider restored, because a reused row may have been the last
            // one before. With 3 entries, only position 2 hides it.
            holder.itemView.findViewById<View>(R.id.dividerView).visible()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
