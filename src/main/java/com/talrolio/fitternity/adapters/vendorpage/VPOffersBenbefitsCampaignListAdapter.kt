/*
 * Shows a list of offer or campaign cards, each with an optional header image, arrow icon,
 * coloured bottom bar and a live countdown to the item's end time. ListAdapter compares old and
 * new lists with MDiffUtils. onCreateViewHolder saves the parent's context, which Glide and the
 * CampaignActivity launch use later. Each VHolder keeps its own CountDownTimer: binding cancels
 * the old one and may start a new one through setCountDownTimer, detaching cancels it, and
 * reattaching restarts it from the item's stored end time. A tap goes to listener when the item
 * has a popup, otherwise to campaignListener and CampaignActivity.
 */
package com.talrolio.fitternity.adapters.vendorpage

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.CampaignActivity
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.vendor.VPOfferbenefitsCampaigns
import com.talrolio.fitternity.models.vendor.VpFooterCampaignPopup
import kotlinx.android.synthetic.main.vp_offer_benefits_item_layout.view.*

class VPOffersBenbefitsCampaignListAdapter :
    ListAdapter<VPOfferbenefitsCampaigns, VPOffersBenbefitsCampaignListAdapter.VHolder>(
        MDiffUtils()
    ) {

    // Holds the timer created last, whichever holder it belongs to; cancelling goes through each
    // holder's own VHolder.timer.
    private var countDownTimer: CountDownTimer? = null
    // When set, every card's root width is forced to this pixel value; when null, the header image
    // is cropped instead.
    var mWidth: Int? = null
    // Receives popup_banner just before CampaignActivity is started for an item that has no popup;
    // does nothing by default.
    var campaignListener: (String) -> Unit = {}
    // Receives the item's popup when a card that has one is tapped; does nothing by default.
    var listener: (VpFooterCampaignPopup) -> Unit = {}
    // Set in onCreateViewHolder, which RecyclerView calls before it binds any holder, so binds and
    // click handlers can rely on it.
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vp_offer_benefits_item_layout, parent, false)
        return VHolder(view)
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        getItem(position)?.let { model ->

            mWidth?.let {
                holder.itemView.vpOffersBenefitsItemLayout.apply {
                    layoutParams.width = it
                    requestLayout()
                }
            } ?: kotlin.run {
                // Reached only when mWidth is null.
                holder.itemView.vpOffersBenefitsHeaderIV.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }

            // Holders are reused, so optional views are hidden first and shown again only if the
            // current item has data; otherwise a reused card would keep the previous item's image.
            holder.itemView.vpOffersBenefitsHeaderIV.gone()
            if (!model.image.isNullOrEmpty()) {
                Glide.with(context)
                    .load(model.image).into(holder.itemView.vpOffersBenefitsHeaderIV)
                holder.itemView.vpOffersBenefitsHeaderIV.setImageURI(model.image)
                holder.itemView.vpOffersBenefitsHeaderIV.visible()
            }

            // Hiding the bar and cancelling the holder's old timer before a new one may start
            // keeps a reused holder from having two timers writing to it. Items with no date show
            // no countdown.
            holder.itemView.vpOffersBenefitsCampBottomLayout.gone()
            holder.timer?.cancel()
            holder.timer = null
            // date.sec is treated as an absolute time in epoch seconds: setCountDownTimer
            // multiplies it by 1000 and compares it with currentTimeMillis.
            model.date?.sec?.let {
                setCountDownTimer(it, holder)
            }

            holder.itemView.vpOffersBeneArrowIcon.gone()
            if (!model.arrow_icon.isNullOrEmpty()) {
                Glide.with(context)
                    .load(model.arrow_icon).into(holder.itemView.vpOffersBeneArrowIcon)
                holder.itemView.vpOffersBeneArrowIcon.visible()
            }

            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a
            // malformed colour fails the bind.
            if (!model.bg_color.isNullOrEmpty()) {
                holder.itemView.vpOffersBenefitsCampBottomLayout.setBackgroundColor(
                    Color.parseColor(model.bg_color)
                )
            }

            // The same colour is applied to the counts, their unit labels and the dividers.
            if (!model.timer_text_color.isNullOrEmpty()) {
                holder.itemView.vpCampDayCountTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampHoursCountTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampMinsCountTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampSecsCountTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )

                holder.itemView.vpCampDayTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampHourTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampMinsTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampSecsTV.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampDaysDivider.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampHourDivider.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
                holder.itemView.vpCampMinsDivider.setTextColor(
                    Color.parseColor(model.timer_text_color)
                )
            }

            // popup takes priority; popup_banner is used only when popup is null, and a card with
            // neither does nothing when tapped.
            holder.itemView.vpOffersBenefitsItemLayout.setOnClickListener {
                model.popup?.let {
                    listener.invoke(model.popup!!)
                }?:kotlin.run {
                    model.popup_banner?.let {
                        campaignListener.invoke(model.popup_banner!!)
                        val intent = Intent(context, CampaignActivity::class.java)
                        // The banner URL is passed to CampaignActivity under the extra key
                        // "CAMPAIGN_URL".
                        intent.putExtra("CAMPAIGN_URL", model.popup_banner!!)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    // Turns an end time in epoch seconds into a countdown that ticks once a second. The remaining
    // time always comes from the current clock, so calling this again later resumes with the
    // correct time left.
    private fun setCountDownTimer(timeDiff: Long, holder: VHolder) {
        holder.itemView.vpOffersBenefitsCampBottomLayout.visible()
        val leftTimeInMilliSeconds: Long = timeDiff * 1000

        // The end time has already passed, so the bar stays hidden and no timer starts.
        if (leftTimeInMilliSeconds < System.currentTimeMillis()) {
            holder.itemView.vpOffersBenefitsCampBottomLayout.gone()
            return
        }

        (leftTimeInMilliSeconds - System.currentTimeMillis()).apply {
            // Runs for the remaining milliseconds and ticks every 1000 ms; onTick first runs right
            // after start().
            countDownTimer = object : CountDownTimer(this, 1000) {
                override fun onFinish() {
                    holder.itemView.vpOffersBenefitsCampBottomLayout.gone()
                }

                override fun onTick(millisUntilFinished: Long) {
                    val millisUntilFinishedLocal = millisUntilFinished

                    // Worked example: 90,061,000 ms gives day 1 (INTERVAL_DAY is 86,400,000),
                    // which leaves 3,661,000. That gives hour 1 (INTERVAL_HOUR is 3,600,000),
                    // leaving 61,000, so min 1 and sec 1.
                    val day: Long =
                        millisUntilFinishedLocal / AlarmManager.INTERVAL_DAY
                    var remainder: Long = millisUntilFinishedLocal - day * AlarmManager.INTERVAL_DAY
                    val hour: Long =
                        remainder / AlarmManager.INTERVAL_HOUR
                    remainder -= hour * AlarmManager.INTERVAL_HOUR
                    val min: Long = remainder / (60 * 1000)
                    val secInMilli: Long = remainder - min * 60 * 1000
                    // Integer division drops partial seconds, so 1,999 ms shows as 1.
                    val sec: Long = secInMilli / 1000
                    var leftTimeText = ""

                    if (day > 0) {
                        leftTimeText = String.format(
                            "%02dd : ", day
                        )
                    }

                    if (hour > 0) {
                        leftTimeText = String.format(
                            "%02dh : ", hour
                        )
                    }

                    if (min > 0) {
                        leftTimeText = String.format(
                            "%02dm : ", min
                        )
                    }

                    if (sec > 0) {
                        leftTimeText = String.format(
                            "%02ds", sec
                        )
                    }
                    // The day group is shown only while at least one full day remains. Hours,
                    // minutes and seconds always show, zero-padded to two digits, for example 5
                    // becomes "05".
                    holder.itemView.vPCampaignDaysLayout.gone()
                    if (day > 0) {
                        holder.itemView.vpCampDayCountTV.text = String.format("%02d", day)
                        holder.itemView.vPCampaignDaysLayout.visible()

                    }
                    holder.itemView.vpCampHoursCountTV.text = String.format("%02d", hour)
                    holder.itemView.vPCampaignHoursLayout.visible()
                    holder.itemView.vpCampMinsCountTV.text = String.format("%02d", min)
                    holder.itemView.vPCampaignMinsLayout.visible()
                    holder.itemView.vpCampSecsCountTV.text = String.format("%02d", sec)
                    holder.itemView.vPCampaignSecsLayout.visible()
                }
            }.start()
            // Keeping the timer on the holder lets rebinding and detaching cancel exactly this
            // holder's timer.
            holder.timer = countDownTimer
        }
    }

    // Stops ticking while the card is off screen, so no timer keeps updating a detached view.
    override fun onViewDetachedFromWindow(holder: VHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.timer?.cancel()
        holder.timer = null
    }

    // Restarts the countdown when the card comes back into view. The null check avoids a second
    // timer if binding already started one, and NO_POSITION guards holders that are being removed.
    override fun onViewAttachedToWindow(holder: VHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (holder.timer == null && position != RecyclerView.NO_POSITION) {
            getItem(position)?.date?.sec?.let {
                setCountDownTimer(it, holder)
            }
        }
    }

    // timer is null whenever no countdown is running for this holder.
    class VHolder(view: View) : RecyclerView.ViewHolder(view) {
        var timer: CountDownTimer? = null
    }

    // Two items count as the same card when their image URLs match, including when both are null.
    // Their contents count as unchanged when equals on VPOfferbenefitsCampaigns returns true.
    class MDiffUtils : DiffUtil.ItemCallback<VPOfferbenefitsCampaigns>() {
        override fun areItemsTheSame(
            oldItem: VPOfferbenefitsCampaigns,
            newItem: VPOfferbenefitsCampaigns
        ): Boolean {
            return newItem.image == oldItem.image
        }

        override fun areContentsTheSame(
            oldItem: VPOfferbenefitsCampaigns,
            newItem: VPOfferbenefitsCampaigns
        ): Boolean {
            return newItem == oldItem
        }
    }
}
