/*
 * Lists a vendor's service categories as selectable rows and reports the selected category to two
 * listeners. One listener receives its timings, the other its services with the category name as
 * header. Selection is tracked by currentPosition and by the TextView last marked selected. A
 * click clears that view, marks the new one and sends its data at once. Binding the selected row
 * also sends its data, so the listeners hear about the first row right after new data is set.
 * Every row uses the same layout and reports the view type given to the constructor.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.OnePassVPService
import com.talrolio.fitternity.models.passes.OnePassVPServiceCategory
import com.talrolio.fitternity.models.passes.OnePassVPTimings

class OnePassVendorPageCategoryListAdapter(
    private val viewType: Int,
    private val context: Context
) : RecyclerView.Adapter<OnePassVendorPageCategoryListAdapter.VHolder>() {

    /**
     * Starts at the first category and follows the clicked row.
     */
    private var currentPosition = 0
    private var previousPosition = 0
    /**
     * Lets a click deselect the previous row directly instead of rebinding the list.
     */
    var previouslySelected: TextView? = null
    private val TIME_SLOT_ITEM = 1
    private val CATEGORY_ITEM = 2
    var timingsListener: TimingsListener? = null
    var serviceListener: ServiceDataListener? = null
    /**
     * New data always selects the first category again before the rows are rebound.
     */
    var data: ArrayList<OnePassVPServiceCategory> = ArrayList()
    set(value) {
        currentPosition = 0
        field.clear()
        field.addAll(value)
        notifyDataSetChanged()
    }

    interface TimingsListener {
        fun setTimingData(onePasVPTiming: OnePassVPTimings)
    }

    interface ServiceDataListener {
        fun setServicedata(onePasService: List<OnePassVPService>, header: String)
    }

    fun setServiceDataListener(serviceDataListener: ServiceDataListener) {
        this.serviceListener = serviceDataListener
    }

    fun setTimingListener(timingsListener: TimingsListener) {
        this.timingsListener = timingsListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.one_pass_vendor_page_single_tv_item_layout, parent, false)
        return VHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {

        // A recycled view may still carry the selected state, so it is set or cleared on every bind.
        if (currentPosition == position) {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                    .setSelected(true)
                previouslySelected =
                    holder.itemView.findViewById(R.id.onePassVPDaysListDaysTV) as RalewayRegularNew
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                    .setTextColor(Color.WHITE)
        } else {
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                    .setSelected(false)
                holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                    .setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.navigationBarColor
                        )
                    )
        }




        holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV).text =
            data[position].category
        holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
            .setBackground(
                context.getDrawable(R.drawable.one_pass_vendor_page_category_list_item_bg)
            )
        // The listener keeps the position it was bound with, and a click on that row makes it the
        // current one.
        holder.itemView.setOnClickListener {

            // Clears the old row's look before marking this one, so only one row shows as
            // selected.
            previouslySelected?.let {
                it.setSelected(false)
                it.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        context,
                        R.color.navigationBarColor
                    )
                )
            }

            holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                .setSelected(true)
            holder.itemView.findViewById<RalewayRegularNew>(R.id.onePassVPDaysListDaysTV)
                .setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            previouslySelected =
                holder.itemView.findViewById(R.id.onePassVPDaysListDaysTV) as RalewayRegularNew
            currentPosition = position
            setTimingData(this.data[position])
            setCategoryData(this.data[position])

        }
        // Binding the selected row sends its category to the listeners.
        if (currentPosition == position) {
            setTimingData(this.data[position])
            setCategoryData(this.data[position])
        }
    }

    /**
     * Sends nothing when the category name or its services are null.
     */
    fun setCategoryData(onePassVPServiceCategory: OnePassVPServiceCategory) {
        onePassVPServiceCategory.category?.let { category ->
            onePassVPServiceCategory.services?.let {
                serviceListener?.setServicedata(it, category)
            }
        }

    }

    /**
     * Sends nothing when the category has no timings or no listener is set.
     */
    fun setTimingData(onePassVPServiceCategory: OnePassVPServiceCategory) {
        onePassVPServiceCategory.VPTimings?.let {
            timingsListener?.setTimingData(it)
        }
    }

    class VHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returns the constructor's viewType for every position, so all rows share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }
}
