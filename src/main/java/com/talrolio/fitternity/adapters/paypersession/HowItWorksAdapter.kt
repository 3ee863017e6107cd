/*
 * Lists the steps of a how-it-works section, each DataItem showing its text and an image loaded by
 * Ion. A row whose text is null or empty is hidden entirely. The divider view2 is hidden on the
 * last row, so it only appears between steps. Assigning data replaces the list and redraws it.
 */
package com.talrolio.fitternity.adapters.paypersession

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.payPerSession.servicepage.DataItem
import com.koushikdutta.ion.Ion

class HowItWorksAdapter : RecyclerView.Adapter<HowItWorksAdapter.MViewHolder>() {
    /**
     * The setter copies the items into the adapter's own list, then refreshes.
     */
    var data = ArrayList<DataItem>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        return MViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.how_it_works_for_online_service_item, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        with(holder.itemView) {
            // visible() and gone() act on the whole row, because with(itemView) makes it the
            // receiver, and each branch sets visibility so a recycled row hidden earlier shows
            // again when its new item has text.
            data[position].let {item ->
                item.text?.takeIf { it.isNotEmpty() }?.let {
                    findViewById<RalewayRegularNew>(R.id.textTv).text = it
                    // The image is loaded only when there is text, so a row with an image but no
                    // text stays hidden.
                    Ion.with(findViewById<ImageView>(R.id.imageIv)).load(item.image)
                    visible()
                } ?: run { gone() }
            }
            // With three items, positions 0 and 1 show the divider, and position 2, where
            // data.size - 1 == 2, hides it.
            if (data.size-1 == position)findViewById<View>(R.id.view2).gone() else findViewById<View>(R.id.view2).visible()
        }

    }

    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
