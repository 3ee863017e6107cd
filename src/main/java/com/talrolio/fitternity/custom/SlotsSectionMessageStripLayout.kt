/*
 * Displays a single message string as formatted text in an inflated strip layout, converting it
 * through toHtml each time slotSectionMessageStripData is assigned.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.toHtml
import kotlinx.android.synthetic.main.slot_section_message_strip_layout.view.*

class SlotsSectionMessageStripLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var slotSectionMessageStripData: String? = null
        set(value) {
            field = value
            // A null value leaves the text already shown in place and does not hide the strip.
            value?.run {
                textTV.text = value.toHtml()
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.slot_section_message_strip_layout, this)
    }
}
