/*
 * Custom LinearLayout card that shows one upsell pass. Assigning data fills the image, texts,
 * button colour, notes list and ratecard list, and wires the book button. Set addStrokeToParent
 * and the callbacks before data, because the setter reads them at that moment. Selecting a
 * ratecard in the inner ratecard layout enables the button, stores that card and fires
 * resetOnePassUpsellListener. A later click hands the pass id, id and card to listener, and
 * resetUpsell dims and disables the button again.
 */
package com.talrolio.fitternity.ui.paypersession

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.paypersession.PointToNoteListAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.payPerSession.servicepage.PassRateCardData
import com.talrolio.fitternity.models.payPerSession.servicepage.UpSellPassData
import com.talrolio.fitternity.models.payPerSession.servicepage.UpsellCaptureData
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.one_pass_service_upsell_layout.view.*

class OnePassVendorUpsell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    // Ratecard currently selected in upsellRatecardLayout; it is null until a card is selected and
    // again after it is deselected.
    private var ratecard: PassRateCardData? = null
    // Read only inside the data setter: false shows the ratecard list with a disabled button,
    // while true draws a grey border, hides the list and enables the button at once.
    var addStrokeToParent = false
    var upsellCaptureData: UpsellCaptureData? = null
    var showRatecardList = false
    // Invoked each time a ratecard is selected, never on deselection.
    var resetOnePassUpsellListener: () -> Unit = {}

    init {
        // Inflates into this view itself so the synthetic view references used by the setter and
        // resetUpsell resolve; it runs before data can be assigned.
        LayoutInflater.from(context).inflate(R.layout.one_pass_service_upsell_layout, this)
    }

    private val pointsToNoteAdapter by lazy { PointToNoteListAdapter() }
    // Receives pass id, ratecard id and ratecard on a book click, or three nulls when no complete
    // ratecard is stored.
    var listener: (Int?, String?, PassRateCardData?) -> Unit = { _, _, _ -> }
    var data: UpSellPassData? = null
        set(value) {
            // A null assignment is ignored and keeps the previous value and views.
            value ?: return
            field = value
            if (!addStrokeToParent) {
                findViewById<MaterialCardView>(R.id.opServiceUpsellMainLayout).strokeWidth = 0
                opServiceProceedToBook.alpha = 0.5F
                opServiceProceedToBook.isEnabled = false
                upsellRatecardLayout.visible()
            } else {
                findViewById<MaterialCardView>(R.id.opServiceUpsellMainLayout).strokeWidth = 2
                findViewById<MaterialCardView>(R.id.opServiceUpsellMainLayout).strokeColor = ContextCompat.getColor(context,R.color.border_grey_color)
                opServiceProceedToBook.alpha = 1f
                opServiceProceedToBook.isEnabled = true
                upsellRatecardLayout.gone()
            }
            value.apply {
                opServiceUpsellIV.setImageURI(Uri.parse(image), opServiceUpsellIV.context)
                // Each optional text shows its view when present and hides it when null.
                title?.let { opServiceNameTV.text = it; opServiceNameTV.visible() } ?: opServiceNameTV.gone()
                text?.let {
                    opServiceSessionCountPeriodTV.text = it
                    opServiceSessionCountPeriodTV.visible()
                } ?: opServiceSessionCountPeriodTV.gone()
                subText?.let {
                    opServicePriceTV.text = it
                    opServicePriceTV.visible()
                } ?: opServicePriceTV.gone()
                buttonText?.let { opServiceProceedToBook.text = it; opServiceProceedToBook.visible() }
                    ?: opServiceProceedToBook.gone()
                // A null buttonColor falls back to mat_orange.
                buttonColor?.let {
                    opServiceProceedToBook.setBackgroundColor(Color.parseColor(it))
                } ?: opServiceProceedToBook.setBackgroundColor(ContextCompat.getColor(context, R.color.mat_orange))

                // Null or empty notes hide the list instead of showing an empty one.
                notes?.takeIf { it.isNotEmpty() }?.let {
                    upsellPointstoNoteRV.visible()
                    setUpPointsTpNoteRecyclerView(it)
                } ?: upsellPointstoNoteRV.gone()


                // With null or empty ratecards, the inner layout keeps whatever data and select
                // callback it had before.
                ratecards?.takeIf { it.isNotEmpty() }?.let {
                    upsellRatecardLayout.data = it as ArrayList<PassRateCardData>
                    upsellRatecardLayout.selectButtonListener = { rateCardDate, select ->
                        if (select) {
                            opServiceProceedToBook.isEnabled = true
                            opServiceProceedToBook.alpha = 1.0f
                            ratecard = rateCardDate
                            resetOnePassUpsellListener.invoke()
                        } else {
                            opServiceProceedToBook.isEnabled = false
                            opServiceProceedToBook.alpha = 0.5f
                            ratecard = null
                        }
                    }

                }

                // Only a ratecard with both a pass id and an id is passed on; otherwise all nulls
                opServiceProceedToBook.setOnClickListener {
                    // For example, a stored card whose passId converts to 12 and whose id is
                    // present yields listener(12, id, card); a missing passId or id falls through
                    // to the null call below.
                    ratecard?.let { card ->
                        card.passId?.toInt()?.let { passId ->
                            card.id?.let { id ->
                                listener.invoke(passId, id, card)
                                return@setOnClickListener
                            }
                        }
                    }
                    listener.invoke(null,null,null)
                }
            }
        }

    // Sets a new LinearLayoutManager and reattaches the single lazily created adapter on every
    // call, then submits the notes.
    private fun setUpPointsTpNoteRecyclerView(it: List<String>) {
        pointsToNoteAdapter.pointerColor = R.color.raisin_black
        upsellPointstoNoteRV.layoutManager = LinearLayoutManager(context)
        upsellPointstoNoteRV.adapter = pointsToNoteAdapter
        pointsToNoteAdapter.submitList(it)
    }

    // Deselects the inner ratecards and dims and disables the button; a container can call this on
    // other upsell views from resetOnePassUpsellListener.
    fun resetUpsell() {
        upsellRatecardLayout.resetRatecard()
        opServiceProceedToBook.alpha = 0.5f
        opServiceProceedToBook.isEnabled = false
    }

}
