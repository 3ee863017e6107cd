/*
 * Shows one campaign banner. Assigning `campaigns` loads optional header and arrow images, applies
 * the background and timer text colours, and starts a countdown to the campaign's end time. Only
 * one CountDownTimer is kept, in countDownTimer, and every path that starts one cancels the
 * previous one first. Attaching the view to the window restarts the countdown from the current
 * time, and detaching stops it. A tap on the item passes banner_link to campaignListener and opens
 * CampaignActivity; the close button hides the item and calls hideListener.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VPOfferbenefitsCampaigns
import kotlinx.android.synthetic.main.vp_offer_campaign_layout.view.*

class VPOffersBenefitsCampaignsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    // Called after the close button has already hidden the item layout.
    var hideListener: () -> Unit = {}

    // Gets banner_link just before CampaignActivity starts; it is not called when the link is
    // null.
    var campaignListener: (String) -> Unit = { }

    init {
        // Inflates with this view as parent, so the synthetic view references below resolve
        // against its children.
        inflate(context, R.layout.vp_offer_campaign_layout, this)
    }

    // Assigning null returns early, so the last campaign stays on screen.
    var campaigns : VPOfferbenefitsCampaigns? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            value ?: return
            field = value
            field?.let { campaign ->

                vpOffersBenefitsHeaderIV.gone()
                // The header was hidden first, so a campaign with a null or empty URL never shows
                // the previous campaign's image.
                campaign.image_url?.let {
                    if(it.isNotEmpty()){
                        Glide.with(context).load(it).into(vpOffersBenefitsHeaderIV)
                        vpOffersBenefitsHeaderIV.visible()
                    }
                }

                // The old timer is cleared and its layout hidden so a campaign without a date
                // shows no countdown; setCountDownTimer makes the layout visible again.
                vpOffersBenefitsCampBottomLayout.gone()
                countDownTimer?.cancel()
                countDownTimer = null
                // Date

                campaign.date?.sec?.let {
                    setCountDownTimer(it)
                }


                // arrow
                vpOffersBeneArrowIcon.gone()
                campaign.arrow_icon?.let {
                    if (it.isNotEmpty()){
                        vpOffersBenefitsHeaderIV.setClipToOutline(true)
                        Glide.with(context).load(it).into(vpOffersBeneArrowIcon)
                        vpOffersBeneArrowIcon.visible()
                    }
                }

                //bg_color
                campaign.bg_color?.let {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; it accepts forms such as "#RRGGBB".
                    if (it.isNotEmpty()){
                        vpOffersBenefitsCampBottomLayout.setBackgroundColor(Color.parseColor(it))
                    }
                }

               //timer color
                campaign.timer_text_color?.let {
                    // The same colour goes to the count, label and divider text of every time
                    // unit.
                    if (it.isNotEmpty()){
                        vpCampDayCountTV.setTextColor(Color.parseColor(it))
                        vpCampHoursCountTV.setTextColor(Color.parseColor(it))
                        vpCampMinsCountTV.setTextColor(Color.parseColor(it))
                        vpCampSecsCountTV.setTextColor(Color.parseColor(it))

                        vpCampDayTV.setTextColor(Color.parseColor(it))
                        vpCampHourTV.setTextColor(Color.parseColor(it))
                        vpCampMinsTV.setTextColor(Color.parseColor(it))
                        vpCampSecsTV.setTextColor(Color.parseColor(it))

                        vpCampDaysDivider.setTextColor(Color.parseColor(it))
                        vpCampHourDivider.setTextColor(Color.parseColor(it))
                        vpCampMinsDivider.setTextColor(Color.parseColor(it))

                    }
                }




                // The listener is replaced on each assignment, so a tap always uses the current
                // campaign; a null banner_link makes the tap do nothing.
                vpOffersBenefitsItemLayout.setOnClickListener {
                    campaign.banner_link?.let { it1 -> campaignListener(it1)
                        val intent = Intent(context, CampaignActivity::class.java)
                        intent.putExtra("CAMPAIGN_URL", it1)
                        context.startActivity(intent)
                    }
                }

                // Only the inner item layout is hidden; this view stays attached.
                closeBtn.setOnClickListener {
                    vpOffersBenefitsItemLayout.gone()
                    hideListener()
                }
            }
        }

    // Holds the single running timer, or null when none runs.
    private var countDownTimer: CountDownTimer? = null

    // timeDiff is used as an absolute end time in Unix seconds: it is scaled to milliseconds and
    // compared with System.currentTimeMillis().
    private fun setCountDownTimer(timeDiff: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        vpOffersBenefitsCampBottomLayout.visible()
        val endTimeMilliSecs = timeDiff*1000L

        // An end time already in the past hides the countdown and starts no timer.
        if ((endTimeMilliSecs) < System.currentTimeMillis()){
            vpOffersBenefitsCampBottomLayout.gone()
            return
        }

        // For example, end 1,000,000 s becomes 1,000,000,000 ms; with now at 999,990,000 ms the
        // countdown lasts 10,000 ms.
        val countDownWithTimeMS = (endTimeMilliSecs) - System.currentTimeMillis()

        // Ticks every 1000 ms, and each tick redraws all the fields from millisUntilFinished.
        countDownTimer = object : CountDownTimer(countDownWithTimeMS, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                val secsInMilli: Long = 1000
                val minsInMilli = secsInMilli * 60
                val hoursInMilli = minsInMilli * 60
                val daysInMilli = hoursInMilli * 24

                // Each unit is split off in turn. For 90,061,000 ms: 1 day (86,400,000 ms) leaves
                // 3,661,000 ms, which gives 1 hour; the remaining 61,000 ms gives 1 minute and
                // 1,000 ms gives 1 second.
                val elapsedDays = millisUntilFinished / daysInMilli
                val elapsedDaysRest = millisUntilFinished - elapsedDays * daysInMilli

                val elapsedHours = elapsedDaysRest / hoursInMilli
                val elapsedHoursRest = elapsedDaysRest - (elapsedHours * hoursInMilli)

                val elapsedMinutes = elapsedHoursRest / minsInMilli
                val elapsedMinutesRest = elapsedHoursRest - (elapsedMinutes * minsInMilli)

                val elapsedSeconds = elapsedMinutesRest / secsInMilli

                if (elapsedDays > 0) {
                    String.format("%02dd : ", elapsedDays)
                }
                if (elapsedHours > 0) {
                    String.format("%02dh : ", elapsedHours)
                }
                if (elapsedMinutes > 0) {
                    String.format("%02dm : ", elapsedMinutes)
                }
                if (elapsedSeconds > 0) {
                    String.format("%02ds", elapsedSeconds)
                }

                // The days block shows only when a full day remains; hours, minutes and seconds
                // always show, even as "00".
                vPCampaignDaysLayout.gone()

                if(elapsedDays > 0) {
                    vpCampDayCountTV.text = String.format("%02d", elapsedDays)
                    vPCampaignDaysLayout.visible()
                }

                vpCampHoursCountTV.text = String.format("%02d", elapsedHours)
                vPCampaignHoursLayout.visible()

                vpCampMinsCountTV.text = String.format("%02d", elapsedMinutes)
                vPCampaignMinsLayout.visible()

                vpCampSecsCountTV.text = String.format("%02d", elapsedSeconds)
                vPCampaignSecsLayout.visible()
            }

            // Hides the whole countdown area once time runs out.
            override fun onFinish() {
              vpOffersBenefitsCampBottomLayout.gone()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    private val vpOffersBenbefitsCampaignListAdapter by lazy { VPOffersBenbefitsCampaignListAdapter() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts a fresh timer from the time left now, since detaching cancelled the earlier one.
        campaigns?.date?.sec?.let { setCountDownTimer(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before the super call so no tick updates the views after detach.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

}
