/*
 * Shows a bottom sheet with up to three upsell sections: two lists of rate cards and one list of
 * session packs. Callers set header, section1, section2, section3 and listener on the fragment
 * before its view is created. onViewCreated reads them once, gives each present section its own
 * new adapter and hides the views of each absent one. A tap on a rate card's book button goes
 * through UpsellRateCardAdapter to the shared listener with that Ratecard. The show listener set
 * in onCreateView opens the sheet fully.
 */
package com.talrolio.fitternity.ui.membership

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.success.SessionPackAdapter
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.success.SessionPack
import com.talrolio.fitternity.models.success.SuccessPackDataItem
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.Section
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class UpsellNonValidityBottomSheet : RoundedBottomSheetDialogFragment() {
    /**
     * These values are read only in onViewCreated, so changing them after the view exists does not
     * update the sheet.
     */
    var header: String? = null
    var section1: Section? = null
    var section2: Section? = null
    var section3: SessionPack? = null

    /**
     * Defaults to a no-op. onViewCreated copies it into each rate-card adapter, so it must be set
     * before the view is created.
     */
    var listener: (Ratecard) -> Unit = {}

    /**
     * Gives the fragment an empty, non-null arguments Bundle from the moment it is constructed.
     */
    init {
        val bundle = Bundle()
        arguments = bundle
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs each time the dialog appears. The !! throws if the dialog has no view with the
        // design_bottom_sheet id. With skipCollapsed set, dragging the sheet down hides it instead
        // of stopping at the collapsed height.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet: FrameLayout? = d.findViewById(com.talrolio.fitternity.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return inflater.inflate(R.layout.non_validity_upsell_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null header hides the head view rather than leaving the layout's own text in place.
        if(header != null){
            requireView().findViewById<RalewayRegularNew>(R.id.head).text = header
        }else{
            requireView().findViewById<RalewayRegularNew>(R.id.head).isVisible = false
        }

        if(section1 != null){
            requireView().findViewById<RalewayRegularNew>(R.id.sectionOneHeader).text = section1!!.header
            requireView().findViewById<RecyclerView>(R.id.sectionOneRecycler).layoutManager = LinearLayoutManager(context)
            var adapter = UpsellRateCardAdapter()
            requireView().findViewById<RecyclerView>(R.id.sectionOneRecycler).adapter = adapter
            // The data setter copies the ratecard items into the adapter's own list, so later
            // changes to section1's list are not shown.
            adapter.data = section1!!.ratecard
            adapter.listener = listener
        }else{
            requireView().findViewById<RalewayRegularNew>(R.id.sectionOneHeader).isVisible = false
            requireView().findViewById<RecyclerView>(R.id.sectionOneRecycler).isVisible = false
        }


        if(section2 != null){
            requireView().findViewById<RalewayRegularNew>(R.id.sectionTwoHeader).text = section2!!.header
            requireView().findViewById<RecyclerView>(R.id.sectionTwoRecycler).layoutManager = LinearLayoutManager(context)
            var adapter = UpsellRateCardAdapter()
            requireView().findViewById<RecyclerView>(R.id.sectionTwoRecycler).adapter = adapter
            adapter.data = section2!!.ratecard
            adapter.listener = listener
        }else{
            requireView().findViewById<RalewayRegularNew>(R.id.sectionTwoHeader).isVisible = false
            requireView().findViewById<RecyclerView>(R.id.sectionTwoRecycler).isVisible = false
        }

        if(section3 != null){
            requireView().findViewById<RalewayRegularNew>(R.id.sessionPackHeader).text = section3!!.header
            requireView().findViewById<RalewayRegularNew>(R.id.sessionPackSubText).text = section3!!.text
            requireView().findViewById<RecyclerView>(R.id.sessionPackRecycler).layoutManager = LinearLayoutManager(context)
            var adapter = SessionPackAdapter()
            requireView().findViewById<RecyclerView>(R.id.sessionPackRecycler).adapter = adapter
            // Non-ArrayList or missing data falls back to an empty list
            adapter.data = section3!!.data as? ArrayList<SuccessPackDataItem> ?: ArrayList()
        }else{
            // The whole sectionThree container is hidden here. Sections one and two instead hide
            // their header and recycler one by one.
            requireView().findViewById<LinearLayout>(R.id.sectionThree).isVisible = false
        }

    }

    class UpsellRateCardAdapter: RecyclerView.Adapter<UpsellRateCardAdapter.ViewHolder>() {
        var data: ArrayList<Ratecard> = ArrayList()
            set(value) {
                // Clears and refills the same list instance, then redraws every row.
                field.clear()
                field.addAll(value)
                notifyDataSetChanged()
            }

        var listener: (Ratecard) -> Unit = {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.non_validity_upsell_item, parent, false))
        }

        override fun getItemCount(): Int {
            return data.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.findViewById<RalewayRegularNew>(R.id.title).text = data[position].title
            val subtitle = data[position].subTitle
            // Null and empty subtitles both hide the view. Each branch sets visibility because a
            // recycled holder may still carry the previous row's state.
            if(subtitle != null && subtitle.isNotEmpty()){
                holder.itemView.findViewById<RalewayRegularNew>(R.id.subTitle).text = subtitle
                holder.itemView.findViewById<RalewayRegularNew>(R.id.subTitle).isVisible = true
            }else{
                holder.itemView.findViewById<RalewayRegularNew>(R.id.subTitle).isVisible = false
            }
            // Prefixes the price with the Indian rupee sign, so a price of 499 shows as ₹499.
            holder.itemView.findViewById<RalewayRegularNew>(R.id.price).text = "\u20b9${data[position].price}"
            holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).text = data[position].buttonText

            // The match ignores case, so "Extended Validity" gets the orange filled button with
            // white text. Any other type gets the transparent button with orange text.
            if(data[position].type.equals("extended validity", ignoreCase = true)){
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).setBackgroundResource(R.drawable.rounded_corner_with_orange_bg)
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).setBackgroundResource(R.drawable.rounded_corner_with_transparent_bg)
                holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).setTextColor(Color.parseColor("#f9a91a"))
            }

            // The position is captured when the row is bound. The listener property is read at
            // click time, so a listener assigned later still receives the click.
            holder.itemView.findViewById<RalewayMediumButtonNew>(R.id.book).setOnClickListener {
                listener(data[position])
            }
        }

        /**
         * Holds only itemView. Child views are looked up again with findViewById on every bind.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
