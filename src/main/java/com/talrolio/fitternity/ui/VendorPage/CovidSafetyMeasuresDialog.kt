/*
 * Shows a bottom sheet of COVID precaution details taken from the covidKnowMore object. The caller
 * must assign covidKnowMore before the view is created, because onViewCreated reads it only once.
 * That method sets the header text, copies the title, text, image and screen width into the
 * adapter, and then submits the data list to the RecyclerView. When covidKnowMore is null, the
 * inflated layout is left as it is.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CovidSafetyMeasuresAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.vendor.CovidePrecautionsKnowMore
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.talrolio.fitternity.utils.Utils

class CovidSafetyMeasuresDialog : RoundedBottomSheetDialogFragment() {

    /**
     * Read only in onViewCreated, so an assignment made after the view exists is never shown.
     */
    var covidKnowMore: CovidePrecautionsKnowMore? = null
    /**
     * Created lazily on first use inside onViewCreated, which gives one adapter per dialog
     * instance.
     */
    private val covidPrecautionAdapter: CovidSafetyMeasuresAdapter by lazy { CovidSafetyMeasuresAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.vp_safety_measures_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        covidKnowMore?.let { knowMore ->
            knowMore.header?.let {
                requireView().findViewById<RalewayMediumNew>(R.id.safetyMeasuresDialogHeaderTV).text = it
            }

            // The list is hidden when there are no precaution details to show
            knowMore.data?.takeIf { it.isNotEmpty() }?.let {
                // A null title, text or image leaves the adapter's matching property at whatever
                // value it already held.
                knowMore.title?.let { covidPrecautionAdapter.header = it }
                knowMore.text?.let {  covidPrecautionAdapter.text = it }
                knowMore.image?.let {  covidPrecautionAdapter.imageUrl = it}

                requireView().findViewById<RecyclerView>(R.id.safetyMeasuresDialogRV).apply {
                    // The width and layout manager are set before the adapter is attached and the
                    // list is submitted, so they are in place before any row is bound.
                    covidPrecautionAdapter.screenWidth = Utils.getScreenWidth(requireActivity())
                    layoutManager =
                            LinearLayoutManager(requireActivity())
                    adapter = covidPrecautionAdapter
                    covidPrecautionAdapter.submitList(it)
                    visible()
                }
            } ?: requireView().findViewById<RecyclerView>(R.id.safetyMeasuresDialogRV).gone()
        }
    }
}
