/*
 * Fills a walk-in card from a VPWalkinData model: an optional icon loaded with Glide, optional
 * colored text and an optional card background color.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMedium
import com.talrolio.fitternity.models.vendor.VPWalkinData
import com.google.android.material.card.MaterialCardView

class VPWalkinSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var data: VPWalkinData? = null
    set(value) {
        // Null assignments are ignored. Icon and text are hidden first and shown only when
        // present, so a new model without them clears the old ones. A missing bg_color leaves the
        // card's earlier color in place.
        field = value ?: return
        field?.let { modal ->
            findViewById<ImageView>(R.id.vpWalkinIconIV).gone()
            modal.image?.let {
                Glide.with(context)
                    .load(it)
                    .into(findViewById<ImageView>(R.id.vpWalkinIconIV))
                findViewById<ImageView>(R.id.vpWalkinIconIV).visible()
            }

            findViewById<RobotoMedium>(R.id.vpWalkinTV).gone()
            /*text*/
            modal.text?.let {
                findViewById<RobotoMedium>(R.id.vpWalkinTV).text = it
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // text_color and bg_color must be valid color strings such as #RRGGBB.
                modal.text_color?.let { color ->
                    findViewById<RobotoMedium>(R.id.vpWalkinTV)
                        .setTextColor(Color.parseColor(color))
                }
                findViewById<RobotoMedium>(R.id.vpWalkinTV).visible()
            }

            modal.bg_color?.let {
                findViewById<MaterialCardView>(R.id.vpWalkinIconCV)
                    .setCardBackgroundColor(Color.parseColor(it))
            }
        }
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.vp_walkin_section_layout, this)
    }
}
