/*
 * Provides a reusable view that renders a membership's regular benefits as a title and a vertical
 * list. Everything is driven by the `benefits` setter, which updates the title, its colour, the
 * list and the background from the given model. A null assignment is ignored, so the previous
 * content stays on screen.
 */
package com.talrolio.fitternity.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.OrderSummaryBenefitsIncludeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.vendor.MembershipRegularBenefits

class OrderSummaryBenefitsIncludeSection @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle : Int = 0
) : RelativeLayout(context, attributeSet, defStyle) {

    private val benefitsAdapter by lazy { OrderSummaryBenefitsIncludeAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.order_summary_benefits_include_layout, this)
    }

    /**
     * Assigning null returns early, so both the stored value and the views keep the last non-null
     * state.
     */
    var benefits : MembershipRegularBenefits? = null
    set(value){
        if (value == null) {
            return
        }
        field = value
        value.header?.also {
            findViewById<RobotoMedium>(R.id.orderSummaryBenefitsIncludeTitleTV).text = it
            findViewById<RobotoMedium>(R.id.orderSummaryBenefitsIncludeTitleTV).visible()
        } ?: findViewById<RobotoMedium>(R.id.orderSummaryBenefitsIncludeTitleTV).gone()

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // colour names it does not know or malformed hex.
        value.textColor?.also {
            findViewById<RobotoMedium>(R.id.orderSummaryBenefitsIncludeTitleTV).setTextColor(Color.parseColor(it))
        }

        value.benefits?.apply {
            // A null or empty benefits list leaves the list as it was, neither cleared nor hidden.
            takeIf { it.isNotEmpty() }?.apply benefitList@{
                findViewById<RecyclerView>(R.id.orderSummaryBenefitsIncludeRV).apply {
                    layoutManager = LinearLayoutManager(this@OrderSummaryBenefitsIncludeSection.context, RecyclerView.VERTICAL, false)
                    adapter = benefitsAdapter
                    // The colour is set on the adapter before submitList, so the new rows are
                    // bound with it.
                    value.textColor?.apply {
                        benefitsAdapter.textColor = this
                    }
                    benefitsAdapter.submitList(this@benefitList)
                }
            }
        }

        value.bgColor?.also {
            findViewById<RelativeLayout>(R.id.orderSummaryBenefitsIncludeLayout).setBackgroundColor(Color.parseColor(it))
        }
    }
}
