/*
 * Inflates the personal-training dashboard card and binds it from the PersonalTraining model
 * assigned to onePassPre. The property setter does all the binding: it hides the three header
 * texts, then shows or hides each remaining view depending on whether its field is null. It also
 * wires taps on the button, image card and campaign strip to forward a link to campaignListener.
 * The button and card also log a click event through the hosting Dashboard first. The init block
 * inflates the children, so it must finish before any setter call can find them by id.
 */
package com.talrolio.fitternity.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.Dashboard
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.PersonalTraining
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.card.MaterialCardView

class DashboardOnlinePTLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var eventSource:String = ""
    var sessionType:String = ""
    /**
     * Assigning null only stores it and leaves the views as the previous bind left them. Each
     * non-null assignment rebinds every view and replaces the click listeners.
     */
    var onePassPre: PersonalTraining? = null
        set(value) {
            field = value
            if (value != null) {
                // These three texts are hidden on every non-null bind, and nothing here shows them
                // again.
                findViewById<RalewayRegularNew>(R.id.onePassPreCardHeaderTV).gone()
                findViewById<RalewayRegularNew>(R.id.onePassPreCardServiceTV).gone()
                findViewById<RalewayRegularNew>(R.id.onePassPreCardAccessTV).gone()
                value.title?.let {
                    findViewById<RalewayMediumNew>(R.id.dashPTTitleTV).text = value.title
                    findViewById<RalewayMediumNew>(R.id.dashPTTitleTV).visible()
                } ?:run {
                    findViewById<RalewayMediumNew>(R.id.dashPTTitleTV).gone()
                }
                value.buttonText?.let {
                    findViewById<RalewayMediumNew>(R.id.onePassPreKnowMoreTV).text = value.buttonText
                    // The listener captures this bind's value, so a tap reports this bind's link.
                    // When link is null, a tap does nothing.
                    findViewById<RalewayMediumNew>(R.id.onePassPreKnowMoreTV).setOnClickListener {
                        value.link?.let {
                            val cleverTap = CleverTapObjectModel.cleverTap()
                            cleverTap.eventType = "Click"
                            cleverTap.eventSource = "HomePage"
                            cleverTap.eventInit = "personaltraining_knowmore"
                            cleverTap.workout_type = "online"
                            (context as Dashboard).pushCleverTap("HomePage", cleverTap)
                            // campaignListener is read at tap time, so a listener assigned after
                            // binding still receives the link.
                            campaignListener(it)
                        }
                    }
                    findViewById<RalewayMediumNew>(R.id.onePassPreKnowMoreTV).visible()
                } ?:run {
                    findViewById<RalewayMediumNew>(R.id.onePassPreKnowMoreTV).gone()
                }
                value.image?.let {
                    findViewById<SimpleDraweeView>(R.id.onePassPreCardIV).setImageURI(value.image)
                    findViewById<SimpleDraweeView>(R.id.onePassPreCardIV).visible()
                    // The whole card is clickable only when an image exists. The else branch
                    // clears the listener so a previous bind's handler does not linger.
                    findViewById<MaterialCardView>(R.id.onePassPreCardCV).setOnClickListener {
                        value.link?.let {
                            val cleverTap = CleverTapObjectModel.cleverTap()
                            cleverTap.eventType = "Click"
                            cleverTap.eventSource = "HomePage"
                            // Differs from the button's event only in eventInit, which separates
                            // card taps from button taps.
                            cleverTap.eventInit = "personaltraining"
                            cleverTap.workout_type = "online"
                            (context as Dashboard).pushCleverTap("HomePage", cleverTap)
                            campaignListener(it)
                        }
                    }
                } ?:run {
                    findViewById<SimpleDraweeView>(R.id.onePassPreCardIV).gone()
                    findViewById<MaterialCardView>(R.id.onePassPreCardCV).setOnClickListener(null)
                }
                value.description?.let {
                    findViewById<RalewayRegularNew>(R.id.onePassPreDescTV).text = value.description
                    findViewById<RalewayRegularNew>(R.id.onePassPreDescTV).visible()
                } ?:run {
                    findViewById<RalewayRegularNew>(R.id.onePassPreDescTV).gone()
                }
                value.subtitle?.let {
                    findViewById<RalewayRegularNew>(R.id.onePassPreFlexiMembershipTV).text = value.subtitle
                    findViewById<RalewayRegularNew>(R.id.onePassPreFlexiMembershipTV).visible()
                }?:run {
                    findViewById<RalewayRegularNew>(R.id.onePassPreFlexiMembershipTV).gone()
                }
                value.campaign?.let { campaign ->
                    findViewById<DashboardCampaignStripSectionLayout>(R.id.campaignStripSection).data = campaign
                    // Unlike the button and card, the strip forwards the campaign's own url and
                    // logs no event.
                    findViewById<DashboardCampaignStripSectionLayout>(R.id.campaignStripSection).setOnClickListener {
                        campaign.url?.let {
                            campaignListener(it)
                        }
                    }
                    findViewById<DashboardCampaignStripSectionLayout>(R.id.campaignStripSection).visible()
                } ?:run {
                    findViewById<DashboardCampaignStripSectionLayout>(R.id.campaignStripSection).gone()
                }
            }

        }

    /**
     * Defaults to a no-op, so taps before a listener is set only log the event.
     */
    var campaignListener: (String) -> Unit = {}

    init {
        // Passing this as root attaches the inflated children to this layout, which lets the
        // setter's findViewById calls resolve.
        LayoutInflater.from(context).inflate(R.layout.dashboard_personal_training_layout, this)
    }

}
