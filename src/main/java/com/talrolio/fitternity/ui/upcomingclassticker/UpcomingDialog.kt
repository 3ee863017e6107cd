/*
 * Shows a bottom sheet for one upcoming session, read lazily from the "UPCOMING" argument.
 * onCreateView picks one of two layouts from paymentDone and expands the sheet when it shows, then
 * onViewCreated fills whichever layout was picked. The paid layout passes the listener fields and
 * eventSource to an UpcomingSessionWidget and may start a countdown held in countDownTimer, which
 * onDismiss and onDestroy cancel. Callers must set the argument, listeners and eventSource before
 * the view is created, because setup reads them only once.
 */
package com.talrolio.fitternity.ui.upcomingclassticker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.SingleTrialActivity1
import com.talrolio.fitternity.adapters.upcomingticker.StreakAdapter
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.custom.UpcomingSessionWidget
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.DataItem
import com.talrolio.fitternity.models.home.Upcoming
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialogFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UpcomingDialog : RoundedBottomSheetDialogFragment() {

    init {
        // Gives every instance a non-null empty bundle, so a caller can put an Upcoming under
        // "UPCOMING" right after construction and the arguments!! below does not fail on a missing
        // bundle.
        arguments = Bundle()
    }

    /**
     * First read in onCreateView; if the key is absent, casting null to the non-null Upcoming
     * throws.
     */
    val upcoming: Upcoming by lazy { arguments!!.get("UPCOMING") as Upcoming }
    /**
     * Holds only the timer started by setCountDownTimer; it is cancelled and cleared on both
     * dismiss and destroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read once during paid setup; when null, the widget keeps its own eventSource.
     */
    var eventSource: String? = null

    /**
     * Filled from the host activity's display during paid setup and handed to the streak adapter.
     */
    val displayMetrics = DisplayMetrics()

    val adapter = StreakAdapter()
    /**
     * Invoked with the trialId when the pending-payment layout's pay button is tapped.
     */
    var listener: (String) -> Unit = {}
    /**
     * Copied into the widget during setup, so assigning it after the view exists has no effect on
     * the widget.
     */
    var unlockListener: ((String) -> Unit)? = null
    var cancelListener: ((String) -> Unit)? = null
    /**
     * Receives the scheduled end time and the footer's zoomLink through joinSession.
     */
    var joinSessionListener: (String?, String) -> Unit = { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before the dialog shows, so the sheet opens fully expanded rather than at its
        // peek height; if the sheet container is not found, nothing changes.
        dialog?.setOnShowListener {
            val dialog = dialog
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        // onViewCreated branches on the same flag, so each setup method only looks up ids from the
        // layout inflated here.
        return if (upcoming.paymentDone)
            inflater.inflate(R.layout.upcoming_dialog, container, false)
        else
            inflater.inflate(R.layout.upcoming_dialog_pending_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!upcoming.paymentDone) {
            setupWhenPaymentNotDone()
        } else setupDialogWhenPaymentIsDone()
    }

    private fun setupWhenPaymentNotDone() {
        requireView().findViewById<AppCompatTextView>(R.id.details).text = upcoming.title
        requireView().findViewById<AppCompatTextView>(R.id.amount).text = upcoming.amount
        requireView().findViewById<AppCompatTextView>(R.id.payNow).setOnClickListener {
            // trialId!! is evaluated at tap time and throws if the trialId is null then.
            listener(upcoming.trialId!!)
        }
    }

    private fun setupDialogWhenPaymentIsDone() {
        requireView().findViewById<RalewayRegularNew>(R.id.timer).text = upcoming.passedSessionMessage
        requireView().findViewById<RalewayRegularNew>(R.id.service_name).text = upcoming.title
        // The action view is hidden in every paid case.
        requireView().findViewById<RalewayRegularNew>(R.id.action).visibility = View.GONE

        // Remarks are shown only when non-null; otherwise the view is removed from layout.
        upcoming.remarks?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.remarks).text = it
            requireView().findViewById<RalewayRegularNew>(R.id.remarks).visible()
        } ?: requireView().findViewById<RalewayRegularNew>(R.id.remarks).gone()

        eventSource?.let {
            requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget).eventSource = it
        }
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget)
            .sessionType = upcoming.sessionType
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget)
            .upcomingSession = upcoming.toUpcomingSession()
        // Setting bookNow to null leaves the widget with no book action in this dialog.
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget).bookNow = null
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget).unlockSessionListener = unlockListener
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget).cancelSessionListener = cancelListener
        // The method reference routes the widget's join call through joinSession, which
        // substitutes this session's own values.
        requireView().findViewById<UpcomingSessionWidget>(R.id.upComingSessionWidget).joinSessionListener = ::joinSession

        // The user block appears only when a photo exists; the name comes from shared preferences,
        // not from the session.
        upcoming.userPhoto?.let {
            requireView().findViewById<SimpleDraweeView>(R.id.userImage).setImageURI(it)
            requireView().findViewById<RalewayRegularNew>(R.id.userName).text = SharedPreferenceUtils.getInstance(context).userName
            requireView().findViewById<LinearLayout>(R.id.userDetailLayout).visible()
        } ?: requireView().findViewById<LinearLayout>(R.id.userDetailLayout).gone()

        // Picks the header. A subscription description means activated with no timer; otherwise a
        // positive endTime starts the countdown, and zero or less means already started. A
        // non-null headerText below overrides all three.
        if (upcoming.footer?.subscriptionDescription != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.header).text = "Session Activited"
            requireView().findViewById<RalewayRegularNew>(R.id.timerTitle).gone()
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.header).text = "Session Starts In"
            if (upcoming.endTime > 0) {
                // If endTime is already in the past, the timer's duration is negative, so
                // CountDownTimer calls onFinish at once and shows "Just Started".
                setCountDownTimer(upcoming.endTime)
                requireView().findViewById<RalewayRegularNew>(R.id.timerTitle).visible()
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.header).text = "Session Started"
                requireView().findViewById<RalewayRegularNew>(R.id.timerTitle).gone()
            }
        }
        upcoming.headerText?.let { requireView().findViewById<RalewayRegularNew>(R.id.header).text = it }
        upcoming.contactUs?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.passHelp).text = it.contactText
            // ACTION_DIAL only opens the dialer with the number filled in; taps do nothing when
            // contactNumber is null.
            requireView().findViewById<RalewayRegularNew>(R.id.passHelp).setOnClickListener { v ->
                it.contactNumber?.let { number ->
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                    context?.startActivity(intent)
                }
            }
            requireView().findViewById<RalewayRegularNew>(R.id.passHelp).visible()
        } ?: requireView().findViewById<RalewayRegularNew>(R.id.passHelp).gone()

        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        if (upcoming.subscriptionCode != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.subscriptionCode).text = upcoming.subscriptionCode
            requireView().findViewById<SimpleDraweeView>(R.id.subscriptionImage).setImageURI(upcoming.image)
            // Newlines become <br/> because HTML rendering ignores raw newlines. The number is
            // appended in orange, and a null text or number becomes an empty string.
            requireView().findViewById<RalewayRegularNew>(R.id.subscriptionMessage).text =
                (
                    ((upcoming.subscriptionText?.replace(
                        "\n",
                        "<br/>"
                    ) ?: "") + "<font color='#f7a81e'> " + (upcoming.subscriptionTextNumber ?: "") + "</font>")
                ).toHtml()
            requireView().findViewById<LinearLayout>(R.id.subscriptionLayout).visible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.subscriptionLayout).gone()
        }

        if (upcoming.unlock != null) {
            // The click-through to SingleTrialActivity1 is wired only for checklist sessions; the
            // unlock layout stays visible without it.
            if (upcoming.checklist) {
                requireView().findViewById<RelativeLayout>(R.id.levelUnlockLayout).setOnClickListener {
                    val intent = Intent(context, SingleTrialActivity1::class.java)
                    intent.putExtra("my_trials_id", upcoming.trialId?.toInt())
                    intent.putExtra("trial_type", "myTrials")
                    intent.putExtra("trialtype", "myTrials")
                    startActivity(intent)
                }
            }
            requireView().findViewById<RalewayRegularNew>(R.id.levelTitle).text = upcoming.unlock?.header
            requireView().findViewById<RalewayRegularNew>(R.id.levelMessage).text = upcoming.unlock?.subHeader2
            // A null unlock image is parsed as an empty URI.
            requireView().findViewById<SimpleDraweeView>(R.id.levelUnlockImage)
                .setImageURI(Uri.parse(upcoming.unlock?.image ?: ""), context)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.levelUnlockLayout).visibility = View.GONE
        }

        if (upcoming.streak != null) {
            requireView().findViewById<RalewayRegularNew>(R.id.attendMoreTitle).text =
                upcoming.streak?.header ?: "Attend more & unlock".toUpperCase()
            // The adapter needs the display metrics as well as the data before it is attached
            // below.
            adapter.data = upcoming.streak?.data as ArrayList<DataItem>
            adapter.displayMetrics = displayMetrics
            // Horizontal, non-reversed list of streak rewards.
            requireView().findViewById<RecyclerView>(R.id.rewardRecycler).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rewardRecycler).adapter = adapter
        } else {
            requireView().findViewById<LinearLayout>(R.id.streakLayout).visibility = View.GONE
        }

        upcoming.sessionType?.equals("online", true)
    }

    // endTime is in seconds; counts down to it in one-second steps
    private fun setCountDownTimer(timeDiff: Long) {
        // Duration is endTime converted to milliseconds minus now. For example, endTime 1,000,100
        // s with now at 1,000,000,000 ms gives 100,000 ms, ticking each second for 100 seconds.
        countDownTimer = object : CountDownTimer(timeDiff * 1000 - System.currentTimeMillis(), 1000) {
            override fun onFinish() {
                // requireView throws if the view is gone, which is why the timer is cancelled on
                // dismiss and destroy.
                requireView().findViewById<RalewayRegularNew>(R.id.timerTitle).text = "Just Started"
            }

            override fun onTick(millisUntilFinished: Long) {
                // Peels off whole units from largest to smallest. For example, 90,061,000 ms gives
                // 1 day (86,400,000), leaving 3,661,000, which gives 1 hour, leaving 61,000, which
                // gives 1 minute and 1 second.
                val day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(day))
                val minute = TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(day)
                            - TimeUnit.HOURS.toMillis(hour)
                )
                val second = TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(day)
                            - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(minute)
                )
                val text = StringBuilder()
                // Days appear only when positive, while hours, minutes and seconds are always
                // shown zero-padded, so that example reads "01d : 01h : 01m : 01s".
                text.append(if (day > 0) String.format("%02dd : ", day) else "")
                text.append(if (hour > 0) String.format("%02dh : ", hour) else "00h : ")
                text.append(if (minute > 0) String.format("%02dm : ", minute) else "00m : ")
                text.append(if (second > 0) String.format("%02ds", second) else "00s")

                requireView().findViewById<RalewayRegularNew>(R.id.timerTitle).text = text.toString()
            }
        }
        // Starting immediately means the first onTick fires right away rather than after one
        // second.
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Cancelled here too, in case the fragment is destroyed without onDismiss running first.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops further ticks from touching the view after the sheet is dismissed; clearing the
        // field lets a later setup start a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss(dialog)
    }


    /**
     * Matches the widget's (String?, String) listener shape, but ignores both arguments. It
     * forwards scheduledEndDateTime and the footer's zoomLink instead, and does nothing when there
     * is no zoomLink.
     */
    fun joinSession(sessionEndTime: String?, redirectUrl: String) {
        upcoming.footer?.zoomLink?.let {
            joinSessionListener(upcoming.scheduledEndDateTime, it)
        }
    }
}
