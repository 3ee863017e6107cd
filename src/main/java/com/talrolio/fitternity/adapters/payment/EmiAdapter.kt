/*
 * Lists EMI payment choices using the same wallet item layout as the cash adapter, showing a fixed
 * EMI icon, the title and, when present, a subtitle. Assigning data copies the entries in and
 * redraws the whole list, and taps go to listener. Context comes from the parent in
 * onCreateViewHolder and must be set before onBindViewHolder loads the icon, which RecyclerView's
 * create-then-bind order ensures.
 */
package com.talrolio.fitternity.adapters.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.bookingOutput.Emi

class EmiAdapter : RecyclerView.Adapter<EmiAdapter.EmiHolderr>() {

    /**
     * Clearing and then adding keeps a single list object owned by the adapter, and getItemCount
     * and binding read only from it.
     */
    var data: ArrayList<Emi> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    lateinit var context: Context

    class EmiHolderr(viewType: View) : RecyclerView.ViewHolder(viewType)

    /**
     * This is shared by all rows and takes no arguments, so it signals only that some EMI row was
     * tapped.
     */
    var listener: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiHolderr {
        context = parent.context
        return EmiHolderr(LayoutInflater.from(parent.context).inflate(R.layout.payment_wallet_item, parent, false))
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: EmiHolderr, position: Int) {
        Glide.with(context)
                .load(R.drawable.emi)
                .into(holder.itemView.findViewById<ImageView>(R.id.image))

        holder.itemView.findViewById<ProgressBar>(R.id.progress).gone()
        holder.itemView.findViewById<RalewayRegularNew>(R.id.title).text = data[position].title
        // A null subtitle hides offerText; otherwise the text is set and shown, so a recycled row
        // never keeps the previous entry's subtitle.
        if(data[position].subTitle != null)
        {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.offerText).text = data[position].subTitle
            holder.itemView.findViewById<RalewayRegularNew>(R.id.offerText).visibility = View.VISIBLE

        }
        else
            holder.itemView.findViewById<RalewayRegularNew>(R.id.offerText).visibility = View.GONE

        holder.itemView.setOnClickListener {
            listener()
        }
    }
}
