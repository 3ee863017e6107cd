/*
 * Binds a list of campaign banners, each showing an image, an optional arrow icon, a coloured
 * bottom strip and a live countdown to the campaign's end. Each bind cancels the holder's previous
 * timer and may start a new one. Every holder whose timer was started is recorded in timerHolders,
 * so detaching the adapter from its RecyclerView cancels all of them. Taps pass the bound
 * campaign's link to listener.
 */
package com.talrolio.fitternity.adapters.dashboard

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.home.Campaign
import kotlinx.android.synthetic.main.campaign_row_item.view.*

class AutoScrollCampaignAdapter() : RecyclerView.Adapter<AutoScrollCampaignAdapter.VHolder>() {

    // Set from the parent in onCreateViewHolder, which runs before any bind, and used by Glide in
    // onBindViewHolder.
    private lateinit var context: Context
    // Side length in pixels for the square banner image and the width of the bottom strip; when
    // null, the layout's own sizes are kept.
    var width: Int? = null
    var data = ArrayList<Campaign>()
    // Receives the link of a tapped campaign; a campaign without a link produces no call.
    var listener: (link: String) -> Unit = {}
    var startAutoScroll: () -> Unit = {}
    // Holds only the most recently started timer; each row's own timer lives on its VHolder.
    private var countDownTimer: CountDownTimer? = null
    // Holders whose timer was started, so every running timer can be cancelled together; a set
    // stops a reused holder from being listed twice.
    private val timerHolders = HashSet<VHolder>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling here stops ticks from writing into views after the adapter leaves the list.
        timerHolders.forEach { it.timer?.cancel() }
        timerHolders.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHolder {
        context = parent.context
        return VHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.campaign_row_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        data[position]?.let {
            // With width 300, the image becomes 300 by 300 and the strip becomes 300 wide.
            width?.let { width ->
                val size = width
                var layoutParams = holder.itemView.campaignImage.layoutParams
                layoutParams.width = size
                layoutParams.height = size

                holder.itemView.campaignImage.requestLayout()
                layoutParams = holder.itemView.vpOffersBenefitsCampBottomLayout.layoutParams
                layoutParams.width = size
            }

            it.bannerUrl?.let {
                holder.itemView.campaignImage.setImageURI(it)
            }

            // Hidden first because holders are reused: otherwise a row bound earlier with an icon
            // would keep showing it for a campaign that has none.
            holder.itemView.vpOffersBeneArrowIcon.gone()
            it.arrow_icon?.let {
                Glide.with(context)
                    .load(it)
                    .into(holder.itemView.vpOffersBeneArrowIcon)

                holder.itemView.vpOffersBeneArrowIcon.visible()
            }

            // Empty strings are skipped so parseColor only receives a non-empty value; in that
            // case the row keeps whatever background it already had.
            it.bg_color?.let {
                if (it.isNotEmpty()) {
                    holder.itemView.vpOffersBenefitsCampBottomLayout.setBackgroundColor(
                        Color.parseColor(
                            it
                        )
                    )
                }
            }

            it.timer_text_color?.let {
                if (it.isNotEmpty()) {
                    holder.itemView.vpCampDayCountTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampHoursCountTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampMinsCountTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampSecsCountTV.setTextColor(Color.parseColor(it))

                    holder.itemView.vpCampDayTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampHourTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampMinsTV.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampSecsTV.setTextColor(Color.parseColor(it))

                    holder.itemView.vpCampDaysDivider.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampHourDivider.setTextColor(Color.parseColor(it))
                    holder.itemView.vpCampMinsDivider.setTextColor(Color.parseColor(it))
                }


            }

            // Stops the countdown this holder ran for its previous item, then hides the strip. The
            // strip becomes visible again only if setCountDownTimer runs for an end time still in
            // the future.
            holder.timer?.cancel()
            holder.itemView.vpOffersBenefitsCampBottomLayout.gone()
            it.date?.sec?.let { sec ->
                setCountDownTimer(sec, holder)
            }

            // The handler reads data at the position captured during this bind.
            holder.itemView.setOnClickListener {
                data[position].link?.let {
                    listener.invoke(it)
                }
            }
        }
    }


    // timer keeps the countdown bound to this row so that a later rebind can cancel it.
    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timer: CountDownTimer? = null
    }

    // timeDiff is the campaign end time in epoch seconds
    private fun setCountDownTimer(timeDiff: Long, vHolder: VHolder) {
        vHolder.itemView.vpOffersBenefitsCampBottomLayout.visible()
        // Converts the end time to milliseconds; an end that has already passed leaves the strip
        // hidden and starts no timer.
        if (timeDiff * 1000 < System.currentTimeMillis()) {
            vHolder.itemView.vpOffersBenefitsCampBottomLayout.gone()
        } else {
            // Counts down the remaining milliseconds and ticks once a second; an end 90 seconds
            // away gives 90,000 ms to run.
            countDownTimer =
                object : CountDownTimer(timeDiff * 1000 - System.currentTimeMillis(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {


                        // Splits the remainder into units by removing each larger unit first:
                        // 90,061,000 ms gives 1 day, the 3,661,000 left gives 1 hour, then 61,000
                        // gives 1 minute and 1,000 gives 1 second.
                        val days: Long = millisUntilFinished / DateUtils.DAY_IN_MILLIS
                        val hours: Long =
                            (millisUntilFinished - days * DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS
                        val minutes: Long =
                            ((millisUntilFinished - days * DateUtils.DAY_IN_MILLIS) - hours * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS
                        val seconds: Long =
                            (((millisUntilFinished - days * DateUtils.DAY_IN_MILLIS) - hours * DateUtils.HOUR_IN_MILLIS) - minutes * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS


                        if (days > 0) {
                            String.format("%02dd : ", days)
                        }
                        if (hours > 0) {
                            String.format("%02dh : ", hours)
                        }
                        if (minutes > 0) {
                            String.format("%02dm : ", minutes)
                        }
                        if (seconds > 0) {
                            String.format("%02ds", seconds)
                        }


                        // The day block shows only while at least one whole day remains. Hours,
                        // minutes and seconds show on every tick, zero-padded to two digits, so 5
                        // hours reads 05.
                        vHolder.itemView.vPCampaignDaysLayout.gone()

                        if (days > 0) {
                            vHolder.itemView.vpCampDayCountTV.text = "%02d".format(days)
                            vHolder.itemView.vPCampaignDaysLayout.visible()
                        }

                        vHolder.itemView.vpCampHoursCountTV.text = "%02d".format(hours)
                        vHolder.itemView.vPCampaignHoursLayout.visible()
                        vHolder.itemView.vpCampMinsCountTV.text = "%02d".format(minutes)
                        vHolder.itemView.vPCampaignMinsLayout.visible()
                        vHolder.itemView.vpCampSecsCountTV.text = "%02d".format(seconds)
                        vHolder.itemView.vPCampaignSecsLayout.visible()

                    }

                    // When the time runs out, the whole strip is hidden.
                    override fun onFinish() {
                        vHolder.itemView.vpOffersBenefitsCampBottomLayout.gone()
                    }
                }
            // Recorded on the holder and in timerHolders before starting, so both a rebind and a
            // detach can cancel it.
            vHolder.timer = countDownTimer
            timerHolders.add(vHolder)
            countDownTimer?.start()
        }
    }

}
