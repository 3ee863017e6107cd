/*
 * Inflates a benefits card into this layout and fills it from a VPMembershipBenefitsModel whenever
 * data is set. The title, arrow icon and section icon are each hidden first and shown only when
 * their value is non-null. The background colour changes only when bg_color is present. Tapping
 * the card opens CampaignActivity with url passed as "CAMPAIGN_URL".
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoMediumNew
import com.talrolio.fitternity.models.vendor.VPMembershipBenefitsModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class VPBenefitsNeewSection : RelativeLayout {

    var data: VPMembershipBenefitsModel? = null
        set(value) {
            // Assigning null returns before anything is stored, so the previous model and the
            // views stay unchanged.
            field = value ?: return
            value?.apply {
                // Hiding first keeps a title from an earlier model from showing when the new one
                // has none. Colour strings go through Color.parseColor, which accepts values like
                // "#FF0000" and throws IllegalArgumentException on an unparseable string.
                findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).gone()
                title?.let {
                    findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).text = it
                    text_color?.let {
                        findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).setTextColor(Color.parseColor(it))
                    }
                    findViewById<RobotoMediumNew>(R.id.vpMemBenefitsTitleTV).visible()
                }
                findViewById<SimpleDraweeView>(R.id.vpMemBenefitsKnowMoreIV).gone()
                arrow_icon?.let {
                    findViewById<SimpleDraweeView>(R.id.vpMemBenefitsKnowMoreIV).setImageURI(it)
                    findViewById<SimpleDraweeView>(R.id.vpMemBenefitsKnowMoreIV).visible()
                }
                // There is no else branch, so the card keeps its previous background when bg_color
                // is null.
                bg_color?.let {
                    findViewById<MaterialCardView>(R.id.vpMemBenefitsCardCV).setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(it)))
                }

                findViewById<SimpleDraweeView>(R.id.vpBenefitsNewSectionIconIV).gone()
                knowMoreIcon?.let {
                    findViewById<SimpleDraweeView>(R.id.vpBenefitsNewSectionIconIV).setImageURI(it)
                    findViewById<SimpleDraweeView>(R.id.vpBenefitsNewSectionIconIV).visible()
                }


                // Each assignment replaces the listener. A null url makes a tap do nothing.
                findViewById<MaterialCardView>(R.id.vpMemBenefitsCardCV).setOnClickListener {
                    url?.let {
                        val intent = Intent(context, CampaignActivity::class.java)
                        intent.putExtra("CAMPAIGN_URL", it)
                        context.startActivity(intent)
                    }
                }
            }
        }

    /**
     * Both shorter constructors delegate to the three-argument one, so the layout is always
     * inflated.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaching to this lets the findViewById calls in the data setter find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.vp_memberships_benefits_new_section, this)
    }
}
