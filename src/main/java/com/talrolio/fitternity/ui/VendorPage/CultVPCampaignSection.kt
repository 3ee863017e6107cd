/*
 * A RelativeLayout that inflates the campaign layout and, once given a CultVPCampaign, fills in a
 * header image, a description block and a countdown block. Each block is hidden when its data is
 * missing. The end date string becomes epoch milliseconds, which drive a CountDownTimer that
 * rewrites day, hour, minute and second fields every second. The stored campaign is shared between
 * the setter and onAttachedToWindow, which restarts the timer after the view is reattached, while
 * onDetachedFromWindow stops it.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.CultVPCampaign
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.cult_vp_campaign_section_layout.view.*

class CultVPCampaignSection :RelativeLayout{
    // Setting this binds every view at once, so it must come after the constructor has inflated
    // the layout.
    var campaign : CultVPCampaign?= null
    set(value){
        // A null value returns early, so the previously bound campaign and its views stay as they
        // were.
        if(value ==null)
            return

        field  = value

        value?.let {
            it.campaign_header?.let {

                // When campaign_header is null nothing is loaded or hidden, so the image view
                // keeps whatever it showed before.
                Glide.with(context).load(it).into(cultVPCampaignHeaderIV)

            }

            // The description layout shows whenever campaign_desc exists, even if its image and
            // text are both absent, because each of those toggles only its own view.
            it.campaign_desc?.let {
                it.image?.let {
                    cultVPCampaignDescIV.setImageURI(it)
                    cultVPCampaignDescIV.visible()
                }?:cultVPCampaignDescIV.gone()
                it.text?.let { text ->
                    cultVPCampaignDescTV.text = text.toHtml()
                    it.text_color?.let {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse.
                        cultVPCampaignDescTV.setTextColor(Color.parseColor(it))
                    }
                    cultVPCampaignDescTV.visible()
                }?:cultVPCampaignDescTV.gone()
                it.bg_color?.let {
                    cultVPCampaignDescLayout.setBackgroundColor(Color.parseColor(it))
                }
                cultVPCampaignDescLayout.visible()
            }?:cultVPCampaignDescLayout.gone()

            // Hidden unless both campaign_time and end_date are present; a title alone does not
            // make the block visible.
            it.campaign_time?.let {
                it.title?.let { title ->
                    cultVpCampaignTimeTitleTV.text = title
                    it.title_color?.let {
                        cultVpCampaignTimeTitleTV.setTextColor(Color.parseColor(it))
                    }
                    cultVpCampaignTimeTitleTV.visible()
                }?:cultVpCampaignTimeTitleTV.gone()
                it.bg_color?.let {
                    cultVPCampaignTimeLayout.setBackgroundColor(Color.parseColor(it))
                }
                it.end_date?.let { endDate ->
                    it.timer_color?.let {
                        cultVpCampDayCountTV.setTextColor(Color.parseColor(it))
                        cultVpCampHoursCountTV.setTextColor(Color.parseColor(it))
                        cultVpCampMinsCountTV.setTextColor(Color.parseColor(it))
                        cultVpCampSecsCountTV.setTextColor(Color.parseColor(it))
                    }
                    it.timer_text_color?.let {
                        cultVpCampDayTV.setTextColor(Color.parseColor(it))
                        cultVpCampHourTV.setTextColor(Color.parseColor(it))
                        cultVpCampMinsTV.setTextColor(Color.parseColor(it))
                        cultVpCampSecsTV.setTextColor(Color.parseColor(it))
                    }
                    cultVPCampaignTimeLayout.visible()
                    // If the view is attached later, onAttachedToWindow starts a new timer, and
                    // setCountDownTimer cancels this one first.
                    setCountDownTimer(getTimeInMillis(endDate))
                }?:cultVPCampaignTimeLayout.gone()
            }?:cultVPCampaignTimeLayout.gone()
        }

    }

    constructor(context: Context) :this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // Inflating with this view as the root puts the layout's children directly inside it,
        // which is where the synthetic view references look them up.
        LayoutInflater.from(context).inflate(R.layout.cult_vp_campaign_section_layout,this)
    }

    // At most one timer runs at a time, because every new start cancels the one held here.
    private var countDownTimer: CountDownTimer? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needed because detaching cancelled the timer; the remaining time is recomputed from the
        // end date.
        campaign?.campaign_time?.end_date?.let { setCountDownTimer(getTimeInMillis(it)) }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no further ticks update views that have been detached.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    // The argument is an absolute end time in epoch milliseconds, and the remaining duration is
    // derived from it below.
    private fun setCountDownTimer(timeDiff:Long){
        countDownTimer?.cancel()
        // An end time already in the past hides the countdown block and starts no timer.
        if(timeDiff < System.currentTimeMillis()){
            cultVPCampaignTimeLayout.gone()
            return
        }
        // Runs for the time left until the end, ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(timeDiff - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90,061,000 ms left gives days 1, hours 1, minutes 1 and seconds 1.
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / (1000 * 60) % 60
                val hours = millisUntilFinished / (1000 * 60 * 60) % 24
                val days = millisUntilFinished / (1000 * 60 * 60 * 24)
                var days_str = ""
                var hours_str = ""
                var mins_str = ""
                var secs_str = ""
                if (days > 0) days_str = String.format("%02dd : ", days)
                if (hours > 0) hours_str = String.format("%02dh : ", hours)
                if (minutes > 0) mins_str = String.format("%02dm : ", minutes)
                if (seconds > 0) secs_str = String.format("%02ds", seconds)

                // The days row shows only when at least one day remains; hours, minutes and
                // seconds always show, down to "00".
                cultVPCampaignDaysLayout.gone()
                if (days > 0) {
                    cultVpCampDayCountTV.text = String.format("%02d", days)
                    cultVPCampaignDaysLayout.visible()
                }
                cultVpCampHoursCountTV.text = String.format("%02d", hours)
                cultVPCampaignHoursLayout.visible()
                cultVpCampMinsCountTV.text = String.format("%02d", minutes)
                cultVPCampaignMinsLayout.visible()

                cultVpCampSecsCountTV.text = String.format("%02d", seconds)
                cultVPCampaignSecsLayout.visible()


            }

            // When the countdown reaches zero, the whole time block is hidden.
            override fun onFinish() {
                cultVPCampaignTimeLayout.gone()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }
    private fun getTimeInMillis(date: String): Long {
        return Utilities.getTimeInMillis(date)
    }
}
