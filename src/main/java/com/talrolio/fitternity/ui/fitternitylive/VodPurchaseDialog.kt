/*
 * Bottom sheet that shows a popup's header, HTML subheader and ratecards, splitting complimentary
 * ratecards off to a trial button and listing the rest in a RecyclerView. Callers assign
 * fLiveRateCardPopup and buyListener before the view is created, since onViewCreated reads them
 * only then. A list pick goes through onBuyListener, which forwards to buyListener and dismisses
 * the sheet, while a trial-button tap calls buyListener directly without dismissing.
 * showTrialButtonOrText styles the trial button as an orange button or a dashed text box and shows
 * or hides the bottom bar.
 */
package com.talrolio.fitternity.ui.fitternitylive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardData
import com.talrolio.fitternity.models.fitternitylive.FLiveRatecardPopupData
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fittv_subscription_popup_layout.view.*

class VodPurchaseDialog : RoundedBottomSheetDialogFragment() {

    // Built on first access and kept for the fragment's life, so a recreated view reuses the same
    // adapter.
    private val ratecardAdapter by lazy {
        VodRatecardListAdapter()
    }

    // Latched in showTrialButtonOrText: once true, later calls with show false still show the
    // bottom bar.
    private var isShow : Boolean = false

    var fLiveRateCardPopup: FLiveRatecardPopupData? = null

    // Holds the last complimentary ratecard seen in the loop; as a field it survives view
    // recreation and is not cleared when a later list has none.
    private var trialRateCardData : FLiveRatecardData? = null

    // Defaults to a no-op, so taps before assignment do nothing.
    var buyListener: (FLiveRatecardData) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fittv_subscription_popup_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null popup the view keeps the layout's defaults and the trial button gets no
        // click listener.
        fLiveRateCardPopup?.let { popup ->

            popup.header?.let {
                requireView().fitTvDialogHeaderTV.text = it
            }

            popup.subheader?.let {
                requireView().fitTvDialogSubHeaderTV.text = toHtml(it)
            }

            // A null ratecards list skips this block, leaving the list and bottom bar as the
            // layout defines them; an empty list hides both.
            popup.ratecards?.let {
                if (it.isNotEmpty()) {

                    // isTTextShow becomes true only when a complimentary ratecard has flags.trial
                    // true, while isTcomplimentory is set for every complimentary ratecard
                    // whatever its flags.
                    var isTTextShow : Boolean = false
                    var isTcomplimentory : Boolean = false

                    requireView().fLiveRatecardRV.apply {
                        layoutManager = LinearLayoutManager(activity!!)
                        adapter = ratecardAdapter
                    }

                    val filteredList = ArrayList<FLiveRatecardData>()

                    // Complimentary ratecards go to the trial button, the rest to the list
                    for (data in it) {
                        // Comparing to true treats null as not complimentary. Example: cards A
                        // (complimentary, trial true) and B (not) give trialRateCardData = A, the
                        // list [B] and an orange trial button.
                        if (data.isComplimentry == true){
                            trialRateCardData = data
                            if (data.flags == null){
                                isTcomplimentory = true
                            }else{
                                data.flags?.let { flag ->
                                    if (flag.trial == true){
                                        requireView().bottomLinearLayout.visible()
                                        isTTextShow = true
                                        isTcomplimentory = true
                                    }else{
                                        isTcomplimentory = true
                                    }
                                }
                            }
                        }else{
                            filteredList.add(data)
                        }
                    }

                    trialRateCardData?.let {
                        // isTTextShow is passed as isButton, so trial true yields the orange
                        // button and anything else the dashed text style.
                        showTrialButtonOrText(isTcomplimentory,isTTextShow,it.text )
                    }

                    ratecardAdapter.submitList(filteredList)

                    // Bound method reference, so list taps forward the card and then dismiss the
                    // sheet.
                    ratecardAdapter.listener = this::onBuyListener

                    requireView().fLiveRatecardRV.visible()

                } else {
                    requireView().bottomLinearLayout.gone()
                    requireView().fLiveRatecardRV.gone()
                }
            }

            // Sets the text again only when it is non-null, whereas showTrialButtonOrText also
            // assigns null.
            trialRateCardData?.let {
                it.text?.let { text ->
                    requireView().trialBuyButton.text = text
                }
            }

            // Tapping forwards the trial ratecard without dismissing the sheet; nothing happens
            // when no complimentary ratecard was found.
            requireView().trialBuyButton.setOnClickListener {
                trialRateCardData?.let {
                    buyListener(it)
                }
            }
        }
    }

    fun onBuyListener(ratecard: FLiveRatecardData) {
        buyListener(ratecard)
        dismiss()
    }

    fun showTrialButtonOrText(show: Boolean,isButton: Boolean,text: String?) {

        // show can turn isShow on but never off.
        if(!isShow){
            isShow = show
        }

        if(isShow) {

            requireView().trialBuyButton.text = text

            if (isButton) {
                requireView().trialBuyButton.background = ContextCompat.getDrawable(activity!!, R.drawable.button_bg_orange)
                requireView().trialBuyButton.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            } else {
                requireView().trialBuyButton.background = ContextCompat.getDrawable(activity!!, R.drawable.dashed_black_stroke_rectangle_bg)
                requireView().trialBuyButton.setTextColor(ContextCompat.getColor(activity!!, R.color.raisin_black))
                requireView().trialBuyButton.setOnClickListener(null)
            }

            requireView().bottomLinearLayout.visible()

        }else{
            requireView().bottomLinearLayout.gone()
        }
    }

    // Needs the view to exist, since requireView throws otherwise; the width is always
    // MATCH_PARENT and the new params replace the existing ones.
    fun setHeight(height : Int){
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        requireView().vodPurchaseDialogMainLayout.setLayoutParams(params)
    }

}
