/*
 * Drives a search-results list where adapter position 0 is a header row and each later position
 * shows one ResultsItem from data, shifted by one. The header content comes from metadata. It
 * shows either an online-booking header (when metadata.liveSearchHeader is present) or a
 * search-radius header with a changeRadius button that calls changeListener. setData, addMore and
 * clear change data and then redraw the whole list. Each result row is styled according to
 * isLiveStream and calls listener with its item when tapped.
 */
package com.talrolio.fitternity.adapters

import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.output.Metadata
import com.talrolio.fitternity.models.payPerSession.output.ResultsItem
import com.talrolio.fitternity.utils.Utilities
import com.koushikdutta.ion.Ion
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.pps_header_item.view.*
import kotlinx.android.synthetic.main.pps_item.view.*

class PPSAdapter : RecyclerView.Adapter<PPSAdapter.ViewHolder>() {
    // View type ids returned by getItemViewType: position 0 is always HEADER and every other
    // position is RESULT.
    val HEADER = 1
    val RESULT=2
    // The item at index i is shown at adapter position i + 1.
    val data = ArrayList<ResultsItem>()

    var listener:(ResultsItem)->Unit = {}

    var changeListener:()->Unit = {}

    // Read only during binding, and setLiveStream does not notify, so a change reaches only rows
    // that are bound later.
    private var isLiveStream = false

    lateinit var metadata:Metadata
    lateinit var searchText:String


    fun setLiveStream(isLiveStream: Boolean) {
        this.isLiveStream = isLiveStream
    }

    fun isLiveStream(): Boolean {
        return isLiveStream
    }

    // Copies the elements into the adapter's own list, so later changes to the caller's list do
    // not show up until setData or addMore is called again.
    fun setData(value:ArrayList<ResultsItem>){
        data.clear()
        data.addAll(value)
       notifyDataSetChanged()
    }
    // The parameter shadows the field, so the adapter's list is reached as this.data.
    fun addMore(data:List<ResultsItem>){
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun clear(){
        data.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType==HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pps_header_item, parent, false)
            return ViewHolder(view)
        }else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pps_item, parent, false)
            return ViewHolder(view)
        }
    }

    // One extra row for the header at position 0
    override fun getItemCount() = data.size+1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER) {
            // If metadata has not been set, the header keeps its inflated content and gets no
            // changeRadius click handler.
            if (::metadata.isInitialized) {
                metadata.liveSearchHeader?.also {
                    holder.itemView.obHomeViewAllTV.gone()
                    holder.itemView.ppsOnlineBookingHeader.visible()
                    holder.itemView.ppsSrpHeaderLayout.gone()

                    it.icon?.let {
                        holder.itemView.obHeaderIconIV.setImageURI(Uri.parse(it))
                        Ion.with(holder.itemView.obHeaderIconIV).load(it)
                    }

                    it.header1?.let {
                        holder.itemView.obHeaderTV.text = it
                    }

                    it.headerColor1?.let {
                        holder.itemView.obHeaderTV.setTextColor(Color.parseColor(it))
                    }

                    it.header2?.let {
                        holder.itemView.obHeader2TV.text = it
                    }

                    it.headerColor2?.let {
                        holder.itemView.obHeader2TV.setTextColor(Color.parseColor(it))
                    }

                    it.skuText?.let {
                        holder.itemView.obHomeHeaderSkuTV.text = it
                    }

                } ?: run {
                    holder.itemView.ppsOnlineBookingHeader.gone()
                    holder.itemView.ppsSrpHeaderLayout.visible()

                    metadata.let {
                        // A non-null noSearchText is shown with the no-results icon. Otherwise
                        // metadata.searchText is shown and the icon is hidden.
                        it.noSearchText?.let {
                            holder.itemView.radiusText.text = it
                            holder.itemView.noResultsHeaderIcon.visibility = View.VISIBLE
                        } ?: run {
                            holder.itemView.radiusText.text = metadata.searchText
                            holder.itemView.noResultsHeaderIcon.visibility =  View.GONE
                        }
                    }
                }

                // Set again on every bind, so the handler always calls the current changeListener.
                holder.itemView.changeRadius.setOnClickListener {
                    changeListener()
                }

            }
        } else if (getItemViewType(position) == RESULT) {
            // Subtracts one because the header takes position 0; for example, position 3 binds
            // data[2].
            data[position - 1].apply {
                // Item fields that share a name with views in the row are read through this
                val item = this
                holder.itemView.apply {
                    // Live-stream rows allow two lines for the vendor name, hide area, and put
                    // location into totalSessions in navigationBarColor. Other rows show
                    // totalSlots there in srp_location color.
                    if (isLiveStream) {
                        finderName.maxLines = 2
                    } else {
                        finderName.maxLines = 1
                    }

                    serviceName.text = name
                    finderName.text = vendorName
                    area.text = Utilities.getNameCase(location)
                    if (isLiveStream) {
                        area.gone()
                        totalSessions.text = location
                        totalSessions.setTextColor(ContextCompat.getColor(context, R.color.navigationBarColor))
                    } else {
                        area.visible()
                        totalSessions.setTextColor(ContextCompat.getColor(context, R.color.srp_location))
                        totalSessions.text = totalSlots
                    }
                    nextSession.text = nextSlot
                    if (item.specialPrice!=null) {
                        specialPrice.text = "₹ ${item.specialPrice}"
                        // The strike-through flag is ORed in, so it stays set on the recycled view
                        // even when specialPrice is later hidden.
                        specialPrice.paintFlags = specialPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        specialPrice.visibility = View.VISIBLE
                    }else{
                        specialPrice.visibility = View.GONE
                    }

                    steps?.let {
                        stepsCount.text = it
                        stepsCount.visibility = View.VISIBLE
                    } ?: run {
                        // INVISIBLE with placeholder spaces keeps the view's space in the row,
                        // unlike GONE.
                        stepsCount.text = "     "
                        stepsCount.visibility = View.INVISIBLE
                    }

                    // price is used first, then priceText, and the view is hidden only if both are
                    // null. For example, price = null and priceText = "Free" shows "Free".
                    price?.let {
                        ppsPrice.text = "₹ $price"
                        ppsPrice.visibility = View.VISIBLE
                    } ?: run {
                        priceText?.let {
                            ppsPrice.text = it
                            ppsPrice.visibility = View.VISIBLE
                        } ?: run {
                            ppsPrice.visibility = View.GONE
                        }
                    }
                    Utilities.setRating(rating, averageRating?.toDouble())

                    ppsImage.setImageURI(Uri.parse(coverImage), holder.itemView.context)

                    // The overlay is shown only for a non-blank string (isNotBlank already rules
                    // out empty). Picasso shows placeholder_loading until the image arrives.
                    item.overlayImage?.takeIf { it.isNotEmpty() && it.isNotBlank() }?.let {
                        Picasso.get().load(item.overlayImage).placeholder(R.drawable.placeholder_loading).into(holder.itemView.overlayImage)
                        overlayImage.visibility = View.VISIBLE
                    } ?: run {
                        overlayImage.visibility = View.GONE
                    }

                    // The handler captures the item from this bind, so a recycled row reports its
                    // current item.
                    holder.itemView.setOnClickListener {
                        listener(item)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header even when data is empty, so getItemCount is never below 1.
        return if (position==0) HEADER else RESULT
    }
}
