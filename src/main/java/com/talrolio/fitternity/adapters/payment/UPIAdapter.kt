/*
 * Shows UPI payment options as rows with an icon, a title plus any offer text, and a note, and
 * hands the typed VPA to listener when pay is tapped. Replacing data empties the backing list,
 * copies the new items in and redraws every row. The context Glide uses is captured in
 * onCreateViewHolder, so binding depends on a holder having been created first.
 */
package com.talrolio.fitternity.adapters.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.bookingOutput.UPI
import kotlinx.android.synthetic.main.upi_item.view.*

class UPIAdapter : RecyclerView.Adapter<ViewHolder>() {

    var listener: (vpa: String) -> Unit = {}
    lateinit var context: Context
    // The setter clears before copying, so assigning data its own list would leave it empty.
    var data = ArrayList<UPI>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.upi_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context).load(R.drawable.upi).into(holder.itemView.gpayIconImageView)

        // A null offerText still leaves the joining space, e.g. title "UPI" becomes "UPI ".
        val title = data[position].title + " " + (if (data[position].offerText != null) data[position].offerText else "")
        holder.itemView.title.text = title.toHtml()

        holder.itemView.note.text = data[position].subTitle.toHtml()
        // Non-empty notes replace the subtitle and are set as plain text, without toHtml.
        if (data[position].notes != null && data[position].notes!!.isNotEmpty()) {
            holder.itemView.note.text = data[position].notes
        }

        holder.itemView.setOnClickListener {
            // Nothing here hides helperLayout again, so an opened row stays open.
            if (holder.itemView.helperLayout.visibility == View.GONE) {
                holder.itemView.helperLayout.visibility = View.VISIBLE
            }
            data[position].title
        }

        holder.itemView.pay.setOnClickListener {
            // An empty VPA shows an error on the field and returns before listener runs.
            if (holder.itemView.vpa.text?.isEmpty()!!) {
                holder.itemView.vpa.error = "Valid VPA is required"
                return@setOnClickListener
            }
            listener.invoke(holder.itemView.vpa.text.toString())
            data[position].title
        }
    }
}
