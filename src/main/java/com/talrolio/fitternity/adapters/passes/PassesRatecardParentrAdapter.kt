/*
 * Shows a list of pass offerings, where each row has an optional title, a background color, a
 * divider and a nested list of ratecards that a toggle button expands or collapses. Binding a row
 * that has ratecards builds a new child adapter, opens the nested list and passes any ratecard tap
 * on to listener. The toggle clicks read and change three adapter-wide fields, expandCounter,
 * prePos and previousRV, which binds also write. So whether a row opens or closes depends on the
 * order of binds as well as on clicks. Expand and collapse clicks, except when the counter is 1,
 * push an analytics event tagged with tab and passType.
 */
package com.talrolio.fitternity.adapters.passes

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.Offerings
import com.talrolio.fitternity.models.passes.Ratecard
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utils
import kotlinx.android.synthetic.main.pass_ratecard_parent_item_layout.view.*

class PassesRatecardParentrAdapter: ListAdapter<Offerings, PassesRatecardParentrAdapter.VHolder>(MDiffUtils()){

    // Holder for one offering row; the views are reached through synthetic view accessors on
    // itemView.
    class VHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Constant state of the inflated layout's background, taken once per holder. A recycled
         * holder colored by an earlier bgColor can rebuild its default background from it.
         */
        val defaultBg = view.passRCParentMainLayout.background?.constantState
    }

    // Shared by all rows, not kept per row. Each bind of a row with ratecards adds one, each
    // expand click adds one and each collapse click subtracts one. A rebound holder first takes
    // back the count of the expanded list it showed before.
    private var expandCounter = 0
    // Adapter position of the last row bound with ratecards. It starts at 0 before any such bind.
    private var prePos = 0
    // Nested list of the holder last bound with ratecards. It stays null until the first such
    // bind, so an early visibility check on it reads as not visible.
    private var previousRV: RecyclerView? = null

    // Taken from the parent in onCreateViewHolder, which runs before any bind. It is used for the
    // toggle drawables and the analytics push.
    private lateinit var context: Context

    // Copied into the analytics model only when non-null, as is tab.
    var passType: String? = null
    var tab: String? = null

    // Receives a ratecard tapped in any row's nested list. The default does nothing.
    var listener: (Ratecard) -> Unit = {  }

    // Items match by Offerings' equals, and contents by header alone. An item judged the same with
    // an equal header is not rebound, even if its colors or ratecards differ.
    class MDiffUtils: DiffUtil.ItemCallback<Offerings>(){
        override fun areItemsTheSame(oldItem: Offerings, newItem: Offerings): Boolean =
             newItem == oldItem

        override fun areContentsTheSame(oldItem: Offerings, newItem: Offerings): Boolean =
            newItem.header == oldItem.header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        // Refreshed on every holder creation, so it always holds the context of the latest parent.
        context = parent.context
        return VHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.pass_ratecard_parent_item_layout,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { item ->

            ///Ratecard header
            item.header?.let {
                holder.itemView.passRatecardPArentTitleTV.visible()
                holder.itemView.passRatecardPArentTitleTV.text = it
            } ?: holder.itemView.passRatecardPArentTitleTV.gone()

            ///Background color
            item.bgColor?.let {
                holder.itemView.passRCParentMainLayout
                        .setBackgroundColor(Color.parseColor(it))
            } ?: run { holder.itemView.passRCParentMainLayout.background = holder.defaultBg?.newDrawable() }

            ///Top Divider
            item.borderColor?.let {
                holder.itemView.topDivider.visible()
                holder.itemView.topDivider
                        .setBackgroundColor(Color.parseColor(it))
            } ?: holder.itemView.topDivider.gone()

            ///Expandable Ratecard included
            holder.itemView.passesRCParentToggleBtn.setOnClickListener {
                // Rows without ratecards ignore the toggle entirely.
                if (item.ratecards == null) return@setOnClickListener
                // With exactly one list counted as open, a click can only expand, and no event is
                // pushed. Example: two rows with ratecards are bound, so the counter is 2.
                // Collapsing the first row gives 1 and pushes an event. A later click on the
                // second, still open row then changes nothing, while a click on the collapsed
                // first row reopens it and brings the count back to 2.
                if (expandCounter == 1) {
                    // For the last bound row, previousRV decides. If that list is visible, the
                    // click is ignored.
                    if (prePos == position){
                        if (previousRV?.visibility == View.VISIBLE) {
                            // The last bound list is already expanded
                        } else {
                            holder.itemView.passRatecardRV.visible()
                            holder.itemView.passesRCParentToggleBtn
                                    .setImageDrawable(ContextCompat
                                            .getDrawable(context, R.drawable.ic_expand_less_24_black)
                                    )
                            expandCounter++
                        }
                    } else {
                        // For any other row, only a hidden list is opened. A visible one stays
                        // open.
                        if (holder.itemView.passRatecardRV.visibility == View.GONE) {
                            holder.itemView.passRatecardRV.visible()
                            holder.itemView.passesRCParentToggleBtn
                                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_less_24_black))
                            expandCounter++
                        }
                    }
                } else {
                    // With any count other than 1, the toggle simply flips this row's list,
                    // updates the counter and pushes a collapse or expand event.
                    if (prePos == position){
                        if (holder.itemView.passRatecardRV.visibility == View.VISIBLE) {
                            holder.itemView.passRatecardRV.gone()
                            holder.itemView.passesRCParentToggleBtn
                                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_more_24_black))
                            expandCounter--

                            CleverTapObjectModel()
                                    .apply {
                                        this.eventInit = "ratecard_collaps"
                                        this.eventType = "Click"
                                        this.eventSource = "OnepassDetail"
                                        // name is set only when tab is non-null, so a null tab
                                        // leaves the model's default in place.
                                        tab?.let {
                                            this.name = tab!!
                                        }
                                        passType?.let {
                                            this.onepass_type = passType!!
                                        }
                                    }
                                    .also {
                                        // Sends the built model under the "Onepass" event name,
                                        // using the adapter's context.
                                        Utils.pushCleverTap("Onepass",
                                                model = it, context = context)
                                    }
                        } else {
                            holder.itemView.passRatecardRV.visible()
                            holder.itemView.passesRCParentToggleBtn.setImageDrawable(ContextCompat
                                    .getDrawable(context,R.drawable.ic_expand_less_24_black))
                            expandCounter++

                            CleverTapObjectModel()
                                    .apply {
                                        this.eventInit = "ratecard_expand"
                                        this.eventType = "Click"
                                        this.eventSource = "OnepassDetail"
                                        tab?.let {
                                            this.name = tab!!
                                        }
                                        passType?.let {
                                            this.onepass_type = passType!!
                                        }
                                    }
                                    .also {
                                        Utils.pushCleverTap("Onepass",
                                                model = it, context = context)
                                    }
                        }
                    } else {
                        // Same toggle as the last-bound-row case. The else branch covers both GONE
                        // and INVISIBLE.
                        when (holder.itemView.passRatecardRV.visibility) {
                            View.VISIBLE -> {
                                holder.itemView.passRatecardRV.gone()
                                holder.itemView.passesRCParentToggleBtn
                                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_more_24_black))
                                expandCounter--

                                CleverTapObjectModel()
                                        .apply {
                                            this.eventInit = "ratecard_collaps"
                                            this.eventType = "Click"
                                            this.eventSource = "OnepassDetail"
                                            tab?.let {
                                                this.name = tab!!
                                            }
                                            passType?.let {
                                                this.onepass_type = passType!!
                                            }
                                        }
                                        .also {
                                            Utils.pushCleverTap("Onepass",
                                                    model = it, context = context)
                                        }
                            }
                            else -> {
                                holder.itemView.passRatecardRV.visible()
                                holder.itemView.passesRCParentToggleBtn
                                        .setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_expand_less_24_black))
                                expandCounter++

                                CleverTapObjectModel()
                                        .apply {
                                            this.eventInit = "ratecard_expand"
                                            this.eventType = "Click"
                                            this.eventSource = "OnepassDetail"
                                            tab?.let {
                                                this.name = tab!!
                                            }
                                            passType?.let {
                                                this.onepass_type = passType!!
                                            }
                                        }
                                        .also {
                                            Utils.pushCleverTap("Onepass",
                                                    model = it, context = context)
                                        }
                            }
                        }
                    }
                }
            }

            // An adapter is present only if an earlier bind of this holder had ratecards. A list
            // the user had collapsed was already subtracted on that click, so only a visible one
            // is taken back here, before the increment below.
            if (holder.itemView.passRatecardRV.visibility == View.VISIBLE &&
                    holder.itemView.passRatecardRV.adapter != null) {
                expandCounter--
            }

            // Every bind with ratecards opens the list and counts it, whatever state this row was
            // in before it scrolled away. The row then becomes the last bound one for the toggle's
            // checks.
            item.ratecards?.let { ratecards ->
                holder.itemView.passRatecardRV.visible()
                previousRV = holder.itemView.passRatecardRV
                prePos = position
                holder.itemView.passesRCParentToggleBtn
                        .setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_expand_less_24_black))
                expandCounter++
                val childAdapter = PassesRatecardsItemListAdapter()
                // Left at the child adapter's own default when recommendedPlans is null.
                item.recommendedPlans?.let {
                    childAdapter.isRecommendedPlan = it
                }
                holder.itemView.passRatecardRV.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = childAdapter
                }

                // Reads this adapter's listener at tap time, so a later assignment to listener
                // also reaches lists that are already bound.
                childAdapter.listener = {
                    listener(it)
                }

                // The toggle listener is set before this point and ignores rows without
                // ratecards.
                childAdapter.submitList(ratecards)
            } ?: holder.itemView.passRatecardRV.gone()
        }
    }
}
