/*
 * Shows frequently bought ratecards as rows, each drawn by a FrequentlyBoughtRatecardSection view.
 * Items arrive through ListAdapter submission and are diffed with MDiffUtils. The owner sets width
 * and the three listener properties. Each bind copies the current width onto the row's root
 * layout, then gives the section the item's service, the listeners and the ratecard. A listener
 * replaced later reaches only rows bound after that.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.BatchList
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.Service
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade
import com.talrolio.fitternity.ui.VendorPage.FrequentlyBoughtRatecardSection

class FrequentlyBoughtChildAdapter : ListAdapter<Ratecard, FrequentlyBoughtChildAdapter.VHolder>(MDiffUtils()) {



    /**
     * When this is null, binding leaves the row's width as inflated, or as it was last set on that
     * recycled view.
     */
    var width:Int? = null
    var service:Service? = null
    /**
     * Defaults to a no-op, so booking does nothing in rows bound before the owner assigns a real
     * callback. The lambda is passed unchanged to each section.
     */
    var onBookListener: (Int, Boolean, Boolean, OrderSummary?, Int, String?) -> Unit = {i: Int, c: Boolean, t: Boolean, o: OrderSummary?, freeServiceDetailPdBundleId: Int, paymentMessages: String? -> }

    /**
     * This adapter never invokes this callback itself. It forwards the lambda as is to every
     * section, so what the seventeen arguments mean is settled between the section and the owner.
     */
    var onBuyListener: (Int, String?, Int, Int, List<BatchList>?, String?, String, String?, OrderSummary?, RateCardMembershipPlus?, String?, String?, String?, String?, MembershipRegularBenefits?, VPMembershipProUpgrade?, Ratecard?) -> Unit = { i: Int, fm: String?, cn: Int, cRe: Int, b: List<BatchList>?, ram: String?, s: String, tq: String?, o: OrderSummary?, rp: RateCardMembershipPlus?, am: String?, np: String?, pr: String?, pnp: String?, rb: MembershipRegularBenefits?, pu: VPMembershipProUpgrade?, r: Ratecard? -> }

    /**
     * This has a no-op default and is forwarded to each section like the other listeners.
     */
    var onCustomLinkListener: (String) -> Unit = { x: String -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentlyBoughtChildAdapter.VHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.frequently_bought_child_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: FrequentlyBoughtChildAdapter.VHolder, position: Int) {
           val item =  getItem(position)
        if(item!=null){
            width?.let {
                // The value is written straight into the row's existing layout params.
                holder.itemView.findViewById<RelativeLayout>(R.id.frequentlyBoughtMain).layoutParams.width = it.toInt()
            }

            // The service comes from the ratecard item itself, not from this adapter's service
            // property.
            holder.itemView.findViewById<FrequentlyBoughtRatecardSection>(R.id.frequentlyBoughtSection).service = item.service
            holder.itemView.findViewById<FrequentlyBoughtRatecardSection>(R.id.frequentlyBoughtSection).onBookListener = onBookListener
            holder.itemView.findViewById<FrequentlyBoughtRatecardSection>(R.id.frequentlyBoughtSection).onBuyListener = onBuyListener
            holder.itemView.findViewById<FrequentlyBoughtRatecardSection>(R.id.frequentlyBoughtSection).onCustomLinkListener = onCustomLinkListener
            // The ratecard is handed over last, once the service and all three listeners are
            // already set on the section.
            holder.itemView.findViewById<FrequentlyBoughtRatecardSection>(R.id.frequentlyBoughtSection).ratecard = item

        }

    }
    public class VHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


    /**
     * Two ratecards count as the same item when equals holds between them. Their contents count as
     * unchanged when their ids match, and ListAdapter does not rebind such rows.
     */
    class MDiffUtils : DiffUtil.ItemCallback<Ratecard>() {
        override fun areContentsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areItemsTheSame(oldItem: Ratecard, newItem: Ratecard): Boolean {
            return newItem == oldItem
        }

    }
}
