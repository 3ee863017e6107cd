/*
 * Shows Google Pay entries as expandable UPI rows. Binding builds the title from the title plus
 * the offer text, fills the note line from the subtitle (or from the notes when they are
 * non-empty) and labels the pay button. A tap on the row opens the helper area, hides the vpa
 * field and stretches and centres the pay button, while a tap on the pay button calls listener.
 * Rows are replaced by assigning data, which redraws the whole list.
 */
package com.talrolio.fitternity.adapters.payment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularEditText
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.bookingOutput.GPay

class GpayAdapter : RecyclerView.Adapter<GpayAdapter.VHolder>() {

    var data: ArrayList<GPay> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    var listener : () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        return VHolder(LayoutInflater.from(parent.context).inflate(R.layout.upi_item, parent, false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        // A null offerText becomes an empty string, so a title of "Google Pay" with no offer gives
        // "Google Pay " with a trailing space before it is passed through toHtml.
        val title = "${data[position].title} ${data[position].offerText ?: ""}"
        holder.itemView.findViewById<RalewayRegularNew>(R.id.title).text = title.toHtml()
        holder.itemView.findViewById<RalewayRegularNew>(R.id.note).text = data[position].subTitle.toHtml()

        // Non-empty notes replace the subtitle
        if (data[position].notes != null){
            // Notes are set as plain text, unlike the subtitle, which goes through toHtml first.
            if (data[position].notes!!.isNotEmpty())
            holder.itemView.findViewById<RalewayRegularNew>(R.id.note).text = data[position].notes
        }

        holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.pay).text = "Pay Using Gpay"

        holder.itemView.setOnClickListener {
            // Only the GONE state is handled, so later taps leave the helper area open; this
            // adapter has no way to collapse it.
            if (holder.itemView.findViewById<LinearLayout>(R.id.helperLayout).visibility == View.GONE) {
                holder.itemView.findViewById<LinearLayout>(R.id.helperLayout).visibility = View.VISIBLE
                holder.itemView.findViewById<RalewayRegularEditText>(R.id.vpa).gone()
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Margins on LayoutParams are in pixels, so 12 is not scaled for screen density.
                params.marginStart = 12
                params.marginEnd = 12
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.pay).layoutParams = params

                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.pay).gravity = Gravity.CENTER
            }
        }

        // Only the pay button reaches listener, and with no argument; tapping elsewhere on the row
        // only expands it.
        holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.pay).setOnClickListener {
            listener()
        }
    }

}
