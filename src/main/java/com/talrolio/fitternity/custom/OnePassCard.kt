/*
 * Fills an inflated card layout from a Pass. The pass setter is the single entry point: it loads
 * three images through Ion, copies three text fields and then shows the card, or hides the card
 * when the pass is null.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.passes.success.Pass
import com.koushikdutta.ion.Ion
import kotlinx.android.synthetic.main.pass_success_card.view.*

class OnePassCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var pass: Pass? = null
        set(value) {
            field = value
            // The null branch only hides the card, so the views keep the images and texts of the
            // last pass until a new one is assigned.
            value?.run {
                Ion.with(passBackground).load(value.image)
                Ion.with(onePassImage).load(value.image1)
                Ion.with(dividerImage).load(value.image2)
                passHeader.text = value.cardHeader
                passSubHeader.text = value.subheader
                validityText.text = value.text
                visible()
            } ?: gone()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.pass_success_card, this)
    }
}
