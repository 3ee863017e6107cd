/*
 * A custom RelativeLayout that inflates its own layout and shows a horizontal, page-snapping
 * carousel of rate cards, with an optional title and an indicator bound to the list. Callers
 * should set title, width and the three listener lambdas before assigning rateecards, because the
 * setter reads them once while building a new adapter. Assigning a non-empty list rebuilds the
 * adapter and submits the list. It then scrolls to the end and back while the list is hidden, and
 * reveals the list after a delay.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.FrequentlyBoughtChildAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.invisible
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.BatchList
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.talrolio.fitternity.models.vendor.RateCardMembershipPlus
import com.talrolio.fitternity.models.vendor.Ratecard
import com.talrolio.fitternity.models.vendor.VPMembershipProUpgrade
import kotlinx.android.synthetic.main.frequently_bought_list_section_layout.view.*

class FrequentlyBoughtListSection: RelativeLayout {

    var title: String?=null
    // Passed to the adapter only when non-null; otherwise the adapter's width is not touched here.
    var width: Int?=null
        get() {
            return field
        }

    var rateecards: List<Ratecard>? = null
        set(value) {
            // A null or empty list is ignored: the field keeps its previous value and the views
            // stay as they were.
            if (value!=null && !value.isEmpty()){
                field = value
                if (field != null) {
                    // The title is hidden first and shown again only when title is non-null, so a
                    // section without a title never shows a stale one.
                    frequentlyBoughtTitleTV.gone()
                    title?.let {
                        frequentlyBoughtTitleTV.setText(it)
                        frequentlyBoughtTitleTV.visible()
                    }
                    // Invisible rather than gone, so the RecyclerView stays laid out and can
                    // scroll while hidden.
                    frequentlyBoughtParentRV.invisible()
                    frequentlyBoughtParentRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val frequentlyBoughtChildAdapter = FrequentlyBoughtChildAdapter()
                    width?.let {
                        frequentlyBoughtChildAdapter.width = it
                    }
                    // These lambdas are copied now; reassigning the listeners later does not reach
                    // this adapter.
                    frequentlyBoughtChildAdapter.onBookListener = onBookListener
                    frequentlyBoughtChildAdapter.onBuyListener = onBuyListener
                    frequentlyBoughtChildAdapter.onCustomLinkListener = onCustomLinkListener
                    frequentlyBoughtParentRV.adapter = frequentlyBoughtChildAdapter
                    frequentlyBoughtParentRV.setHasFixedSize(true)
                    frequentlyBoughtIndicator.recyclerView = frequentlyBoughtParentRV
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    // SnapHelper.attachToRecyclerView throws if an onFlingListener is already set,
                    // which would happen when the list is assigned a second time.
                    frequentlyBoughtParentRV.onFlingListener = null
                    snapHelper.attachToRecyclerView(frequentlyBoughtParentRV)
                    frequentlyBoughtChildAdapter.submitList(value)

                    // Scroll to the last item, then back to the first one before showing the list
                    frequentlyBoughtParentRV.smoothScrollToPosition(value.size - 1)
                    // Runs 300 ms after the scroll to the end; with 5 cards the list goes to
                    // position 4, then back to 0.
                    Handler().postDelayed({
                        frequentlyBoughtParentRV.smoothScrollToPosition(0)
                    }, 300)

                    // Reveals the list at 800 ms, 500 ms after the scroll back to the first card
                    // began.
                    Handler().postDelayed({
                        frequentlyBoughtParentRV.visible()
                    }, 800)
                }
            }

        }

    // The default is a no-op, so the adapter always gets a callable listener even if none is set.
    var onBookListener:((adapterPosition: Int, isOptedBook: Boolean, isRateCard: Boolean, ordersSummary: OrderSummary?, position: Int, ratecardSelected: String?)-> Unit)={adapterPosition, isOptedBook, isRateCard, ordersSummary, position, ratecardSelected ->}
    var onBuyListener:((index: Int, is_ratecard_selected: String?, discounted_price: Int, regular_price: Int, batches_list: List<BatchList>?, upgraded_template: String?, template: String?, membership_type: String?, ordersSummary: OrderSummary?, corporate: RateCardMembershipPlus?, user_customized_price: String?, two_free_session: String?, genuineLeadBuyBarText: String?, membership_ui_template: String?, regularBenefits: MembershipRegularBenefits?, proUpgrade: VPMembershipProUpgrade?, rateCard: Ratecard?)-> Unit) = {index, is_ratecard_selected, discounted_price, regular_price, batches_list, upgraded_template, template, membership_type, ordersSummary, corporate, user_customized_price, two_free_session, genuineLeadBuyBarText, membership_ui_template, regularBenefits, proUpgrade, rateCard ->  }
    var onCustomLinkListener:((index: String)-> Unit)={_->}
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // The two shorter constructors chain here, so inflation happens exactly once for every
    // creation path, and attaching to this lets the synthetic view references resolve.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.frequently_bought_list_section_layout, this, true)
    }

}
