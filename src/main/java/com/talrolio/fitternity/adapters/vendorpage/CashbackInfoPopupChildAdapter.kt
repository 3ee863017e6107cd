/*
 * Binds cashback info entries inside a popup. Each row shows an optional title and, when the entry
 * has points, a nested vertical PointToNoteListAdapter list with pointer size 12 and the
 * raisin_black colour resource. Rows arrive through submitList and are diffed with
 * MDiffUtilsCallback.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopupInfo

class CashbackInfoPopupChildAdapter :
    ListAdapter<VendorPagRatecardCashbackPopupInfo, CashbackInfoPopupChildAdapter.VHolder>(
        MDiffUtilsCallback()
    ) {

    /**
     * Set from the parent in onCreateViewHolder and used during bind for the nested
     * LinearLayoutManager, which lays out vertically by default.
     */
    private lateinit var context: Context

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_nested_info_child_bottom_dialog,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // A null title hides the view, while any non-null title, even an empty one, is shown. Both
        // branches set visibility, so recycled rows never keep a stale state.
        getItem(position).title?.also {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.titleTv).text = it
            holder.itemView.findViewById<RalewayMediumNew>(R.id.titleTv).visible()
        } ?: kotlin.run {
            holder.itemView.findViewById<RalewayMediumNew>(R.id.titleTv).gone()
        }

        // Null and empty lists both take the else branch and hide the nested list.
        if (getItem(position).text != null && getItem(position).text?.isNotEmpty() == true) {
            val points: List<String> = getItem(position).text!!
            // A new point adapter is created on each bind, replacing whatever the recycled row
            // held.
            val pointAdapter = PointToNoteListAdapter()
            holder.itemView.findViewById<RecyclerView>(R.id.fBottomInfoRV).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = pointAdapter
                visible()
            }
            pointAdapter.pointerSize = 12
            pointAdapter.pointerColor = R.color.raisin_black
            pointAdapter.submitList(points)
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.fBottomInfoRV).gone()
        }

    }


    class MDiffUtilsCallback : DiffUtil.ItemCallback<VendorPagRatecardCashbackPopupInfo>() {
        override fun areItemsTheSame(
            oldItem: VendorPagRatecardCashbackPopupInfo,
            newItem: VendorPagRatecardCashbackPopupInfo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: VendorPagRatecardCashbackPopupInfo,
            newItem: VendorPagRatecardCashbackPopupInfo
        ): Boolean {
            // Contents are compared by text only, so for pairs already judged the same item, a
            // difference in title alone does not cause a rebind.
            return oldItem.text == newItem.text
        }
    }
}
