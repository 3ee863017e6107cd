/*
 * Custom RelativeLayout showing a titled list of subscription ratecards. Assigning ratecard fills
 * the title and sub-text views and hands the ratecard list to a RecyclerView adapter, and a buy
 * tap in any row is passed out through buyListener. A null assignment is ignored, leaving the
 * previous content on screen.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.VPCultRatecardAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPSubscription
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards
import kotlinx.android.synthetic.main.vp_cult_ratecard_section_layout.view.*

class VPCultRatecardSection : RelativeLayout {
    // Created on first use and reused for every later assignment, so submitList replaces the rows
    // of the same adapter instead of building a new one.
    private val ratecardAdapter: VPCultRatecardAdapter by lazy { VPCultRatecardAdapter() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.vp_cult_ratecard_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    var ratecard: CultVPSubscription? = null
        set(value) {
            value?.let {
                field = it
                if (field == null) return

                field?.let {
                    it.title?.let {
                        vpCultRatecardSectionTitleTV.text = it
                        vpCultRatecardSectionTitleTV.visible()
                    } ?: vpCultRatecardSectionTitleTV.gone()

                    it.text?.let {
                        vpCultRatecardSectionSubTextTV.text = it
                        vpCultRatecardSectionSubTextTV.visible()
                    } ?: vpCultRatecardSectionSubTextTV.gone()

                    // When ratecards is null, the RecyclerView keeps whatever list it showed
                    // before.
                    it.ratecards?.let {
                        vpCultRatecardRV.layoutManager = LinearLayoutManager(context)
                        vpCultRatecardRV.adapter = ratecardAdapter
                        // The lambda looks up buyListener at tap time, so a listener assigned
                        // after ratecard still receives the taps.
                        ratecardAdapter.buyListener = { buyListener(it) }
                        ratecardAdapter.submitList(it)
                    }
                }
            }
        }


    // Defaults to a no-op, so taps are dropped until a caller assigns a listener.
    var buyListener: (data: CultVPSubscriptionRatecards) -> Unit = {

    }
}
