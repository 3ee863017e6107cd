/*
 * A LinearLayout that inflates pass_tab_brands_list_section_layout into itself and adds no further
 * behaviour.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.talrolio.fitternity.R

class PassTabBrandsListSection : LinearLayout {

    /**
     * The Java constructor overloads that layout inflation calls with context and attrs.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.pass_tab_brands_list_section_layout, this)
    }
}
