/*
 * Shows a list of milestones, each as a header that opens to show its rewards, on top of an
 * expandable-item library. A RecyclerViewExpandableItemManager supplied from outside owns the
 * open/closed state. The adapter reads that state to toggle groups and to draw each header's
 * indicator. Each reward row picks one of two layouts by how many logos it has. Taps on the claim
 * button or the T&C link go to the host through the one listener lambda. Some claim taps also push
 * an analytics event.
 */
package com.talrolio.fitternity.adapters.fitsquad

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.fitsquad.postregister.Logo
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo
import com.talrolio.fitternity.models.fitsquad.postregister.RewardsData
import com.talrolio.fitternity.models.fitsquad.postregister.RewardsSubData
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.milestone_reward_child_single_item.view.logoImageView
import kotlinx.android.synthetic.main.milestone_rewards_group_item.view.*

class MilestoneRewardsListAdapter(private val mExpandableItemManager: RecyclerViewExpandableItemManager) : AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {

    // View-type codes for child rows, returned by getChildItemViewType and checked again in
    // onCreateChildViewHolder and onBindChildViewHolder; group rows keep the default type.
    private val IS_SINGLE_LOGO = 1
    private val IS_NOT_SINGLE_LOGO = 2

    // The setter copies the given items into the adapter's own list rather than keeping the
    // caller's reference, then redraws every row.
    var data: ArrayList<RewardsData> = arrayListOf()
        set(value) {
            field.clear()

            field.addAll(value)
            notifyDataSetChanged()
        }

    // Host callback for child taps; its slots in order are claim URL, terms, receipt message,
    // block message, claim message and required info. The default does nothing, so taps have no
    // effect until a host assigns one. A claim tap fills every slot but terms, and a T&C tap fills
    // only terms.
    var listener:(String?,String?,String?,String?,String?,RequiredInfo?)->Unit = {str,term,testimonial,blockMessage,claimMessage,requiredInfo->}

    init {
        // Stable ids let the expandable manager keep track of groups and children across
        // notifyDataSetChanged, so getGroupId and getChildId must stay unique.
        setHasStableIds(true)
    }

