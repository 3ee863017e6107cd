/*
 * Shows a titled vertical list of how-it-works steps from a CultVPHowItWorks model. Assigning data
 * hides the title when it is null and hides the list when it has no items. Otherwise it fills a
 * lazily created adapter. The views come from the layout that the constructor inflates.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.CultVpHowItWorksAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPHowItWorks
import kotlinx.android.synthetic.main.cult_vp_how_it_works_section_layout.view.*

class CultVPHowItWorksSection : RelativeLayout {

    var data: CultVPHowItWorks? = null
        set(value) {
            field = value
            // A null model is stored, but the views keep showing whatever the last model set.
            field?.apply {
                if (title == null){
                    cultVpHowItWorksTitle.gone()
                }else{
                    cultVpHowItWorksTitle.visible()
                    cultVpHowItWorksTitle.text = title
                }
                // Inside apply, data names the model's list, because the receiver shadows this
                // view's own data property.
                if (data.isNullOrEmpty()){
                    cultVpHowItWorksRV.gone()
                }else{
                    cultVpHowItWorksRV.layoutManager = LinearLayoutManager(context)
                    cultVpHowItWorksRV.adapter = cultVpHowItWorksAdapter
                    cultVpHowItWorksAdapter.submitList(data)
                    // Made visible again because an earlier empty model may have hidden it.
                    cultVpHowItWorksRV.visible()
                }
            }
        }

    private val cultVpHowItWorksAdapter by lazy{ CultVpHowItWorksAdapter() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        LayoutInflater.from(context)
                .inflate(R.layout.cult_vp_how_it_works_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
}
