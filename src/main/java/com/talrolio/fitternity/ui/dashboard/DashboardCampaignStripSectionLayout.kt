/*
 * Shows one campaign strip, made of an optional icon, an optional title with its own text color
 * and a card background color, all taken from a CampaignStrip assigned to data. Every constructor
 * ends in the three-argument one, which inflates the layout into this view before any data
 * arrives.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.CampaignStrip
import kotlinx.android.synthetic.main.dashboard_campaign_strip_section_layout.view.*

class DashboardCampaignStripSectionLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs : AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs :AttributeSet?, defStyleAttrs : Int) : super(context, attrs, defStyleAttrs){
        LayoutInflater.from(context).inflate(R.layout.dashboard_campaign_strip_section_layout,this)
    }

    var data : CampaignStrip?  = null
    set(value) {
        // Null is ignored, so the previous field and views stay.
        value?: return
        field = value
        value.image?.let { campStripSectionIcon.setImageURI(it); campStripSectionIcon.visible()} ?: run { campStripSectionIcon.gone() }
        value.image?.let { campStripSectionIcon.setImageURI(it); campStripSectionIcon.visible()} ?: run { campStripSectionIcon.gone() }
        value.title?.let {
            campStripSectionTV.text = it
            // Colors must be strings that Color.parseColor accepts, such as "#RRGGBB"; the text
            // color is applied only when a title exists.
            value.textColor?.let {
                campStripSectionTV.setTextColor(Color.parseColor(it))
            }
            campStripSectionTV.visible()
        } ?: run { campStripSectionTV.gone() }
        // Without bgColor, the card keeps the background it already had.
        value.bgColor?.let {
            campStripSectionCV.setCardBackgroundColor(Color.parseColor(it))
        }

    }
}