    // Every group row uses the same header layout and the shared ViewHolder.
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.milestone_rewards_group_item, parent,
            false)
        return ViewHolder(v)
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // A group's children are the RewardsSubData entries in its own data list; an empty list
        // gives a header that opens onto nothing.
        return data[groupPosition].data.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Packs both positions into one id, e.g. group 2, child 3 gives 203; ids stay distinct
        // only while every group holds fewer than 100 children.
        return (((groupPosition * 100) + childPosition).toLong())
    }

    override fun getGroupId(groupPosition: Int): Long {
        // A group's id is its position.
        return groupPosition.toLong()
    }

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        // Exactly one logo selects the single-logo layout; a null list, an empty list or two or
        // more logos all select the layout with a nested logo list.
        return if (getChildItem(groupPosition,childPosition).logo?.size != 1) {
            IS_NOT_SINGLE_LOGO
        } else {
            IS_SINGLE_LOGO
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == IS_SINGLE_LOGO) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.milestone_reward_child_single_item, parent, false)
            return ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.milestone_rewards_child_item, parent, false)
            return ViewHolder(v)
        }
    }

    // Returning false keeps the library from toggling groups through its own touch handling, so
    // groups open and close only through the header click listener set in onBindGroupViewHolder.
    override fun onCheckCanExpandOrCollapseGroup(holder: RecyclerView.ViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return false
    }

    override fun onBindGroupViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, viewType: Int) {
        holder.itemView.milestoneTitle.text = data[groupPosition].title
        holder.itemView.milestoneDescription.text = data[groupPosition].description
        // Tapping the header flips the group's current state through the shared manager, which
        // then rebinds this header with fresh expand flags.
        holder.itemView.container.setOnClickListener {
            if (isGroupExpanded(groupPosition)) {
                mExpandableItemManager.collapseGroup(groupPosition)
            } else {
                mExpandableItemManager.expandGroup(groupPosition)
            }
        }

        // Only refresh the indicator when the expand state has been updated
        val expandState = (holder as AbstractExpandableItemViewHolder).expandStateFlags
        // The indicator changes only when the manager marks the flags as updated; IS_EXPANDED
        // gives the target state, and HAS_EXPANDED_STATE_CHANGED makes a user toggle animate while
        // a plain rebind snaps into place.
        if ((expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED) != 0) {
            val isExpanded = (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_EXPANDED) != 0
            val animateIndicator = (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0
            (holder.itemView.indicator).setExpandedState(isExpanded, animateIndicator)
        } else {
            Log.d("TAG", "teste")
        }

    }

    // Both child layouts share the priceHeader, price, claimButton and tnc ids, so the listeners
    // set after the branch work for either type. Optional views are shown or hidden on each bind
    // so that a recycled holder drops what it showed for its previous child.
    override fun onBindChildViewHolder(holder: RecyclerView.ViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {

        if (viewType == IS_SINGLE_LOGO) {
            // get(0) always finds an entry here because this branch runs only when the logo list
            // has exactly one item; Ion loads that logo's url into the image view.
            Ion.with(holder.itemView.logoImageView).load(getChildItem(groupPosition, childPosition).logo?.get(0)?.url)

            // The logo's caption fills priceTextView only when it is non-empty, otherwise the view
            // is removed from layout.
            if (!getChildItem(groupPosition,childPosition).logo?.get(0)?.text.isNullOrEmpty()) {

                (holder.itemView.findViewById<RalewayRegularNew>(R.id.priceTextView)).text = getChildItem(groupPosition,childPosition).logo?.get(0)?.text
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.priceTextView)).visible()

            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.priceTextView)).gone()
            }

            (holder.itemView.findViewById<RalewayRegularNew>(R.id.priceHeader)).text = getChildItem(groupPosition,childPosition).priceHeader

            (holder.itemView.findViewById<RalewayRegularNew>(R.id.price)).text = getChildItem(groupPosition,childPosition).price

            // A null or empty button title hides the claim button; otherwise the button shows the
            // title and is enabled or disabled according to claimEnabled.
            if (getChildItem(groupPosition,childPosition).buttonTitle.isNullOrEmpty()) {
                (holder.itemView.findViewById<Button>(R.id.claimButton)).visibility = View.GONE
            } else {
                (holder.itemView.findViewById<Button>(R.id.claimButton)).visibility = View.VISIBLE
                (holder.itemView.findViewById<Button>(R.id.claimButton)).text = getChildItem(groupPosition,childPosition).buttonTitle

                (holder.itemView.findViewById<Button>(R.id.claimButton)).isEnabled = getChildItem(groupPosition,childPosition).claimEnabled
            }

            // Any non-null terms value, even an empty one, shows a fixed underlined T&C link made
            // from HTML; the terms themselves reach the host only through the listener on tap.
            if (getChildItem(groupPosition,childPosition).terms != null) {

                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).text = "<u>T&C</u>".toHtml()

                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).visibility = View.VISIBLE

            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).visibility = View.GONE
            }

            // The description and the title only need to be non-null to be shown; an empty string
            // still makes its view visible.
            if (getChildItem(groupPosition,childPosition).couponDescription != null) {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardsSingleDescriptionTV)).text = getChildItem(groupPosition,childPosition).couponDescription
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardsSingleDescriptionTV)).visible()
            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardsSingleDescriptionTV)).visibility = View.GONE
            }

            if (getChildItem(groupPosition,childPosition).title != null) {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardSingleTitleTV)).text = getChildItem(groupPosition,childPosition).title
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardSingleTitleTV)).visible()
            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardSingleTitleTV)).gone()
            }

        } else {

            // A new logo adapter is built on each bind from the child's logos, or from an empty
            // list when logo is null, and attached to the nested list, which scrolls sideways.
            val adapter = RewardsSubDataLogoAdapter()
            adapter.data = (getChildItem(groupPosition,childPosition).logo ?: arrayListOf<Logo>()) as ArrayList<Logo>
            (holder.itemView.findViewById<RecyclerView>(R.id.logoRecyclerView)).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
            }
            adapter.notifyDataSetChanged()

            (holder.itemView.findViewById<RalewayRegularNew>(R.id.priceHeader)).text = getChildItem(groupPosition,childPosition).priceHeader

            (holder.itemView.findViewById<RalewayRegularNew>(R.id.price)).text = getChildItem(groupPosition,childPosition).price

            if (getChildItem(groupPosition,childPosition).buttonTitle.isNullOrEmpty()) {
                (holder.itemView.findViewById<Button>(R.id.claimButton)).visibility = View.GONE
            } else {
                (holder.itemView.findViewById<Button>(R.id.claimButton)).visibility = View.VISIBLE
                (holder.itemView.findViewById<Button>(R.id.claimButton)).text = getChildItem(groupPosition,childPosition).buttonTitle

                (holder.itemView.findViewById<Button>(R.id.claimButton)).isEnabled = getChildItem(groupPosition,childPosition).claimEnabled
            }

            if (getChildItem(groupPosition,childPosition).terms != null) {

                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).text = "<u>T&C</u>".toHtml()

                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).visibility = View.VISIBLE

            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).visibility = View.GONE
            }

            // Here the coupon text goes to the description view instead of
            // rewardsSingleDescriptionTV, which exists only in the single-logo layout.
            if (getChildItem(groupPosition,childPosition).couponDescription != null) {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.description)).text = getChildItem(groupPosition,childPosition).couponDescription
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.description)).visible()

            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.description)).visibility = View.GONE
            }

            if (getChildItem(groupPosition,childPosition).title != null) {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardTitleTV)).text = getChildItem(groupPosition,childPosition).title
            } else {
                (holder.itemView.findViewById<RalewayRegularNew>(R.id.rewardTitleTV)).gone()
            }

        }

        (holder.itemView.findViewById<Button>(R.id.claimButton)).setOnClickListener {

            // The lambda looks the child up by the positions captured at bind time. The terms slot
            // stays null so the host can tell a claim tap from a T&C tap. receiptMessage fills the
            // third slot.
            listener(data[groupPosition].data[childPosition].claimUrl,null,data[groupPosition].data[childPosition].receiptMessage,data[groupPosition].data[childPosition].blockMessage,data[groupPosition].data[childPosition].claimMessage,data[groupPosition].data[childPosition].requiredInfo)

            // The analytics event runs after the listener and only when the button's label,
            // lowercased, equals "view"; it carries the reward's claim URL.
            if ((holder.itemView.findViewById<Button>(R.id.claimButton)).text.toString().toLowerCase() == "view") {

                val claimModel = CleverTapObjectModel.cleverTap()

                claimModel.eventType = "Click"
                claimModel.eventSource = "FitSquad"
                claimModel.eventInit = "view_reward"

                claimModel.claimUrl = getChildItem(groupPosition,childPosition).claimUrl

                Utils.pushCleverTap("FitSquad", claimModel, holder.itemView.context)

            }
        }

        (holder.itemView.findViewById<RalewayRegularNew>(R.id.tnc)).setOnClickListener {
            // Sends only the terms; every other slot is null.
            listener(null,getChildItem(groupPosition,childPosition).terms,null,null,null,null)
        }

    }

    // Indexes straight into both lists, with no range check of its own.
    private fun getChildItem(groupPosition: Int, childPosition: Int): RewardsSubData {
        return data[groupPosition].data[childPosition]
    }

    private fun isGroupExpanded(groupPosition: Int): Boolean {
        return mExpandableItemManager.isGroupExpanded(groupPosition)
    }

    // Group and child rows share this holder. It must extend AbstractExpandableItemViewHolder for
    // the cast in onBindGroupViewHolder that reads expandStateFlags.
    inner class ViewHolder(item: View) : AbstractExpandableItemViewHolder(item)


}
