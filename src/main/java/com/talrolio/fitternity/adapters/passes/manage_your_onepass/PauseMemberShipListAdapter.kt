/*
 * Renders the rows of a pause-membership screen. A row whose type is "date_input" shows start and
 * end date cards with a title; any other row, including one with no type, shows a title and a
 * nested bulleted list built from the item's text through PointToNoteListAdapter. The chosen dates
 * are held by the adapter rather than the items. Taps on the date cards report true for start and
 * false for end through startEndDateListener, and setStarEndtDateText feeds the picked text back
 * and rebinds every row. The nullable colour and size fields style the nested list, with fallbacks
 * when they are null.
 */
package com.talrolio.fitternity.adapters.passes.manage_your_onepass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.manage_your_pass.MemberShipDataItem
import com.google.android.material.card.MaterialCardView

class PauseMemberShipListAdapter : ListAdapter<MemberShipDataItem, PauseMemberShipListAdapter.MViewHolder>(MDiffUtilCallback()) {

    /**
     * Assigned in onCreateViewHolder and read while binding to build the nested list's layout
     * manager; a holder is always created before it is bound.
     */
    private lateinit var mContext: Context
    var isEmptyData: Boolean = false
    var isFreezing: Boolean = false
    private val VIEW_COMMON_DATA = 1
    private var VIEW_TYPE_START_END_DATE = 0
    /**
     * Shared by every "date_input" row; null hides the matching date text instead of showing an
     * empty value.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * When null, a colour resource is used instead, and which one depends on whether the row has a
     * type.
     */
    var pointerColorString: String? = null
    var pointerSize : Int? = null
    var textColorString: String? = null
    var startEndDateListener: (Boolean) -> Unit = {}

    // true -> start date, false -> End Date
    fun setStarEndtDateText(text: String?, isStartDate: Boolean) {
        if (isStartDate) {
            startDate = text
        } else {
            endDate = text
        }
        // The dates are not part of the list items, so DiffUtil cannot detect the change; a full
        // rebind is needed to show the new text.
        notifyDataSetChanged()
    }



