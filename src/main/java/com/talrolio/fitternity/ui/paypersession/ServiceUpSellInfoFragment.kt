package com.talrolio.fitternity.ui.paypersession

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.talrolio.fitternity.ui.BaseFragment

/**
 * Shows the vendor OnePass and the virtual pass of an upsell (onePassUpsellextra, or onePassUpsell
 * from the account page), each with its rate cards. Picking a rate card in one clears the other;
 * buying finishes the activity with pass_id, ratecard_id, the rate card, the capture data, the pass
 * type and the slot being booked (bookingSLot), if any.
 */
class ServiceUpSellInfoFragment : BaseFragment() {

    private var upsell: OnePassUpSell? = null
    private var slotItem: SlotsItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_service_upsell_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        upsell = intent.getParcelableExtra("onePassUpsellextra") ?: intent.getParcelableExtra("onePassUpsell")
        slotItem = intent.getParcelableExtra("bookingSLot")
        val header = view.findViewById<TextView>(R.id.upsellHeaderTV)
        upsell?.header?.let { header.text = it; header.visible() } ?: header.gone()
        setUpPass(view.findViewById(R.id.vendorPassUpsell), upsell?.vendorOnePass != null) { it.data = upsell?.vendorOnePass }
        setUpPass(view.findViewById(R.id.virtualPassUpsell), upsell?.virtualPass != null) { it.data = upsell?.virtualPass }
    }

    private fun setUpPass(passView: OnePassVendorUpsell, shown: Boolean, bind: (OnePassVendorUpsell) -> Unit) {
        if (!shown) {
            passView.gone()
            return
        }
        passView.upsellCaptureData = upsell?.captureData
        passView.listener = ProceedToPayOfOnePassVendorAction(this)
        passView.resetOnePassUpsellListener = {
            // A rate card picked in this pass clears the other pass's pick.
            otherPass(passView)?.resetUpsell()
        }
        bind(passView)
        passView.visible()
    }

    private fun otherPass(passView: OnePassVendorUpsell): OnePassVendorUpsell? {
        val root = view ?: return null
        val vendor = root.findViewById<OnePassVendorUpsell>(R.id.vendorPassUpsell)
        return if (passView === vendor) root.findViewById(R.id.virtualPassUpsell) else vendor
    }

    fun proceedToPayOfOnePassVendorClicked(passId: Int?, ratecardId: String?, ratecard: PassRateCardData?) {
        passId ?: return
        ratecardId ?: return
        val result = Intent().apply {
            putExtra("pass_id", passId)
            putExtra("ratecard_id", ratecardId)
            putExtra("onePassUpsellextra", ratecard)
            putExtra("passType", ratecard?.passType)
            upsell?.captureData?.let { putExtra("passUpsellCapture", it) }
            slotItem?.let { putExtra("bookingSLot", it) }
        }
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    /**
     * Clears the picks of both passes.
     */
    fun resetUpsell() {
        view?.findViewById<OnePassVendorUpsell>(R.id.vendorPassUpsell)?.resetUpsell()
        view?.findViewById<OnePassVendorUpsell>(R.id.virtualPassUpsell)?.resetUpsell()
    }
}
