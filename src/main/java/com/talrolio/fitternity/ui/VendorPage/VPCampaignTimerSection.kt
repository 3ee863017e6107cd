/*
 * A LinearLayout that inflates a campaign banner and fills it from a VendorPageCampaignModel,
 * showing or hiding the description image, the offer text, the title and the countdown blocks
 * according to which fields are present. Assigning campaign drives every view update. The setter
 * reads isFooter once, so isFooter must be set before the model is assigned. Colour strings are
 * trimmed and parsed with Color.parseColor. A single CountDownTimer is kept in countDownTimer: it
 * is replaced on each start, restarted when the view is attached and cancelled when it is
 * detached.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VendorPageCampaignModel
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.vp_campaign_timer_section_layout.view.*

class VPCampaignTimerSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    // Footer mode shows the close button and the drop-down layout. The flag is only read inside
    // the campaign setter.
    var isFooter : Boolean = false
    // The click handler calls this property when the button is clicked, so assigning a new lambda
    // later still takes effect.
    var closeListener : () -> Unit = {}

    var campaign : VendorPageCampaignModel? = null
        set(value) {
            // Assigning null is ignored, so the previous campaign and its views stay as they were.
            if(value == null) return
            field = value
            value?.let {
                it.campaignDesc?.let {

                    // When an image is present, Glide loads it into the description image view.
                    // Otherwise that view is hidden.
                    it.image?.let {
                        Glide.with(context).load(it).into(vPCampaignDescIV)
                        vPCampaignDescIV.visible()
                    } ?: run {
                        vPCampaignDescIV.gone()
                    }

                    // The text is rendered as HTML through toHtml. Its colour is applied only when
                    // text_color is set.
                    it.text?.let { text ->
                        vpCampaignTimerOfferTextTV.text = text.toHtml()
                        it.text_color?.let {
                            vpCampaignTimerOfferTextTV.setTextColor(Color.parseColor(it.trim()))
                        }
                        vpCampaignTimerOfferTextTV.visible()
                    } ?: run {
                        vpCampaignTimerOfferTextTV.gone()
                    }

                    //Bg Color
                    it.bg_color?.let {
                        // The description background colour fills both the card and the drop-down
                        // layout.
                        vpCampaignCarView.setBackgroundColor(Color.parseColor(it.trim()))
                        vpCampaignDropDownLay.setBackgroundColor(Color.parseColor(it.trim()))
                    }
                    // The card is shown whenever campaignDesc exists, even if both its image and
                    // its text are absent.
                    vpCampaignCarView.visible()
                } ?: run { vpCampaignCarView.gone()}

                // A missing campaignTime hides the whole time layout. If campaignTime is present
                // but end_date is missing, the time layout keeps its current visibility.
                it.campaignTime?.let {

                    it.title?.let { title ->
                        vpCampaignTimeTitleTV.text = title

                        //Title Color
                        it.title_color?.let {
                            vpCampaignTimeTitleTV.setTextColor(Color.parseColor(it.trim()))
                        }

                        vpCampaignTimeTitleTV.visible()
                    } ?: run { vpCampaignTimeTitleTV.gone() }

                    // The campaignTime bg_color also colours the time layout further down, so the
                    // title and the timer share one background.
                    it.bg_color?.let {
                        vpCampaignTimeTitleTV.setBackgroundColor(Color.parseColor(it.trim()))
                    }

                    //Timer Section
                    it.end_date?.let { endDate ->

                        //Timer Color
                        it.timer_color?.let {
                            vpCampDayCountTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampHoursCountTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampMinsCountTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampSecsCountTV.setTextColor(Color.parseColor(it.trim()))
                        }

                        it.timer_text_color?.let {
                            vpCampDayTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampHourTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampMinsTV.setTextColor(Color.parseColor(it.trim()))
                            vpCampSecsTV.setTextColor(Color.parseColor(it.trim()))

                            vpCampDaysDivider.setTextColor(Color.parseColor(it.trim()))
                            vpCampHourDivider.setTextColor(Color.parseColor(it.trim()))
                            vpCampMinsDivider.setTextColor(Color.parseColor(it.trim()))
                        }

                        //Bg Color
                        it.bg_color?.let {
                            vPCampaignTimeLayout.setBackgroundColor(Color.parseColor(it.trim()))
                        }
                        vPCampaignTimeLayout.visible()
                        // The end date string is converted to epoch milliseconds, and the
                        // countdown starts from the current time.
                        setCountDownTimer(getTimeInMillis(endDate))
                    }
                } ?: run{vPCampaignTimeLayout.gone()}

                if(isFooter) {
                    vpCampaignCloseBtn.visible()
                    vpCampaignDropDownLay.visible()
                    // Bringing both buttons to the front makes them draw above their siblings in
                    // their parent.
                    vpCampaignCloseBtn.bringToFront()
                    vpCampaignDropDownBtn.bringToFront()
                    vpCampaignCloseBtn.setOnClickListener { closeListener() }
                }else {
                    vpCampaignCloseBtn.gone()
                    vpCampaignDropDownLay.gone()
                }
            }
        }

    init{
        LayoutInflater.from(context).inflate(R.layout.vp_campaign_timer_section_layout, this)
    }

    private var countDownTimer: CountDownTimer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the timer, so reattaching rebuilds it from the stored end date. The
        // remaining time is measured against the current clock.
        campaign?.campaignTime?.end_date?.let { setCountDownTimer(getTimeInMillis(it)) }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here keeps ticks from updating views after the view leaves the window.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    // timeDiff is an absolute end time in epoch milliseconds. Any earlier timer is cancelled
    // first, so calls from the setter and from onAttachedToWindow never leave two timers running.
    // An end time already in the past hides the time layout and no timer is started.
    private fun setCountDownTimer(timeDiff : Long){
        countDownTimer?.cancel()
        if (timeDiff < System.currentTimeMillis()) {
            vPCampaignTimeLayout.gone()
            return
        }

        // The duration is the end time minus now, with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer((timeDiff - System.currentTimeMillis()), 1000) {

            override fun onTick(diff: Long) {

                val ONE_DAY = 1000 * 60 * 60 * 24
                val ONE_HOUR = 1000 * 60 * 60
                val ONE_MINUTE = 1000 * 60
                val ONE_SECOND = 1000

                val uptimemillis = diff

                // The remaining milliseconds are split into days, hours, minutes and seconds. For
                // example, diff 90061000 gives 1 day and leaves 3661000, which gives 1 hour and
                // leaves 61000, which gives 1 minute and leaves 1000, which gives 1 second.
                val numberOfDays = uptimemillis / ONE_DAY
                val differenceDays = uptimemillis - numberOfDays * ONE_DAY

                val numberOfhours = differenceDays / ONE_HOUR
                val differenceHours = differenceDays - numberOfhours * ONE_HOUR

                val numberOfminutes = differenceHours / ONE_MINUTE
                val differenceMinutes = differenceHours - numberOfminutes * ONE_MINUTE

                val numberOfSeconds = differenceMinutes / ONE_SECOND


                if (numberOfDays > 0)
                    """%02dd : """.format(numberOfDays)
                if (numberOfhours > 0)
                    """%02dh : """.format(numberOfhours)
                if (numberOfminutes > 0)
                    """%02dm : """.format(numberOfminutes)
                if (numberOfSeconds > 0)
                    """%02ds""".format(numberOfSeconds)

                // The days block is hidden on every tick and shown again only while at least one
                // full day remains. The hours, minutes and seconds blocks are always shown,
                // zero-padded to two digits, so 5 appears as "05".
                vPCampaignDaysLayout.gone()
                if (numberOfDays > 0) {
                    vpCampDayCountTV.text = "%02d".format(numberOfDays)
                    vPCampaignDaysLayout.visible()
                }
                vpCampHoursCountTV.text = "%02d".format(numberOfhours)
                vPCampaignHoursLayout.visible()
                vpCampMinsCountTV.text = "%02d".format(numberOfminutes)
                vPCampaignMinsLayout.visible()
                vpCampSecsCountTV.text = "%02d".format(numberOfSeconds)
                vPCampaignSecsLayout.visible()
            }
            override fun onFinish() {
                // When the countdown ends, the whole time layout is hidden.
                vPCampaignTimeLayout.gone()
            }
        }
        countDownTimer?.start()
    }

    // The parsing of the date string is left to Utilities.getTimeInMillis.
    private fun getTimeInMillis(date : String) : Long {
        return Utilities.getTimeInMillis(date)
    }
}
