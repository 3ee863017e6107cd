/*
 * Custom LinearLayout that shows a membership upgrade offer from a MembershipProUpgrade. The three
 * constructors all lead to one that inflates the layout. Assigning data binds the images, info
 * link, prices, title and an on/off toggle card. isUpgrade is read only while data is being
 * assigned, so it must be set first to pick the toggle's starting state. toggleListener is looked
 * up on each click and can be set at any time, and the toggle's current state is held only by
 * which of its two buttons is visible.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.MembershipProUpgrade
import kotlinx.android.synthetic.main.membership_pro_section_layout.view.*

class MembershipProSection : LinearLayout {
    // Only this constructor inflates the layout; the other two delegate here, so the views are
    // attached once per instance.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.membership_pro_section_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    var data: MembershipProUpgrade? = null
        set(value) {
            // A null assignment is ignored: the stored value and every view keep what the last
            // non-null value put there.
            value ?: return
            field = value
            value?.apply {
                bgImage?.let {
                    memProBgIV.setImageURI(it)
                }
                image?.let {
                    Glide.with(context).load(it).into(memProIV)
                    memProIV.visible()
                } ?: memProIV.gone()
                memProKnowMoreTV.gone()
                infoText?.let {
                    memProKnowMoreTV.text = it
                    memProKnowMoreTV.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    memProKnowMoreTV.visible()
                }
                infoUrl?.let { url ->
                    memProKnowMoreTV.setOnClickListener {
                        val intent = Intent(context, CampaignActivity::class.java)
                        intent.putExtra("CAMPAIGN_URL", url)
                        context.startActivity(intent)
                    }
                }
                price?.let {
                    memProPriceTV.visible()
                    memProPriceTV.text = it
                } ?: memProPriceTV.gone()
                description?.let { desc ->
                    memProTitleTV.visible()
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so textColor must be a valid color string.
                    textColor?.let { memProTitleTV.setTextColor(Color.parseColor(it)) }
                    memProTitleTV.text = desc
                } ?: memProTitleTV.gone()
                specialPrice?.let {
                    memProSpecialPriceTV.text = it
                    // Strikes through the regular price so the special price reads as the
                    // discount; assigning paintFlags replaces the price view's whole flag set.
                    memProPriceTV.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    memProSpecialPriceTV.visible()
                } ?: memProSpecialPriceTV.gone()

                // Any non-null showToggle, true or false, shows the card below; the starting state
                // is then decided by isUpgrade, which overwrites what this branch sets.
                showToggle?.let {
                    if (it) {
                        memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                        memTogglerOnBtn.gone()
                        memTogglerOffBtn.visible()
                    }
                    // isUpgrade true gives the on state (blue_a1 card, on button); false or null
                    // gives the off state (grey card, off button).
                    this@MembershipProSection.isUpgrade?.let { isUpgrade ->
                        if (isUpgrade) {
                            memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue_a1))
                            memTogglerOffBtn.gone()
                            memTogglerOnBtn.visible()
                        } else {
                            memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                            memTogglerOnBtn.gone()
                            memTogglerOffBtn.visible()

                        }
                    } ?: run {
                        memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                        memTogglerOnBtn.gone()
                        memTogglerOffBtn.visible()
                    }
                    // A click handler is attached only when applied is false or null; with applied
                    // true, this call attaches none.
                    applied?.let {
                        if (!it)
                            memProTogglerCV.setOnClickListener {
                                // Flips state by checking which button is visible: from on, a
                                // click turns the card grey, shows the off button and reports
                                // false; from off, it turns blue_a1, shows the on button and
                                // reports true.
                                if (memTogglerOnBtn.visibility == View.VISIBLE) {
                                    memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                                    memTogglerOnBtn.gone()
                                    memTogglerOffBtn.visible()
                                    toggleListener(false)
                                } else {
                                    memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue_a1))
                                    memTogglerOffBtn.gone()
                                    memTogglerOnBtn.visible()
                                    toggleListener(true)
                                }
                            }
                    } ?: run {
                        memProTogglerCV.setOnClickListener {
                            if (memTogglerOnBtn.visibility == View.VISIBLE) {
                                memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                                memTogglerOnBtn.gone()
                                memTogglerOffBtn.visible()
                                toggleListener(false)
                            } else {
                                memProTogglerCV.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue_a1))
                                memTogglerOffBtn.gone()
                                memTogglerOnBtn.visible()
                                toggleListener(true)
                            }
                        }
                    }
                    memProTogglerCV.visible()
                } ?: memProTogglerCV.gone()
            }
        }

    // Starting toggle state used by the data setter; changing it later does not redraw the view.
    var isUpgrade: Boolean? = null

    // Called with the new state after each user click on the toggle card; the default does
    // nothing.
    var toggleListener: ((isToggled: Boolean) -> Unit) = {}
}
