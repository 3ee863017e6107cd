/*
 * Custom RelativeLayout that inflates the rate card layout and binds the CultVPSubscription
 * assigned to ratecards: background colour, header and title texts with their optional colours,
 * and the rate cards in a RecyclerView. Buy clicks flow from CultVpServicesRatecardAdapter through
 * this view's buyListener to whoever set it, so callers may set buyListener before or after
 * ratecards.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CultVpServicesRatecardAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPSubscription
import com.talrolio.fitternity.models.vendor.CultVPSubscriptionRatecards
import kotlinx.android.synthetic.main.cult_vp_ratecard_section_layout.view.*

class CultVpRatecardsSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Assigning null is ignored and keeps the earlier bindings. Colour strings go through
    // Color.parseColor, which throws IllegalArgumentException for any string it cannot parse.
    var ratecards: CultVPSubscription? = null
        set(value) {
            value ?: return
            field = value
            value ?: return

            // A missing bg_color leaves the current background as it is rather than resetting it.
            value.bg_color?.let {
                cultVpRatecardSectionMainLayout.setBackgroundColor(Color.parseColor(it))
            }

            value.header?.let { title ->
                cultVpRatecardsTitleTV.setText(title)
                value.header_color?.let {
                    cultVpRatecardsTitleTV.setTextColor(Color.parseColor(it))
                }
                cultVpRatecardsTitleTV.visible()
            } ?: run {
                cultVpRatecardsTitleTV.gone()
            }

            value.title?.let { desc ->
                cultVpRatecardsDescTV.setText(desc)
                value.title_color?.let {
                    cultVpRatecardsDescTV.setTextColor(Color.parseColor(it))
                }
                cultVpRatecardsDescTV.visible()
            } ?: run {
                cultVpRatecardsDescTV.gone()
            }

            // Null or empty ratecards change nothing here, so the RecyclerView keeps whatever it
            // showed before.
            value.ratecards?.let { ratecard ->
                if(ratecard.isNotEmpty()) {
                    cultVpRatecardRV.layoutManager = LinearLayoutManager(context)
                    cultVpRatecardRV.adapter = cultVpRatecardAdapter
                    // The lambda reads buyListener when a click happens, so a later reassignment
                    // of buyListener still receives clicks.
                    cultVpRatecardAdapter.buyListener = { data -> buyListener(data) }
                    cultVpRatecardAdapter.submitList(ratecard)
                }
            }
        }

    // The default is a no-op, so clicks that come before a listener is set are dropped.
    var buyListener: (CultVPSubscriptionRatecards) -> Unit = { _ -> }

    private val cultVpRatecardAdapter: CultVpServicesRatecardAdapter by lazy {
        CultVpServicesRatecardAdapter()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.cult_vp_ratecard_section_layout,this)
    }

}
