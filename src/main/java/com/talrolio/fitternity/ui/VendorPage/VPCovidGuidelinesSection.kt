/*
 * Custom RelativeLayout that inflates the COVID guidelines layout into itself and fills an icon, a
 * title and a background colour from a CovidGuidelinesModel whenever data is assigned. Assigning
 * null is ignored, so the last model and its rendering stay in place.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CovidGuidelinesModel
import kotlinx.android.synthetic.main.vp_covid_guidelines_section_layout.view.*

class VPCovidGuidelinesSection : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // where the synthetic view references used in the setter are looked up.
        LayoutInflater.from(context).inflate(R.layout.vp_covid_guidelines_section_layout, this)

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    var data: CovidGuidelinesModel? = null
        set(value) {
            value?.let {
                field = it
                if (field == null) return
                field?.let { model ->
                    model.image?.let {
                        Glide.with(context).load(it).into(vpGuidelineIconIV)
                        vpGuidelineIconIV.visible()
                    } ?: vpGuidelineIconIV.gone()
                    model.title?.let {
                        vpGuidelineTitleTV.text = it
                        // text_color is applied only when a title exists; if it is absent, the
                        // title keeps its previous colour. Color.parseColor throws on a string it
                        // cannot parse.
                        model.text_color?.let {
                            vpGuidelineTitleTV.setTextColor(Color.parseColor(it))
                        }
                        vpGuidelineTitleTV.visible()
                    } ?: vpGuidelineTitleTV.gone()
                    // Without bg_color the layout keeps whatever background it had before.
                    model.bg_color?.let {
                        vpCovidGuidelineLayout.setBackgroundColor(Color.parseColor(it))
                    }
                }
            }
        }
}
