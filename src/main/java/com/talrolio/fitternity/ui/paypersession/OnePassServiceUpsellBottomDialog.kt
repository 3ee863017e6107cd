/*
 * A bottom sheet that offers a pass upsell alongside booking a single paid session. The host sets
 * the public fields (slot, upsell data, renew and red flags) and the callback lambdas before the
 * sheet is shown. onViewCreated reads them once to fill in the text, choose between the popup
 * layout and the vendor/virtual pass card, and report which variant was shown through
 * upsellTypeListener. Button taps and the pass card's purchase callback then pass control back to
 * the host through the lambdas, and a purchase from the card also dismisses the sheet.
 */
package com.talrolio.fitternity.ui.paypersession

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.OnePassUpSell
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.SlotsItem
import com.talrolio.fitternity.models.payPerSession.servicepage.UpSellPassData
import com.talrolio.fitternity.models.payPerSession.servicepage.UpsellCaptureData
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import kotlinx.android.synthetic.main.one_pass_service_upsell_bottom_dialog.view.*

class OnePassServiceUpsellBottomDialog : RoundedBottomSheetDialogFragment() {

    // Callbacks default to no-op lambdas, so a host can leave any of them unset. This dialog
    // always passes false as isDirectUpgrade.
    var proceedWithSessionListener : (sessionItem : SlotsItem, isDirectUpgrade : Boolean) -> Unit = { sessionItem, isDirectUpgrade -> }
    var proceedWithUpsellListener : (sessionItem : SlotsItem) -> Unit = { slotsItem : SlotsItem -> }
    var proceedWithRenewUpsellListener : () -> Unit = {}

    var slotItem : SlotsItem? = null
    var onePassUpsell: OnePassUpSell? = null

    var isRenew = false
    var proceedToRenew : (passData: UpSellPassData,upsellCaptureData : UpsellCaptureData, ratecardData : PassRateCardData) -> Unit = {passData, upsellCaptureData, ratecard ->  }
    var upsellTypeListener : (type: String) -> Unit = {  }

    // A null value means no type is reported for a virtual pass.
    var isRedPass: Boolean? = null
    var isOnePassVirtualAllowed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setExpandedDialog()
        return inflater.inflate(R.layout.one_pass_service_upsell_bottom_dialog, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onePassUpsell?.let {
            it.header?.let { head ->
                requireView().serviceUpsellDialogTitleTV.text = head
            }

            // Whether upSellPopUp is present decides the layout: if it is, the popup section is
            // shown and the vendor card hidden; otherwise the elvis branch below does the reverse.
            it.upSellPopUp?.let { popup ->
                popup.title?.let { title ->
                    requireView().upsellTitleTV.text = title
                }

                popup.subText?.let { op ->
                    requireView().upsellDialogPriceTV.text = op
                }

                popup.btn_text?.let { btnTxt ->
                    requireView().serviceOnePassUpsellBtn.text = btnTxt
                }
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as an empty one.
                popup.btn_color?.let { color ->
                    requireView().serviceOnePassUpsellBtn.setBackgroundColor(Color.parseColor(color))
                }
                upsellTypeListener.invoke("upsell_option_popup")

                requireView().upsellPassLayout.visible()
                requireView().onePassVendorUpsellLayout.gone()

            }?: kotlin.run {
                // No popup data: fall back to the vendor / virtual pass card
                requireView().upsellPassLayout.gone()
                requireView().onePassVendorUpsellLayout.visible()
                // If both vendorOnePass and virtualPass are present, virtualPass is assigned last,
                // so its data ends up on the card and both popup types are reported.
                it.vendorOnePass?.let { vendorPass ->
                    requireView().onePassVendorUpsellLayout.addStrokeToParent = true
                    requireView().onePassVendorUpsellLayout.data = vendorPass
                    upsellTypeListener.invoke("upsell_vendor_popup")
                }
                it.virtualPass?.let { virtualPass ->
                    requireView().onePassVendorUpsellLayout.addStrokeToParent = true
                    requireView().onePassVendorUpsellLayout.data = virtualPass
                    isRedPass?.let { red ->
                        if(red){
                            upsellTypeListener.invoke("upsell_red_popup")
                        }else{
                            upsellTypeListener.invoke("upsell_virtual_popup")
                        }
                    }
                }

            }

        }
        // With a null slotItem, string concatenation makes the label end in "null".
        requireView().serviceProceedSessionBook.text = "CONTINUE TO BOOK @ ₹ "+ slotItem?.price
        requireView().serviceProceedSessionBook.setOnClickListener {
            slotItem?.let {model ->
                proceedWithSessionListener.invoke(model, false)
            }
        }

        // A tap does nothing when slotItem is unset.
        requireView().serviceOnePassUpsellBtn.setOnClickListener {
            slotItem?.let{
                proceedWithUpsellListener.invoke(it)
            }
        }

        // In renew mode the single-session option and its "or" separator are hidden, leaving only
        // the upsell.
        if(isRenew){
            requireView().serviceProceedSessionBook.gone()
            requireView().OrTV.gone()

        }else{
            requireView().serviceProceedSessionBook.visible()
            requireView().OrTV.visible()
        }

        // The card calls back through this function reference, and onPurchaseListener ignores the
        // pass and rate card arguments it receives.
        requireView().onePassVendorUpsellLayout.listener = ::onPurchaseListener

    }


    // Chooses the renew callback or the slot upsell callback based on isRenew, then always
    // dismisses the sheet, even when slotItem is null and no callback runs.
    fun onPurchaseListener(passId: Int?, rateCardId: String?, passRatecardData: PassRateCardData?){

        if(isRenew)
            proceedWithRenewUpsellListener.invoke()
        else slotItem?.let{
            proceedWithUpsellListener.invoke(it)
        }
        dismiss()

    }
}
