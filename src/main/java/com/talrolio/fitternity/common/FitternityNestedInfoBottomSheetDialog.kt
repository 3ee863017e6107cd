/*
 * Shows a VendorPagRatecardCashbackPopupObject in the same info bottom-sheet layout, as a header
 * text, a list of info entries through a CashbackInfoPopupChildAdapter, and a note. onViewCreated
 * fills each part from data and switches it with visible() or gone() according to whether the
 * field is null. data is read only once there, so it must be set before the view is created.
 */
package com.talrolio.fitternity.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CashbackInfoPopupChildAdapter
import com.talrolio.fitternity.models.vendor.VendorPagRatecardCashbackPopupObject
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import kotlinx.android.synthetic.main.layout_info_bottom_sheet.view.*

class FitternityNestedInfoBottomSheetDialog() : RoundedBottomSheetDialogFragment() {

    var data: VendorPagRatecardCashbackPopupObject = VendorPagRatecardCashbackPopupObject()
    // Created on first access and kept for the fragment's lifetime, so a recreated view reattaches
    // this same adapter.
    private val cashbackChildAdapter : CashbackInfoPopupChildAdapter by lazy {
        CashbackInfoPopupChildAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.layout_info_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(data.header != null) {
            requireView().fBottomInfoTV.text = data.header
            requireView().fBottomInfoTV.visible()
        }  else {
            requireView().fBottomInfoTV.gone()
        }

        // Copied to a local val because a property read through the mutable data cannot be
        // smart-cast to non-null.
        val info = data.info
        if(info != null) {
            // An empty but non-null info skips the adapter setup but still reaches visible()
            // below; only a null info takes the gone() branch.
            if(info.isNotEmpty()) {
                requireView().fBottomInfoRV.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = cashbackChildAdapter
                }
                cashbackChildAdapter.submitList(info)
            }

            requireView().fBottomInfoRV.visible()
        }  else {
            requireView().fBottomInfoRV.gone()
        }

        if(data.note != null) {
            requireView().fBottomInfoNoteTV.text = data.note
            requireView().fBottomInfoNoteTV.visible()
        }  else {
            requireView().fBottomInfoNoteTV.gone()
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeTransparent
}
