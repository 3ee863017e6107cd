/*
 * RecyclerView adapter that draws one indicator card for each entry in data. The card at
 * positionToBeChanged is colored mat_orange_100 and every other card uses divider_color. Calling
 * changeIndicators moves the highlight by storing the new index and rebinding all items.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.home.DashboardOnePassListData
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.pass_campaign_indicator_item_layout.view.*

class OnePassCampaignIndicatorAdapter : RecyclerView.Adapter<OnePassCampaignIndicatorAdapter.VHolder>() {
    var data = arrayListOf<DashboardOnePassListData>()
    private lateinit var context: Context
    var width: Int? = null
    private lateinit var holder:VHolder
    private var isFromListener = false
    var positionToBeChanged:Int=0

    var listener: (position: Int) -> Unit = {}

    private var preVCard: MaterialCardView? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        // The context is captured here, and onBindViewHolder reads it for colors, which works
        // because a holder is always created before it is bound.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pass_campaign_indicator_item_layout,
                        parent,
                        false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        this.holder = holder
        // Each card's tag holds its adapter position at bind time.
        holder.itemView.passCampaignIndicatorCV.tag = position
        // The card is reset to the default color first, because a recycled holder may still carry
        // the highlight from an earlier position.
        holder.itemView.passCampaignIndicatorCV.setCardBackgroundColor(getColor(context,R.color.divider_color))
        if(position==positionToBeChanged){
            holder.itemView.passCampaignIndicatorCV.setCardBackgroundColor(getColor(context,R.color.mat_orange_100))
        }
    }

    // Example: moving from 0 to 2 rebinds every item, so card 0 is reset to divider_color and card
    // 2 turns orange. An index outside the data range leaves all cards unhighlighted.
    fun changeIndicators(position: Int){
        positionToBeChanged=position
        notifyDataSetChanged()
    }

    // The count comes only from data, so no indicators appear until data has entries.
    override fun getItemCount() = data.size

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

}
