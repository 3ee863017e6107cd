/*
 * A LinearLayout that inflates vp_benefits_section_layout and fills it from a
 * VPMembershipBenefitsModel each time the data property is assigned. The setter shows or hides the
 * title, the underlined know-more link and a horizontal benefits list, depending on which model
 * fields are present. The list is shown through one shared adapter. A click on the know-more link
 * passes the model's url to checkoutBenefitsListener, which the host assigns.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.vendorpage.VPMembershipBenefitsAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.CustomFont.RobotoMediumNew
import com.talrolio.fitternity.models.vendor.VPMembershipBenefitsModel
import com.facebook.drawee.view.SimpleDraweeView

class VendorPageBenefitsSection : LinearLayout {
    /**
     * Created on first use, then kept, so each later model reuses the same adapter and its
     * textColor.
     */
    private val benefitsAdapter by lazy { VPMembershipBenefitsAdapter() }
    /**
     * Defaults to a no-op, so know-more clicks do nothing until the host assigns a handler that
     * receives the url.
     */
    var checkoutBenefitsListener : (String) -> (Unit) =  {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.vp_benefits_section_layout,this)
    }
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context): this(context, null)

    var data: VPMembershipBenefitsModel? = null
        set(value) {
            // A null assignment is ignored, so the field and the views keep the previous model's
            // content.
            if(value == null) return
            field = value
            value?.let {
                value.bg_image?.let { url ->
                    this.findViewById<SimpleDraweeView>(R.id.vpMemBenefitsBgIV).setImageURI(url)
                   Glide.with(context).load(url).into(this.findViewById<SimpleDraweeView>(R.id.vpMemBenefitsBgIV))
                }

                // Hidden first so a model without a title hides any title shown by an earlier
                // assignment.
                this.findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).gone()
                value.title?.let {
                    this.findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).text = it
                    value.text_color?.let {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse, such as a name without a leading hash it does not know.
                        this.findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).setTextColor(Color.parseColor(it))
                    }
                    this.findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).visible()
                }

                value.knowMore?.let {
                    // For example, a knowMore of "Know more" is shown as "Know more >", with the
                    // underline flag set on the next line.
                    this.findViewById<RalewayRegularNew>(R.id.vpMemBenefitsKnowMoreTV).text = "$it >"
                    this.findViewById<RalewayRegularNew>(R.id.vpMemBenefitsKnowMoreTV).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    // The click handler is attached only when a url is present, and it hands that
                    // url to checkoutBenefitsListener.
                    value.url?.let { url ->
                        this.findViewById<RalewayRegularNew>(R.id.vpMemBenefitsKnowMoreTV).setOnClickListener {
                            checkoutBenefitsListener.invoke(url)
                        }
                    }
                    value.know_more_btn_color?.let {
                        this.findViewById<RalewayRegularNew>(R.id.vpMemBenefitsKnowMoreTV).setTextColor(Color.parseColor(it))
                    }
                    this.findViewById<RalewayRegularNew>(R.id.vpMemBenefitsKnowMoreTV).visible()
                }

                this.findViewById<RecyclerView>(R.id.vpMemBenefitsRV).gone()
                value.benefits?.let {
                    // An empty list leaves the RecyclerView in the hidden state set just above.
                    if(it.isEmpty()) return@let
                        this.findViewById<RecyclerView>(R.id.vpMemBenefitsRV).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        this.findViewById<RecyclerView>(R.id.vpMemBenefitsRV).adapter = benefitsAdapter
                    // The same text_color that tints the title is also handed to the adapter for
                    // the benefit items.
                    value.text_color?.let { colorCode ->
                        benefitsAdapter.textColor = colorCode
                    }
                    // The list is handed to the adapter before the RecyclerView is made visible.
                    benefitsAdapter.submitList(it)
                    this.findViewById<RecyclerView>(R.id.vpMemBenefitsRV).visible()
                }
            }
        }
}