    private class MDiffUtilCallback : DiffUtil.ItemCallback<MemberShipDataItem>() {
        override fun areItemsTheSame(oldItem: MemberShipDataItem, newItem: MemberShipDataItem): Boolean {
            // Identity compares the items' text lists, so two rows with equal text count as the
            // same row.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: MemberShipDataItem, newItem: MemberShipDataItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        mContext = parent.context
        return MViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pause_membership_row_item, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {

        // Holders are recycled, so both layouts are hidden first and each branch below makes only
        // its own layout visible.
        holder.itemView.findViewById<LinearLayout>(R.id.pauseResumeInfoDataLayout).gone()
        holder.itemView.findViewById<RelativeLayout>(R.id.pauseResumeStartEndDateLayout).gone()




        // Branch choice, for example: type "date_input" gives the date layout, type "info" goes to
        // else, and a null type falls to the run block at the end.
        getItem(position).type?.let { type ->
        when(type) {
            "date_input" -> {
                holder.itemView.findViewById<RelativeLayout>(R.id.pauseResumeStartEndDateLayout).apply {
                    visible()
                    // interaction
                    holder.itemView.findViewById<MaterialCardView>(R.id.fitterStartDateCard).setOnClickListener {
                        startEndDateListener(true)
                    }
                    holder.itemView.findViewById<MaterialCardView>(R.id.fitterEndDateCard).setOnClickListener {
                        startEndDateListener(false)
                    }
                    // With startDate null the card stays clickable but its date text is hidden.
                    startDate?.let {
                            holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterStartDateTV).apply {
                                text = it
                                visible()
                            }
                        } ?: kotlin.run {
                            holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterStartDateTV).gone()
                        }

                    endDate?.let {
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterEndDateTV).apply {
                            text = it
                            visible()
                        }
                    }?: kotlin.run {
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterEndDateTV).gone()
                    }

                    // The title is shown only when present and hidden otherwise, so a recycled row
                    // never keeps an old title.
                    getItem(position).title?.let {
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterStartEndDateTitleTV).apply {
                            text = it
                            visible()
                        }
                    }?: kotlin.run {
                        holder.itemView.findViewById<RalewayRegularNew>(R.id.fitterStartEndDateTitleTV).gone()
                    }


                }
            }
            else -> {
                holder.itemView.findViewById<LinearLayout>(R.id.pauseResumeInfoDataLayout).run {
                    visible()
                    val item = getItem(position)
                    holder.itemView.findViewById<RalewayMediumNew>(R.id.titleTV).apply {
                        item?.title?.let {
                            text = it
                        } ?: kotlin.run {
                            // Clearing the text explicitly stops a recycled row from showing the
                            // previous item's title.
                            text = null
                        }
                    }
                    // The old nested adapter is detached first, so a row whose text is null or
                    // empty ends up with an empty list rather than stale bullets.
                    holder.itemView.findViewById<RecyclerView>(R.id.pauseResumeMembershipPointerRV).adapter = null
                    holder.itemView.findViewById<RalewayRegularNew>(R.id.textTV).apply {
                        item?.text?.let {

                            if(it.isNotEmpty()){

                                var adapter = PointToNoteListAdapter()
                               pointerColorString?.let {
                                   adapter.pointerColorString = it
                               } ?: kotlin.run {
                                   // The fallback here is raisin_black, while rows with no type
                                   // fall back to mat_orange.
                                   adapter.pointerColor = R.color.raisin_black
                               }

                                pointerSize?.let {
                                    adapter.pointerSize = it
                                } ?: kotlin.run {
                                    // An unset pointerSize gives 18.
                                    adapter.pointerSize = 18
                                }

                                textColorString?.let {
                                    adapter.textColorString = it
                                } ?: kotlin.run {
                                    adapter.textColor = R.color.srp_location
                                }




                                holder.itemView.findViewById<RecyclerView>(R.id.pauseResumeMembershipPointerRV).apply {
                                    // A fresh layout manager and nested adapter are built on every
                                    // bind; the nested list keeps no state between binds.
                                    layoutManager = LinearLayoutManager(mContext)
                                    this.adapter = adapter
                                }

                                // Each string in the item's text becomes one bullet of the nested
                                // list.
                                adapter.submitList(it)

                            }
                        }

                    }
                }
            }
        }
        } ?: kotlin.run {
            // no type given: show the info layout with the default pointer colour
            holder.itemView.findViewById<LinearLayout>(R.id.pauseResumeInfoDataLayout).visible()
            // Same steps as the else branch above; the only difference is the fallback pointer
            // colour, so a change to one branch must be made in the other as well.
            val item = getItem(position)
            holder.itemView.findViewById<RalewayMediumNew>(R.id.titleTV).apply {
                item?.title?.let {
                    text = it
                } ?: kotlin.run {
                    text = null
                }
            }
            holder.itemView.findViewById<RecyclerView>(R.id.pauseResumeMembershipPointerRV).adapter = null
            holder.itemView.findViewById<RalewayRegularNew>(R.id.textTV).apply {
                item?.text?.let {

                    if(it.isNotEmpty()){

                        var adapter = PointToNoteListAdapter()
                        pointerColorString?.let {
                            adapter.pointerColorString = it
                        } ?: kotlin.run {
                            // Differs from the raisin_black fallback used for rows with a non-null
                            // type.
                            adapter.pointerColor = R.color.mat_orange
                        }

                        pointerSize?.let {
                            adapter.pointerSize = it
                        } ?: kotlin.run {
                            // Same default size as typed rows.
                            adapter.pointerSize = 18
                        }

                        textColorString?.let {
                            adapter.textColorString = it
                        } ?: kotlin.run {
                            adapter.textColor = R.color.srp_location
                        }

                        holder.itemView.findViewById<RecyclerView>(R.id.pauseResumeMembershipPointerRV).apply {
                            layoutManager = LinearLayoutManager(mContext)
                            this.adapter = adapter
                        }

                        adapter.submitList(it)

                    }
                }
            }
        }







    }







    /**
     * Holds no cached views, so onBindViewHolder looks every view up with findViewById on each
     * bind.
     */
    class MViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
