/*
 * Holds a list of guide strings and supplies one row, inflated from the voucher unlock guide
 * layout, for each entry, so the row count always equals the list size.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R

class VoucherUnlockedGuideAdapter():RecyclerView.Adapter<VoucherUnlockedGuideAdapter.VHolde>() {
    var data=ArrayList<String>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolde {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.voucher_unlock_guide_item_layout,parent,false)
        return VHolde(root)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VHolde, position: Int) {

    }

    class VHolde(view:View):RecyclerView.ViewHolder(view){

    }
}
