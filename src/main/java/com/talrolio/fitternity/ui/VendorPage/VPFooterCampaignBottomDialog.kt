/*
 * A bottom sheet that shows a vendor page footer campaign, built from a VpFooterCampaignPopup
 * passed under the "popupData" argument. onCreateView reads that argument into data and inflates
 * the layout, then onViewCreated fills in the title, offer text, benefits list and campaign timer
 * section, hiding each part whose source field is null. When the campaign has an end_date,
 * setCountDownTimer runs a one-second CountDownTimer that splits the remaining time into days,
 * hours, minutes and seconds. onPause cancels the timer and onResume builds a new one from the
 * current time.
 */
package com.talrolio.fitternity.ui.VendorPage

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.OrderSummaryBenefitsIncludeAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.vendor.VpFooterCampaignPopup
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.talrolio.fitternity.utils.Utilities
import java.util.concurrent.TimeUnit

class VPFooterCampaignBottomDialog() : RoundedBottomSheetDialogFragment() {

    /**
     * Null until onCreateView reads the argument; every step in onViewCreated reaches it through
     * safe calls, so a missing popup just leaves views hidden.
     */
    private var data:VpFooterCampaignPopup? = null
    /**
     * Kept so onPause can cancel the running timer; onResume restarts only when this is non-null,
     * meaning a timer was created before.
     */
    private var countDownTimer: CountDownTimer? = null
    init {

        // Gives the fragment an empty Bundle at construction, so arguments is non-null even when
        // no popup data is put in it.
        arguments = Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The parcelable is read only when the key holds a value; otherwise data stays null and
        // onViewCreated hides the whole campaign layout.
        if (arguments?.get("popupData") != null) {
            data = requireArguments().getParcelable<VpFooterCampaignPopup>("popupData")

        }
        setExpandedDialog()
        return inflater.inflate(R.layout.vp_footer_campaign_popup_layout, container)

    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeTransparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no else branch, a null title leaves the title view at whatever visibility the
        // layout gives it.
        data?.title?.let {
            requireView().findViewById<RalewayMediumNew>(R.id.vpFooterCampaignTitleTV).text = it
            requireView().findViewById<RalewayMediumNew>(R.id.vpFooterCampaignTitleTV).visible()

        }
        // When text is null the offer text view is hidden.
        data?.text?.let {

            requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignOfferTextTV).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignOfferTextTV).visible()

        }?: requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignOfferTextTV).gone()

        // The list starts hidden and is shown only for a non-empty offer_details, so both null and
        // empty lists leave it gone.
        requireView().findViewById<RecyclerView>(R.id.vpFooterCampaignBenefitsRV).gone()
        data?.offer_details?.let {
            if(it.isNotEmpty()){
                val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.vpFooterCampaignBenefitsRV).layoutManager = layoutManager
                val adapter = OrderSummaryBenefitsIncludeAdapter()
                // The adapter's check icon and grey text colour are set before submitList, so the
                // first bind already uses them.
                adapter.drawable = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_baseline_check_blue_500

                )
                adapter.textColor = "#707070"

                requireView().findViewById<RecyclerView>(R.id.vpFooterCampaignBenefitsRV).adapter = adapter
                adapter.submitList(it)
                requireView().findViewById<RecyclerView>(R.id.vpFooterCampaignBenefitsRV).visible()
            }

        }

        // The whole campaign section hangs on campaign_time; when it is null,
        // vpFooterCampaignLayout is hidden.
        data?.campaign_time?.let {
            data?.icon?.let { iconUrl ->
                Glide.with(requireActivity()).load(iconUrl).into(requireView().findViewById<ImageView>(R.id.vpFooterCampaignTimerIconIV))
                requireView().findViewById<ImageView>(R.id.vpFooterCampaignTimerIconIV).visible()
            }?: requireView().findViewById<ImageView>(R.id.vpFooterCampaignTimerIconIV).gone()
            it.title?.let { title ->
                requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignTimerTextTV).text = title
                // Colour strings are trimmed and passed to Color.parseColor, which throws
                // IllegalArgumentException on a string it cannot parse.
                it.title_color?.let { title_color ->
                    requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignTimerTextTV).setTextColor(Color.parseColor(title_color.trim()))
                }
                requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignTimerTextTV).visible()

            }?: requireView().findViewById<RalewayRegularNew>(R.id.vpFooterCampaignTimerTextTV).gone()
            // The description background is set here even without an end_date; the timer branch
            // below sets it again along with the timer layout.
            it.bg_color?.let { bg_color ->
                requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignTimerDescLay).setBackgroundColor(Color.parseColor(bg_color.trim()))

            }
            // With no end_date the timer layout is hidden, but the campaign layout is still shown
            // further down.
            it.end_date?.let { end_date ->
                it.timer_color?.let { timer_color ->
                    requireView().findViewById<RalewayMediumNew>(R.id.vpCampDayCountTV).setTextColor(Color.parseColor(timer_color.trim()))
                    requireView().findViewById<RalewayMediumNew>(R.id.vpCampHoursCountTV).setTextColor(Color.parseColor(timer_color.trim()))
                    requireView().findViewById<RalewayMediumNew>(R.id.vpCampMinsCountTV).setTextColor(Color.parseColor(timer_color.trim()))
                    requireView().findViewById<RalewayMediumNew>(R.id.vpCampSecsCountTV).setTextColor(Color.parseColor(timer_color.trim()))
                }
                it.timer_text_color?.let { timer_text_color ->
                    requireView().findViewById<RalewayRegularNew>(R.id.vpCampDayTV).setTextColor(Color.parseColor(timer_text_color.trim()))
                    requireView().findViewById<RalewayRegularNew>(R.id.vpCampHourTV).setTextColor(Color.parseColor(timer_text_color.trim()))
                    requireView().findViewById<RalewayRegularNew>(R.id.vpCampMinsTV).setTextColor(Color.parseColor(timer_text_color.trim()))
                    requireView().findViewById<RalewayRegularNew>(R.id.vpCampSecsTV).setTextColor(Color.parseColor(timer_text_color.trim()))
                }
                it.bg_color?.let { bg_color ->
                    requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignTimerDescLay).setBackgroundColor(Color.parseColor(bg_color.trim()))
                    requireView().findViewById<RelativeLayout>(R.id.vpCampaignTimerLayout).setBackgroundColor(Color.parseColor(bg_color.trim()))
                }
              requireView().findViewById<RelativeLayout>(R.id.vpCampaignTimerLayout).visible()
                // The converted end_date is an absolute time in milliseconds, not a duration, even
                // though setCountDownTimer names its parameter timeDiff.
                setCountDownTimer(getTimeInMillis(end_date))
            }?: requireView().findViewById<RelativeLayout>(R.id.vpCampaignTimerLayout).gone()

           requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignLayout).visible()
        }?: requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignLayout).gone()
  }

  private fun setCountDownTimer(timeDiff:Long){
      // timeDiff is the end time, so an end already in the past hides the whole campaign and
      // starts no timer.
      if(timeDiff<System.currentTimeMillis()){
          requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignLayout).gone()
          return
      }

      // The duration is the end time minus now, with a tick every 1000 ms.
      countDownTimer = object : CountDownTimer(timeDiff-System.currentTimeMillis(), 1000) {

              override fun onTick(millisUntilFinished: Long) {

                  // Each unit is peeled off in turn: 90,061,000 ms gives 1 day leaving 3,661,000,
                  // then 1 hour leaving 61,000, then 1 minute leaving 1,000, then 1 second.
                  var millisUntilFinished = millisUntilFinished
                  val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                  millisUntilFinished -= TimeUnit.DAYS.toMillis(days)

                  val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                  millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)

                  val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                  millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)

                  val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

                 val timeString =if(days>0) String.format("%02dd : ", days) else null
                  val timeString2 =if(hours>0) String.format("%02dh : ", hours) else null
                 val timeString3 =if(minutes>0) String.format("%02dm : ", minutes) else null
                 val timeString4 =if(seconds>0) String.format("%02ds", seconds) else null

                  // The days box is hidden on every tick and shown again only while days > 0, so
                  // it drops out once less than a day remains. Hours, minutes and seconds always
                  // show, padded to two digits, including "00".
                  requireView().findViewById<RelativeLayout>(R.id.vPCampaignDaysLayout).gone()
                  if (days > 0) {
                      requireView().findViewById<RalewayMediumNew>(R.id.vpCampDayCountTV).text = String.format("%02d", days)
                      requireView().findViewById<RelativeLayout>(R.id.vPCampaignDaysLayout).visible()
                  }
                  requireView().findViewById<RalewayMediumNew>(R.id.vpCampHoursCountTV).text = String.format("%02d", hours)
                  requireView().findViewById<RelativeLayout>(R.id.vPCampaignHoursLayout).visible()
                  requireView().findViewById<RalewayMediumNew>(R.id.vpCampMinsCountTV).text = String.format("%02d", minutes)
                  requireView().findViewById<RelativeLayout>(R.id.vPCampaignMinsLayout).visible()
                  requireView().findViewById<RalewayMediumNew>(R.id.vpCampSecsCountTV).text = String.format("%02d", seconds)
                  requireView().findViewById<RelativeLayout>(R.id.vPCampaignSecsLayout).visible()
              }

              // When the countdown runs out, the whole campaign section is hidden.
              override fun onFinish() {

                  requireView().findViewById<RelativeLayout>(R.id.vpFooterCampaignLayout).gone()
              }
          }

          countDownTimer?.start()
      }



    private fun getTimeInMillis(date:String):Long{
         return Utilities.getTimeInMillis(date)
    }

override fun onResume() {
    super.onResume()
    // Restarts the countdown from the current time after a pause.
    if (countDownTimer != null) {
        // The restart happens only while the popup still has an end_date. The old timer is
        // cancelled before setCountDownTimer replaces the reference. If the end passed during the
        // pause, that call hides the campaign instead.
        data?.campaign_time?.end_date?.let { end_date ->
            countDownTimer?.cancel()
            setCountDownTimer(getTimeInMillis(end_date))
        }
    }
}

override fun onPause() {
    super.onPause()
    // Ticks stop while the fragment is paused. onResume does not continue this timer; it computes
    // a fresh one from the current time.
    countDownTimer?.cancel()
}
}
