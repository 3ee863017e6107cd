/*
 * Renders nearby sections as rows, each with a header, a subheader, a horizontal vendor list
 * driven by a TrendingVendorsAdaptor, and a view-all button that opens a deep link. Rows are read
 * with getItem, so their content comes from the list handed to the ListAdapter and compared by
 * MDiffUtilsCallBack. The context captured when a holder is created is reused by the click handler
 * to write a shared preference and to start the activity.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.TrendingVendorsAdaptor
import com.talrolio.fitternity.models.passes.hometab.NearBy
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import kotlinx.android.synthetic.main.pass_pre_near_by_item.view.*

import java.util.ArrayList

class PassPreNearByParentAdapter : ListAdapter<NearBy, PassPreNearByParentAdapter.VHolder>(MDiffUtilsCallBack()) {
    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Two rows are the same item only when they are equal as whole objects; their contents are
     * compared by header alone.
     */
    class MDiffUtilsCallBack : DiffUtil.ItemCallback<NearBy>() {
        override fun areItemsTheSame(oldItem: NearBy, newItem: NearBy): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: NearBy, newItem: NearBy): Boolean {
            return newItem.header == oldItem.header
        }
    }

    /**
     * Setting data copies the items into the existing list and forces a full rebind;
     * onBindViewHolder reads its rows through getItem, not through this list.
     */
    var data: ArrayList<NearBy> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            this.notifyDataSetChanged()
        }
    /**
     * Set in onCreateViewHolder, which runs before any bind, so the click handler set up during
     * binding can use it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pass_pre_near_by_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { nearBy ->
            nearBy.header?.let { it1 -> holder.itemView.nearByHeader.text = it1 }
            nearBy.subHeader?.let { it1 -> holder.itemView.nearBySubHeader.text = it1 }
            // Cleared first so that a recycled row whose vendor list is null or empty shows no
            // vendors left over from its earlier binding.
            holder.itemView.nearByRecycler.adapter = null
            nearBy.nearByVendor?.let {
                if (it.isNotEmpty()) {
                    val trendingVendorsAdaptor = TrendingVendorsAdaptor()
                    holder.itemView.nearByRecycler.layoutManager = LinearLayoutManager(
                        holder.itemView.nearByRecycler.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.itemView.nearByRecycler.adapter = trendingVendorsAdaptor
                    trendingVendorsAdaptor.setType(nearBy.type)

                    trendingVendorsAdaptor.setNearByVendors(it)
                }
            }
            holder.itemView.viewAllStudios.setOnClickListener {
                // A type of "pps" in any letter case, such as "PPS", opens the pps deep link and,
                // when a session type exists, saves it as the live-class filter and sends it as
                // the "type" extra. Any other type opens the all-studios search link with
                // explore_pass=true.
                if (nearBy.type.equals("pps", ignoreCase = true)) {
                    val intent2 = Intent(Intent.ACTION_VIEW).apply {
                        putExtra("isFromOnePass", true)
                        nearBy.sessionType?.let { it2 ->
                            SharedPreferenceUtils.getInstance(context).liveClassFilter = it2
                            putExtra("type", it2)
                        }
                        // Inside apply, this data is the Intent's data URI, because the apply
                        // receiver takes precedence over the adapter's own data property.
                        data = Uri.parse("ftrnty://ftrnty.com/pps")
                    }
                    ContextCompat.startActivity(context, intent2, null)
                } else {
                    val intent2 = Intent(Intent.ACTION_VIEW).apply {
                        putExtra("isFromOnePass", true)
                        data = Uri.parse("ftrnty://ftrnty.com/search/all?explore_pass=true")
                    }
                    ContextCompat.startActivity(context, intent2, null)
                }
            }
        }
    }
}
