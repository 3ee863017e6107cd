/*
 * Shows a campaign banner whose background, icon, text, button, timer and info icon are each
 * shown, styled or hidden from one PassTabCampaignSectionData. Button and info clicks are
 * forwarded to listener and knowMoreListener. A parsed end date starts a CountDownTimer that
 * rewrites the timer text every second. endTime keeps that target so the timer, cancelled on
 * detach, can be restarted on reattach. Setting new data cancels any running timer first.
 */
package com.talrolio.fitternity.ui.passes

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.home.onepasspre.PassTabCampaignSectionData
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton

import java.text.ParseException
import java.text.SimpleDateFormat

class PassTabCampaignSection : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context,
            attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.pass_tab_campaign_section_layout, this)
    }

    /**
     * The click handlers read these properties when clicked, so callbacks can be assigned before
     * or after data; by default they do nothing.
     */
    var listener:() -> Unit = {}
    var  knowMoreListener:(String) -> Unit = {}

    private var countDownTimer: CountDownTimer? = null
    /**
     * Campaign end in epoch milliseconds, kept so onAttachedToWindow can restart the countdown.
     */
    private var endTime: Long? = null
    var data: PassTabCampaignSectionData? = null
        set(value) {
            // A null value is ignored and leaves the current banner and timer untouched.
            value ?: return

            field = value
            // Cancelling and clearing here means data without an endDate leaves no timer running
            // and nothing to restart on attach.
            countDownTimer?.cancel()
            endTime = null

            value.bgColor?.let {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // and nothing here catches it.
                findViewById<RelativeLayout>(R.id.paddTabCampaignTopSectionLayout).setBackgroundColor(Color.parseColor(it))
            }

            value.image?.let {
                findViewById<SimpleDraweeView>(R.id.passTabCampaignIcon).setImageURI(it)
                findViewById<SimpleDraweeView>(R.id.passTabCampaignIcon).visible()
            } ?: findViewById<SimpleDraweeView>(R.id.passTabCampaignIcon).gone()

            value.text?.let {
                findViewById<RalewayMediumNew>(R.id.passTabCampaignTextTV).visible()
                findViewById<RalewayMediumNew>(R.id.passTabCampaignTextTV).text = it
                // Without textColor the text falls back to the raisin_black colour resource.
                value.textColor?.let {
                    findViewById<RalewayMediumNew>(R.id.passTabCampaignTextTV).setTextColor(Color.parseColor(it))
                } ?: findViewById<RalewayMediumNew>(R.id.passTabCampaignTextTV)
                        .setTextColor(ContextCompat.getColor(context, R.color.raisin_black))
            }

            value.btnText?.let {
                findViewById<MaterialButton>(R.id.passTabCampaignTViewPlansBtn).visible()
                findViewById<MaterialButton>(R.id.passTabCampaignTViewPlansBtn).text = it
                findViewById<MaterialButton>(R.id.passTabCampaignTViewPlansBtn).setOnClickListener {
                    listener()
                }
            } ?: findViewById<MaterialButton>(R.id.passTabCampaignTViewPlansBtn).gone()

            // The timer text is shown before parsing and hidden again when endDate cannot be
            // parsed. Only ParseException is caught here.
            value.endDate?.let {endDate->
                try {
                    findViewById<RalewayMediumNew>(R.id.passTabCampaignTimerText).visible()
                    // Expects text like year-month-day followed by 24-hour time with seconds, read
                    // in the device's default time zone.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = simpleDateFormat.parse(endDate)
                    setCountDownTimer(date.time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    findViewById<RalewayMediumNew>(R.id.passTabCampaignTimerText).gone()
                }
            } ?: findViewById<RalewayMediumNew>(R.id.passTabCampaignTimerText).gone()

            value.infoUrl?.let { url ->
                findViewById<ImageView>(R.id.passCampaignInfoButton).visible()
                findViewById<ImageView>(R.id.passCampaignInfoButton).setOnClickListener {
                    knowMoreListener(url)
                }
            } ?: findViewById<ImageView>(R.id.passCampaignInfoButton).gone()

        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The duration is recomputed against the current clock, so the countdown stays correct
        // after time spent detached.
        endTime?.let { setCountDownTimer(it) }
    }

    override fun onDetachedFromWindow() {
        // Stops ticks from updating a view that is no longer on screen.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun setCountDownTimer(timeDiff: Long) {
        countDownTimer?.cancel()
        endTime = timeDiff

        // The duration is the end time minus now, ticking once every 1000 ms.
        countDownTimer = object : CountDownTimer((timeDiff) - System.currentTimeMillis(),
                1000) {
            override fun onTick(timeRemaining: Long) {
                // For example, 90,061,000 ms remaining gives 1 day, 1 hour, 1 minute and 1 second,
                // since the hours, minutes and seconds are taken modulo 24, 60 and 60.
                val diffDays = timeRemaining / (24 * 60 * 60 * 1000)
                val diffHours = timeRemaining / (60 * 60 * 1000) % 24
                val diffMinutes = timeRemaining / (60 * 1000) % 60
                val diffSeconds = timeRemaining / 1000 % 60
                if (diffDays > 0) String.format("%02dd : ", diffDays)
                if (diffHours > 0) String.format("%02dh : ", diffHours)
                if (diffMinutes > 0) String.format("%02dm : ", diffMinutes)
                if (diffSeconds > 0) String.format("%02ds", diffSeconds)

                // From one day upward the text shows days, hours and minutes and drops seconds.
                // Below a day it shows hours, minutes and seconds. Numbers are not zero-padded, so
                // the example above reads 1D : 1H : 1M.
                val timerText = if (diffDays > 0) {
                    "$diffDays<font color=#8f8f8f><small>D</small></font> : $diffHours<font color=#8f8f8f><small>H</small></font> : $diffMinutes<font color=#8f8f8f><small>M</small></font>"
                } else {
                    "$diffHours<font color=#8f8f8f><small>H</small></font> : $diffMinutes<font color=#8f8f8f><small>M</small></font> : $diffSeconds<font color=#8f8f8f><small>S</small></font>"
                }
                // The marked-up string goes through toHtml before being set on the timer view.
                findViewById<RalewayMediumNew>(R.id.passTabCampaignTimerText).text = timerText.toHtml()
            }

            override fun onFinish() {

            }
        }.start()
    }

}
