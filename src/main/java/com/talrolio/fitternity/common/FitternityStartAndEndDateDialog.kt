/*
 * A plain Dialog for picking a date range. The two date cards report taps through
 * openCalenderListener, passing true for the start date and false for the end date. The host
 * writes the chosen dates back with setStarEndtDateText and turns on the positive button with
 * enableOkButton. message and btnText must be set before the first show(), because onCreate reads
 * them only once.
 */
package com.talrolio.fitternity.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.talrolio.fitternity.R
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButton
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.google.android.material.card.MaterialCardView

class FitternityStartAndEndDateDialog(context: Context) : Dialog(context) {
    var openCalenderListener: (Boolean) -> Unit = {}
    var okBtnListener: () -> Unit = {}
    var cancelBtnListener: () -> Unit = {}
    var message: String? = null
    var btnText : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fitternity_start_end_date_dialog_layout)

        message?.let {
            findViewById<RalewayRegularNew>(R.id.fitterStartEndDateTitleTV)?.text = it
        }

        btnText?.let {
            findViewById<RalewayMediumButton>(R.id.fitterDatePositiveBtn)?.text = it
        }

        // Unlike the negative button, this one does not dismiss the dialog, so the host decides
        // when it closes.
        findViewById<RalewayMediumButton>(R.id.fitterDatePositiveBtn)?.setOnClickListener {
            okBtnListener()
        }

        findViewById<RalewayMediumButton>(R.id.fitterDateNegativeBtn)?.setOnClickListener {
            cancelBtnListener()
            dismiss()
        }

        findViewById<MaterialCardView>(R.id.fitterStartDateCard)?.setOnClickListener {
            openCalenderListener(true)
        }

        findViewById<MaterialCardView>(R.id.fitterEndDateCard)?.setOnClickListener {
            openCalenderListener(false)
        }
    }

    /**
     * findViewById returns null until onCreate has set the content view, so calling this before
     * the dialog is shown does nothing.
     */
    fun enableOkButton() {
        findViewById<RalewayMediumButton>(R.id.fitterDatePositiveBtn)?.let {
            it.isEnabled = true
            it.alpha = 1f
        }
    }

    /**
     * isStartDate uses the same meaning as the flag given to openCalenderListener, so a callback
     * can pass its flag straight back; true writes fitterStartDateTV and false writes
     * fitterEndDateTV.
     */
    fun setStarEndtDateText(text: String, isStartDate : Boolean) {
        if(isStartDate) {
            findViewById<RalewayRegularNew>(R.id.fitterStartDateTV)?.let {
                it.text = text
                it.visible()
            }
        } else {
            findViewById<RalewayRegularNew>(R.id.fitterEndDateTV)?.let {
                it.text = text
                it.visible()
            }
        }
    }
}
