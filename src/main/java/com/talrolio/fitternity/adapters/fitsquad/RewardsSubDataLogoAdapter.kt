/*
 * Shows a list of Logo entries, each as an image loaded by Ion from its url, with an optional
 * caption. Assigning data replaces the held list and redraws all rows. The holder looks up both
 * child views once when it is created, so binding only sets their content.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.models.fitsquad.postregister.Logo
import com.koushikdutta.ion.Ion

class RewardsSubDataLogoAdapter():RecyclerView.Adapter<RewardsSubDataLogoAdapter.VHolder>() {
    var data=ArrayList<Logo>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.reward_sub_data_logo_item_layout,parent,false)
        return VHolder(root)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        holder.apply {
            Ion.with(logoImageView)
                    .load(data[position].url)

            // Null or empty text hides the caption. Otherwise the caption is made visible again,
            // which matters because a recycled holder may have been hidden for an earlier logo.
            if (data[position].text.isNullOrEmpty()){
                text.gone()
            }else{
                text.visibility = View.VISIBLE
                text.text = data[position].text
            }
        }
    }
    class VHolder(view:View):RecyclerView.ViewHolder(view){
       var text = view.findViewById<TextView>(R.id.textTextView)
       var logoImageView = view.findViewById<ImageView>(R.id.logoImageView)
    }
}
