/*
 * Shows a row with today's opening hours; tapping it opens VendorPageTimingsDialog with more
 * timing detail. Assigning data drives everything: the setter hides the row, fills and shows it
 * only when both of today's hours are present, and wires a click that passes popupData to the
 * dialog in a Bundle. fragmentManager must be set before the row is tapped, because the click
 * handler uses it to show the dialog.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.vendor.VendorPageTimings

class VendorPageTimingSection(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * If this is still unassigned when the row is tapped, the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager


    init {
        LayoutInflater.from(context).inflate(R.layout.vendor_page_timing_section_layout, this, true)
    }

    var data: VendorPageTimings? = null
        set(value) {
            // Assigning null is ignored, so the previous value and the views it bound stay as they
            // were.
            value ?: return
            field = value
            value.let {
                // The row is hidden first, so it stays hidden unless both hours exist. For
                // example, an opening hour of "6:00" with a closing hour of "21:00" shows "Today
                // 6:00 - 21:00", while a null closing hour leaves the row gone.
                findViewById<RelativeLayout>(R.id.vpTimingMainLayout).gone()
                it.todayOpeningHour?.let { openingHour ->
                    it.todayClosingHour?.let { closingHour ->
                        val todayTimingText = "Today $openingHour - $closingHour"
                        findViewById<RobotoRegular>(R.id.vpTimingTextTV).text = todayTimingText
                        findViewById<RelativeLayout>(R.id.vpTimingMainLayout).setOnClickListener {
                            value.popupData?.let { popupData ->
                                popupData.data?.let { dataList ->
                                    if (dataList.isNotEmpty()) {
                                        val dialog = VendorPageTimingsDialog()
                                        val bundle = Bundle()
                                        // The key "popupData" must match the key
                                        // VendorPageTimingsDialog reads in onCreateView.
                                        bundle.putParcelable("popupData", popupData)
                                        dialog.arguments = bundle
                                        dialog.show(fragmentManager, "")
                                    }
                                }
                            }
                        }
                        findViewById<RelativeLayout>(R.id.vpTimingMainLayout).visible()
                    }
                }

            }

        }

}
