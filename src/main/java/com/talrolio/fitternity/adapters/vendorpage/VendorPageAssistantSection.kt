/*
 * Shows a vendor-page assistant block with an icon, title, sub-text and call-to-action button,
 * inflated into this RelativeLayout when it is constructed. Callers assign assistantData to fill
 * the views and set listener to react to button taps. Each view is hidden first and shown again
 * only if its model field is present, so a new model with fewer fields hides the views it leaves
 * out.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.content.Context
import android.content.res.ColorStateList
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
import com.talrolio.fitternity.models.CustomFont.RobotoRegular
import com.talrolio.fitternity.models.vendor.VPAssistantModel
import com.google.android.material.button.MaterialButton

class VendorPageAssistantSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Setting this rebinds every child view from the new model; the views must already be
     * inflated, which init does during construction.
     */
    var assistantData: VPAssistantModel? = null
        set(value) {
            // A null assignment is ignored, so the stored model and the views keep what the last
            // non-null model set.
            if (value == null) return
            field = value
            field?.let {
                // Hiding before the null check means a model without an icon hides any icon an
                // earlier model showed.
                findViewById<ImageView>(R.id.vpAssistantIconIV)?.gone()
                it.icon?.let {
                    Glide.with(context)
                        .load(it)
                        .into(findViewById<ImageView>(R.id.vpAssistantIconIV))
                    // The view is made visible right away, before Glide has finished loading the
                    // image.
                    findViewById<ImageView>(R.id.vpAssistantIconIV)?.visible()
                }

                findViewById<RobotoMedium>(R.id.vpAssistantTitleTV)?.gone()
                it.header?.let {
                    findViewById<RobotoMedium>(R.id.vpAssistantTitleTV)?.text = it
                    // Colour strings go through Color.parseColor, which throws
                    // IllegalArgumentException on text it cannot parse. When headerColor is null,
                    // the title keeps whatever colour it had before.
                    field?.headerColor?.let {
                        findViewById<RobotoMedium>(R.id.vpAssistantTitleTV)?.setTextColor(
                            Color.parseColor(
                                it
                            )
                        )
                    }
                    findViewById<RobotoMedium>(R.id.vpAssistantTitleTV)?.visible()
                }
                findViewById<RobotoRegular>(R.id.vpAssistantSubTextTV)?.gone()
                it.text?.let {
                    findViewById<RobotoRegular>(R.id.vpAssistantSubTextTV)?.text = it
                    findViewById<RobotoRegular>(R.id.vpAssistantSubTextTV)?.visible()
                }
                // The button is shown only when btnText is set; its background, text and border
                // colours are each applied only when given.
                findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.gone()
                it.btnText?.let {
                    findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.text = it
                    field?.btnColor?.let {
                        findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(it))
                    }
                    field?.btnTextColor?.let {
                        findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.setTextColor(
                            Color.parseColor(
                                it
                            )
                        )
                    }
                    field?.btnBorderColor?.let {
                        findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.strokeColor =
                            ColorStateList.valueOf(Color.parseColor(it))
                    }
                    // The lambda reads listener when the button is tapped, so listener may be
                    // assigned before or after assistantData.
                    findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.setOnClickListener {
                        listener.invoke()
                    }
                    findViewById<MaterialButton>(R.id.vpAssistantCtaBtn)?.visible()
                }
            }
        }

    /**
     * The default does nothing, so a tap before a listener is set has no effect.
     */
    var listener: () -> Unit = {}

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.vendor_page_assistant_section_layout, this)
    }

    /**
     * Inflation has to happen here so that the findViewById calls in the assistantData setter can
     * find the child views.
     */
    init {
        initView()
    }
}
