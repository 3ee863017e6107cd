/*
 * Lists reward coupons with their display text and usage text, and copies a coupon's code to the
 * clipboard when its text is tapped. Assigning data replaces the list contents and redraws all
 * rows. The tap handler is attached once per created holder, while each bind only sets the texts,
 * so one handler serves every item the holder later shows.
 */
package com.talrolio.fitternity.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.rewards.myRewards.CouponDetail

class CouponsRewardsAdapter : RecyclerView.Adapter<CouponsRewardsAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Replaces contents in place, then redraws; the list instance itself stays the same.
     */
    var data = ArrayList<CouponDetail>()
        set(value) {
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponsRewardsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.coupons_reward_item, parent, false)

        val holder = ViewHolder(view)

        // The row is looked up through holder.adapterPosition at tap time, not at creation, so the
        // code copied is that of the item currently shown.
        view.findViewById<RalewayRegularNew>(R.id.couponText).setOnClickListener {
            val clipboard = holder.itemView.context.applicationContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied value is the coupon's code field, not the text shown in couponText.
            clipboard.setPrimaryClip(
                ClipData.newPlainText("COUPON", data[holder.adapterPosition].code)
            )
            // The toast uses the tapped view's context, while the clipboard service comes from the
            // application context.
            Toast.makeText(
                it.context,
                "Coupon code has been copied to clipboard. Use it while booking to avail",
                Toast.LENGTH_SHORT
            ).show()
        }

        return holder
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView

        view.findViewById<RalewayRegularNew>(R.id.couponText).text = data[position].text
        view.findViewById<RalewayRegularNew>(R.id.usageText).text = data[position].usageText
    }

}
