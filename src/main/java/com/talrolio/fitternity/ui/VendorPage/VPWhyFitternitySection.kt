/*
 * A LinearLayout that inflates the why_buy_through_fitter_layout resource into itself when
 * constructed, so it works from XML or code; the shorter constructors pass null attributes and
 * style 0.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R

class VPWhyFitternitySection : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.why_buy_through_fitter_layout,this)
    }
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context): this(context, null)
}
