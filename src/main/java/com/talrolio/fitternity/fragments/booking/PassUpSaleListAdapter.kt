/*
 * Renders a list of pass offers as cards in a RecyclerView, each showing a title built from two
 * headers, a description, a struck-out and a current price, an image and add/remove buttons. The
 * owner assigns data, whose setter replaces the contents and redraws every row, and sets the two
 * listener lambdas. On each bind, every view is shown or hidden by whether its field is null.
 * Clicks are passed to those lambdas: the add button sends the pass id and the remove button sends
 * null.
 */
package com.talrolio.fitternity.fragments.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.invisible
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.bookingOutput.PassData
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.pass_upsale_item.view.*

class PassUpSaleListAdapter : RecyclerView.Adapter<PassUpSaleListAdapter.ViewHolder>() {
    var data = ArrayList<PassData>()
        set(value) {
            // The incoming list is copied before clearing, so that assigning the adapter's own
            // list back to data does not empty it.
            val items = ArrayList(value)
            field.clear()
            field.addAll(items)
            notifyDataSetChanged()
        }

    // Gets the pass id when a pass is added and null when it is removed.
    var listenerAddRemovePass: ((passFlowId: Int?) -> Unit) = {}
    var listenerReadMorePass: ((passDate: PassData) -> Unit) = { passData ->
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pass_upsale_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // Title joins both headers, each wrapped in a font tag when it has a colour
        var header: String? = ""
        try {
            if (item.header1 != null) {
                // For example, header1 "Gold" with no colour and header2 "Pass" in "#f00" give
                // "Gold <font color='#f00'>Pass</font>"; only the coloured parts get a leading
                // space.
                header += if (item.header1Color != null) " <font color='${item.header1Color}'>${item.header1}</font>" else "${item.header1}"
            }
            if (item.header2 != null) {
                header += if (item.header2Color != null) " <font color='${item.header2Color}'>${item.header2}</font>" else "${item.header2}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            header = "${item.header1}" + "${item.header2}"
        }

        // The header is empty only when both headers are null, and then the title is hidden.
        if (header != null && header.isNotEmpty()) {
            holder.itemView.tvTitleUpSale.visible()
            holder.itemView.tvTitleUpSale?.text = header.toHtml()
        } else {
            holder.itemView.tvTitleUpSale.gone()
        }

        val serviceDescription = item.serviceDescription
        if (serviceDescription != null) {
            holder.itemView.tvDescriptionUpSale.visible()
            holder.itemView.tvDescriptionUpSale?.text = serviceDescription.toHtml()
        } else {
            holder.itemView.tvDescriptionUpSale.gone()
        }

        if (item.info != null) {
            holder.itemView.tvReadMoreDescriptionUpSale.visible()
        } else {
            // Invisible rather than gone, so the link still takes up its space in the layout.
            holder.itemView.tvReadMoreDescriptionUpSale.invisible()
        }

        val maxRetailPrice = item.maxRetailPrice
        if (maxRetailPrice != null) {
            val price = maxRetailPrice.toDouble()
            holder.itemView.tvPriceWithStrikeUpSale.visible()
            // The price is truncated, not rounded: 499.9 shows as "₹ 499".
            holder.itemView.tvPriceWithStrikeUpSale?.text = "₹ ${price.toInt()}"
        } else {
            holder.itemView.tvPriceWithStrikeUpSale.gone()
        }

        val itemPrice = item.price
        if (itemPrice != null) {
            val price = itemPrice.toDouble()
            holder.itemView.tvPriceUpSale.visible()
            holder.itemView.tvPriceUpSale?.text = "₹ ${price.toInt()}"
        } else {
            holder.itemView.tvPriceUpSale.gone()
        }

        val imageUrl = item.imageUrl
        if (imageUrl != null) {
            holder.itemView.ivImageUpSale.visible()
            Ion.with(holder.itemView.context).load(imageUrl).intoImageView(holder.itemView.findViewById(R.id.ivImageUpSale))
        } else {
            holder.itemView.ivImageUpSale.gone()
        }

        // A null passApplied is shown the same as false, with the add button visible.
        if (item.passApplied != null) {
            if (item.passApplied!!) {
                holder.itemView.btnAddUpSaleItem.gone()
                holder.itemView.btnRemoveUpSaleItem.visible()
            } else {
                holder.itemView.btnAddUpSaleItem.visible()
                holder.itemView.btnRemoveUpSaleItem.gone()
            }
        } else {
            holder.itemView.btnAddUpSaleItem.visible()
            holder.itemView.btnRemoveUpSaleItem.gone()
        }

        // The clicks swap the buttons on screen but do not change item.passApplied, so a later
        // rebind shows the stored state again. The listeners are set again on every bind because
        // holders are recycled across items.
        holder.itemView.btnAddUpSaleItem.setOnClickListener {
            if (item.passId != null) {
                val passFlowId = item.passId!!
                it.gone()
                holder.itemView.btnRemoveUpSaleItem.visible()
                listenerAddRemovePass(passFlowId)
            }
        }

        holder.itemView.btnRemoveUpSaleItem.setOnClickListener {
            if (item.passId != null) {
                it.gone()
                holder.itemView.btnAddUpSaleItem.visible()
                listenerAddRemovePass(null)
            }
        }
        holder.itemView.tvReadMoreDescriptionUpSale.setOnClickListener {
            listenerReadMorePass(item)
        }

    }

    // Holds no view references of its own; views are looked up through the synthetic properties on
    // itemView.
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
