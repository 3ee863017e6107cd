/*
 * Shows upsell rate cards in a vertical list and passes each card's select/deselect event out
 * through selectButtonListener. Assigning data copies the cards in, rebinds the RecyclerView and
 * submits a fresh copy to the adapter. resetRatecard clears the adapter's remembered selection.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.UpsellRatecardListAdapter
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData

import kotlinx.android.synthetic.main.upsell_ratecard_layout.view.*

class UpsellRatecardLayout : LinearLayout {

    private val ratecardAdapter by lazy { UpsellRatecardListAdapter() }

    // Defaults to a no-op, so taps before a listener is assigned do nothing.
    var selectButtonListener: (PassRateCardData, Boolean) -> Unit = { _, _ -> }

    var data = ArrayList<PassRateCardData>()
        set(value) {
            // The incoming cards are copied into the existing list object, which stays the backing
            // field.
            data.clear()
            data.addAll(value)
            field = data

            upsellRatecardRV.layoutManager = LinearLayoutManager(context)
            upsellRatecardRV.adapter = ratecardAdapter

            // The lambda reads selectButtonListener at call time, so a listener assigned after
            // data still receives events.
            ratecardAdapter.selectButtonListener = { rateCard, isSelected ->
                selectButtonListener.invoke(rateCard, isSelected)
            }

            // The adapter gets its own copy, so later edits to data do not change the list it
            // already holds.
            ratecardAdapter.submitList(ArrayList(data))

        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.upsell_ratecard_layout, this)

    }

    // Forgets the previously selected button and index, then redraws every row.
    fun resetRatecard() {

        ratecardAdapter.apply {
            previouslySelectedButton = null
            previouslySelectedIndex = null
            notifyDataSetChanged()
        }

    }

}
