/*
 * Lists popular banks for net banking, followed by one trailing row that opens the full bank list.
 * View type 0 marks a bank row and type 1 the trailing row. onCreateViewHolder inflates a
 * different layout for each type, and onBindViewHolder wires bank rows to listener with their
 * entry and the trailing row to showMoreBanks.
 */
package com.talrolio.fitternity.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.ui.NewPayment

class NetBankingAdapter : RecyclerView.Adapter<ViewHolder>() {


    var data: ArrayList<NewPayment.NetBankingOptions> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    var listener : (NewPayment.NetBankingOptions) ->Unit = {}
    var showMoreBanks : () ->Unit = {}

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {

        // p1 is the view type from getItemViewType, so 0 selects the bank layout and any other
        // value selects the all-banks layout.
        val layout = if(p1==0) R.layout.netbanking_options_new_payment_item else R.layout.net_banking_all_banks_item


        return ViewHolder(LayoutInflater.from(p0.context).inflate(layout, p0, false))

    }

    // One extra row at the end for "all banks"
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        // With three banks, positions 0 to 2 are type 0 and position 3 is type 1; with an empty
        // list, the only row is the all-banks row.
        return if(position == data.size) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if(getItemViewType(position) == 1)
        {
            holder.itemView.setOnClickListener {
                showMoreBanks()
            }
        }
        else
        {
            holder.itemView.setOnClickListener {
                // The position is captured at bind time, so the entry passed is the one this row
                // was bound with.
                listener(data[position])
            }

            holder.itemView.findViewById<RalewayRegularNew>(R.id.bankName).text = data[position].bankName
            // The image field is used as a drawable resource id.
            holder.itemView.findViewById<ImageView>(R.id.bankLogo).setImageResource(data[position].image)
        }

    }

}
