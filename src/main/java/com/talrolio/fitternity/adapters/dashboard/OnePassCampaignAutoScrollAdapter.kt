/*
 * Binds a list of campaign banners, each an image with an optional caption. The caption card is
 * shown only when text exists. A link turns the caption orange and adds a forward arrow. A tap
 * sends the link to listener, or the row position to positionListener when there is no link. data
 * is a public list, and the adapter issues no notify calls when it changes.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.home.DashboardOnePassListData
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class OnePassCampaignAutoScrollAdapter :
    RecyclerView.Adapter<OnePassCampaignAutoScrollAdapter.VHolder>() {

    /**
     * Set in onCreateViewHolder and used in onBindViewHolder for the color lookup, so a holder
     * must be created before any bind.
     */
    private lateinit var context: Context
    var listener: (String) -> Unit = {}
    var positionListener: (Int) -> Unit = {}
    var data = arrayListOf<DashboardOnePassListData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_dashboard_one_pass_campiagn, parent, false)
        return VHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val itm = data[position]

        if (itm != null) {
            if (itm.image != null) {
                holder.itemView.findViewById<SimpleDraweeView>(R.id.dashboardOnePassBannerIV)
                    .setImageURI(itm.image!!)
            } else {
                // Passing a null URI clears a banner left over from a recycled row.
                holder.itemView.findViewById<SimpleDraweeView>(R.id.dashboardOnePassBannerIV)
                    .setImageURI(null as String?)
            }
            if (itm.text != null) {
                holder.itemView.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV).text =
                    itm.text
                holder.itemView.findViewById<MaterialCardView>(R.id.dashboardOnePassBannerTextCV)
                    .visible()
            } else {
                holder.itemView.findViewById<MaterialCardView>(R.id.dashboardOnePassBannerTextCV)
                    .gone()
            }
            if (itm.link != null) {
                holder.itemView.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV)
                    .setTextColor(ContextCompat.getColor(context, R.color.mat_orange_200))
                holder.itemView.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_baseline_arrow_forward_24, 0
                    )
            } else {
                // Restores the caption colors the holder saved, which undoes the orange set when
                // an earlier item in this view had a link.
                holder.itemView.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV)
                    .setTextColor(holder.captionColors)
                // Removes the arrow added for linked items so that a recycled row does not keep
                // it.
                holder.itemView.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            holder.itemView.setOnClickListener {
                // Looks the item up again at click time, using the position captured when the row
                // was bound.
                val itmx = data[position]
                if (itmx != null) {
                    if (itmx.link != null) {
                        listener(itmx.link!!)
                    } else {
                        positionListener(position)
                    }
                }
            }
        }
    }

    class VHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Read once while the view is still fresh from the layout, before any bind has recolored
         * the caption.
         */
        val captionColors =
            v.findViewById<RobotoMedium>(R.id.dashboardOnePassBannerTextTV).textColors
    }
}
