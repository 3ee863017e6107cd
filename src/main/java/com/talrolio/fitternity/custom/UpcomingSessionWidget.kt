/*
 * Renders a home-screen session card in one of three states: an activated-session card, a detailed
 * next-session block, or a "book now" prompt. Assigning upcomingSession or bookNow switches view
 * visibility, fills text and images, and attaches click handlers. Those handlers pass actions out
 * through the function-typed properties (unlock, cancel, join, dialog, listener) and log click
 * events with Utils.pushCleverTap. For online sessions, setUpFooterData sets up the join button
 * and may start a CountDownTimer that enables it shortly before the scheduled start. sessionType,
 * showUnlockedDialog and showUpcomingDialog must be set before upcomingSession is assigned,
 * because the setter reads them at that moment; onDetachedFromWindow stops the timer.
 */
package com.talrolio.fitternity.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayLightNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayMediumNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.passes.hometab.onepasspost.BookNow
import com.talrolio.fitternity.models.passes.hometab.onepasspost.UpcomingSession
import com.talrolio.fitternity.ui.upcomingclassticker.UpcomingDialog
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.Utils
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.upcoming_session_widget_layout.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class UpcomingSessionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs,defStyleAttr) {

    /**
     * Holds the current timer so that a new schedule, or detaching the view, can cancel it; at
     * most one timer is kept here at a time.
     */
    private var countDownTimer: CountDownTimer?=null
    var isRequestingLocation : Boolean = false
    /**
     * Assigning null hides the session views but keeps the previous value in the backing field, so
     * upcomingSession still returns the old session afterwards.
     */
    var upcomingSession: UpcomingSession? = null
        set(value) {
            if(value == null){
                nextSessionGroup.gone()
                findViewById<CardView>(R.id.activatedSessionCard).gone()
            } else {
                // The field is stored before any view work, so the countdown timer's onTick reads
                // this new session rather than an older one.
                field = value
                upcomingSessionGroup.visible()
                // A non-null upcoming selects the compact activated-session card; otherwise the
                // full next-session details are shown.
                if(value.upcoming != null){

                    nextSessionGroup.resetGroup()
                    upcomingSessionGroup.setVisibility(sessionLayout, View.GONE)
                    sessionLayout.gone()
                    if(value.header != null){
                        upcomingSessionHeader.setText(value.header)
                    } else {
                        upcomingSessionGroup.setVisibility(upcomingSessionHeader, View.GONE)
                    }
                    if(value.activatedIcon != null){
                        findViewById<SimpleDraweeView>(R.id.activatedIcon).setImageURI(value.activatedIcon)
                        findViewById<SimpleDraweeView>(R.id.activatedIcon).visible()
                    } else {
                        findViewById<SimpleDraweeView>(R.id.activatedIcon).gone()
                    }
                    findViewById<RalewayRegularNew>(R.id.activatedMessage).setText(value.activatedMessage)
                    findViewById<RalewayRegularNew>(R.id.activatedTitle).setText(value.activatedTitle)
                    // The tap builds an UpcomingDialog with value.upcoming under the "UPCOMING"
                    // key and hands it to showUpcomingDialog, so the host decides how and where it
                    // is shown.
                    findViewById<CardView>(R.id.activatedSessionCard).setOnClickListener {
                        val upcomingDialog =
                            UpcomingDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("UPCOMING", value.upcoming)
                        upcomingDialog.arguments = bundle
                        showUpcomingDialog(upcomingDialog)
                    }
                    // A one-shot flag: it is cleared first, and then the programmatic click opens
                    // the dialog during this assignment. showUpcomingDialog must therefore already
                    // be set.
                    if (showUnlockedDialog) {
                        showUnlockedDialog = false
                        findViewById<CardView>(R.id.activatedSessionCard).performClick()
                    }
                    findViewById<CardView>(R.id.activatedSessionCard).visible()
                }else{
                    // Detailed layout: the activated card and the join button are hidden first,
                    // and the optional rows below are then individually shown or hidden by what
                    // the session provides.
                    findViewById<CardView>(R.id.activatedSessionCard).gone()
                    nextSessionGroup.resetGroup()
                    joinLiveSession.gone()
                    nextSessionGroup.visible()
                    if(value.header != null){
                        upcomingSessionHeader.setText(value.header)
                    } else {
                        upcomingSessionGroup.setVisibility(upcomingSessionHeader, View.GONE)
                    }
                    // workout and finder may be null; the views then receive null content rather
                    // than being hidden.
                    sessionIcon.setImageURI(value.workout?.icon)
                    workoutName.setText(value.workout?.header)
                    sessionTime.setText(value.workout?.datetime)
                    if(value.finder?.location != null){
                        vendorLocation.setText(value.finder.location)
                    } else {
                        nextSessionGroup.setVisibility(vendorLocation, View.GONE)
                    }
                    vendorAddress.setText(value.finder?.address)
                    vendorName.setText(value.finder?.title)
                    // The navigate link appears only when the session supplies direction text.
                    if(value.direction != null) {
                        navigate.setText(value.direction)
                        navigate.setOnClickListener {
                            // Opens Google Maps on a geo query that pins the coordinates with the
                            // title as label, e.g. lat 19.07, lon 72.87, title "Gym" gives
                            // "geo:0,0?q=19.07,72.87(Gym)". Missing coordinates or a missing Maps
                            // app (resolveActivity returns null) make the tap do nothing.
                            if(value.lat!=null && value.lon!=null){
                                val gmmIntentUri =
                                    Uri.parse(
                                        "geo:0,0?q=${value.lat},${value.lon}(${value.finder?.title})"
                                    )
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                mapIntent.setPackage("com.google.android.apps.maps")
                                if (mapIntent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(mapIntent)
                                }
                            }
                        }
                    } else {
                        nextSessionGroup.setVisibility(navigate, View.GONE)
                    }
                    if(value.footer != null && value.footer.text != null){
                        sessionNote.setText(value.footer.text)
                    } else {
                        nextSessionGroup.setVisibility(sessionNote, View.GONE)
                    }
                    // Unlock: the tap acts only when unlockUrl is present. It shows a YES/NO
                    // confirmation, and only YES passes the URL to unlockSessionListener. The
                    // analytics event is pushed as the dialog opens, so it is logged whichever
                    // answer is chosen.
                    if(value.footer?.unlockText != null){
                        unlockSession.setText(value.footer.unlockText)
                        unlockSession.setOnClickListener {
                            value.footer.unlockUrl?.let{ url ->
                                context.alert("Confirmation", value.footer.unlockConfirmationMessage?:"Do you want to unlock this session now?", "YES", "NO",
                                    {
                                        this.unlockSessionListener?.invoke(url)
                                    }, {
                                        it.dismiss()
                                    })
                                // Each optional field is copied only when present, so the event
                                // keeps the model's own defaults for missing ones.
                                var obj = CleverTapObjectModel()
                                this.eventSource?.let {
                                    obj.eventSource = it
                                }
                                obj.eventType = "Click"
                                obj.eventInit = "unlock_session"
                                value.sessionType?.let {
                                    obj.workout_type = it
                                }
                                value.workout?.header?.let {
                                    obj.service_name = it
                                }
                                value.upcoming?.trialId?.let {
                                    obj.id = it
                                }
                                Utils.pushCleverTap("HomePage", obj, context)
                            }
                        }
                    } else {
                        nextSessionGroup.setVisibility(unlockSession, View.GONE)
                    }
                    // Cancel follows the same flow as unlock, using cancelUrl,
                    // cancelConfirmationMessage and cancelSessionListener and logging its own
                    // event name.
                    if(value.footer?.cancelText != null){
                        cancelSession.setText(value.footer.cancelText)
                        cancelSession.setOnClickListener {
                            value.footer.cancelUrl?.let{ url ->
                                context.alert("Confirmation", value.footer.cancelConfirmationMessage?:"Do you want to cancel this session now?", "YES", "NO",
                                    {
                                        this.cancelSessionListener?.invoke(url)
                                    }, {
                                        it.dismiss()
                                    })
                                var obj = CleverTapObjectModel()
                                this.eventSource?.let {
                                    obj.eventSource = it
                                }
                                obj.eventType = "Click"
                                obj.eventInit = "cencel_session"
                                value.sessionType?.let {
                                    obj.workout_type = it
                                }
                                value.workout?.header?.let {
                                    obj.service_name = it
                                }
                                value.upcoming?.trialId?.let {
                                    obj.id = it
                                }
                                Utils.pushCleverTap("HomePage", obj, context)
                            }
                        }
                    } else {
                        nextSessionGroup.setVisibility(cancelSession, View.GONE)
                    }
                    // A subscription description both shows its text and starts the pulsing icon
                    // animation; without one, the description row is hidden and the icon stays
                    // still.
                    value.footer?.subscriptionDescription?.let{
                        subscriptionDescription.setText(it)
                        iconAnimation?.also { anim ->
                            sessionIcon.startAnimation(anim)
                        }
                    } ?: nextSessionGroup.setVisibility(subscriptionDescription, View.GONE)
                }
                // Online sessions show the duration and the join button
                sessionType?.let { type->
                    if(type.equals("online", true)){
                        // Uses the widget's sessionType property, not value.sessionType, and runs
                        // for both layouts. For online sessions the duration takes over the
                        // vendor-name view at 14sp. The join footer is set up only when workout is
                        // non-null.
                        value.workout?.let { workout ->
                            workout.sessionDuration?.let { duration->
                                vendorName.setText(duration)
                                vendorName.setTextSize(14f)
                                vendorName.visible()
                            }
                            setUpFooterData(value)
                        }
                    }
                }
            }
        }
    /**
     * Read only while upcomingSession is being assigned, so changing it later has no effect until
     * the next assignment.
     */
    var sessionType : String? = null
    var showUnlockedDialog:Boolean = false
    /**
     * Receives footer.unlockUrl after the user confirms; it is read at tap time, so it can be set
     * after the session is assigned.
     */
    var unlockSessionListener: ((String)->Unit)?=null
    var cancelSessionListener: ((String)->Unit)?=null
    var eventSource : String? = null
    /**
     * Called with (true, true) only by the book-session button.
     */
    var listener:(Boolean, Boolean)->Unit = {_,_ -> }
    var iconAnimation: Animation? = null
    /**
     * Disposed on detach and when the progress dialog is cancelled; a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private val disposable = CompositeDisposable()
    /**
     * Receives the session's scheduledEndDateTime, which may be null, and a non-empty zoom link.
     */
    var joinSessionListener: (String?, String)->Unit = {_, _ ->}
    /**
     * Defaults to doing nothing, so an unset handler silently drops both taps and the automatic
     * unlocked-dialog click.
     */
    var showUpcomingDialog: (UpcomingDialog)->Unit = {}
    private val pdh by lazy {
        ProgressDialogHelper(context).apply {
            setCancelable(true)
            setOnCancelListener {
                disposable.dispose()
            }
        }
    }

    private val netHelper = NetHelper(context)
    init {
        // Inflates into this layout itself, which the synthetic view references used throughout
        // the class rely on.
        LayoutInflater.from(context).inflate(R.layout.upcoming_session_widget_layout, this)
        // The pulse scales from 1x to 1.5x around the view's centre over 1 s, then reverses, and
        // repeats forever, giving a 2 s cycle. It only runs when a subscription description starts
        // it.
        val anim = ScaleAnimation(
            1f, 1.5f,
            1f, 1.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.fillAfter = true
        iconAnimation = anim

    }

    // Enables the join button once the session start is less than activateBeforMins away
    private fun setCountDownTimer(timeDiff:Long, activateBeforMins:Int = 10){
        val now = System.currentTimeMillis()
        val finalDiff = timeDiff - now
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(finalDiff, 1000) {

            // Splits the remaining time into days, hours and minutes; seconds is computed but only
            // whole minutes decide.
            override fun onTick(millisUntilFinished: Long) {
                var millisUntilFinished = millisUntilFinished


                val days = millisUntilFinished / (24 * 60 * 60 * 1000)
                millisUntilFinished -= days * (24 * 60 * 60 * 1000)
                val hours = millisUntilFinished / (60 * 60 * 1000)
                millisUntilFinished -= hours * (60 * 60 * 1000)
                val minutes = millisUntilFinished / (60 * 1000)
                millisUntilFinished -= minutes * (60 * 1000)
                val seconds = millisUntilFinished / 1000
                // Total whole minutes left, e.g. 599000 ms gives 0 days, 0 hours and 9 minutes,
                // and 9 < 10 enables the button; 630000 ms gives 10 and keeps ticking. The first
                // tick fires at start, so a session already within the window enables at once.
                if ((days * 24 + hours) * 60 + minutes < activateBeforMins) {
                    if (upcomingSession != null) {
                        // A missing or empty footer.id leaves the button disabled.
                        if (upcomingSession?.footer != null && (upcomingSession?.footer?.id?.length ?: 0) > 0){
                            // Full opacity (255) marks the button as active; the dimmed state
                            // elsewhere uses 140.
                            findViewById<Button>(R.id.joinLiveSession)!!.background.alpha = 255
                            findViewById<Button>(R.id.joinLiveSession)!!.isEnabled = true
                        }
                    }
                    // The timer stops itself once the window is reached, so enabling happens a
                    // single time.
                    if (countDownTimer != null)
                        countDownTimer?.cancel()
                }
            }

            override fun onFinish() {

            }
        }

        countDownTimer?.start()
    }

    /**
     * joined records whether the join button has a reason to stay visible: a non-null zoom link
     * while the meeting is activated, or a parsable start time that starts the countdown. If
     * neither applies, the button is hidden at the end.
     */
    private fun setUpFooterData(session: UpcomingSession){
        var joined = false
        // With join text, the button is shown and the location, address, navigate and note rows
        // are hidden. The tap re-reads footer.zoomLink and acts only when it is non-empty.
        session.footer?.also{ footer->
            footer.joinText?.let{ text ->
                findViewById<Button>(R.id.joinLiveSession)!!.setText(text)
                findViewById<Button>(R.id.joinLiveSession)!!.visible()
                findViewById<RalewayRegularNew>(R.id.vendorLocation)!!.gone()
                findViewById<RalewayLightNew>(R.id.vendorAddress)!!.gone()
                findViewById<RalewayMediumNew>(R.id.navigate)!!.gone()
                findViewById<RalewayRegularNew>(R.id.sessionNote)!!.gone()
                findViewById<Button>(R.id.joinLiveSession)!!.setOnClickListener {
                    val zoomLink  = session.footer?.zoomLink
                    if (zoomLink?.let { it.length > 0} == true){
                        joinSessionListener(session.upcoming?.scheduledEndDateTime,zoomLink)
                        var obj = CleverTapObjectModel()
                        this.eventSource?.let {
                            obj.eventSource = it
                        }
                        obj.eventType = "Click"
                        obj.eventInit = "join_session"
                        session.sessionType?.let {
                            obj.workout_type = it
                        }
                        session.workout?.header?.let {
                            obj.service_name = it
                        }
                        session.upcoming?.trialId?.let {
                            obj.id = it
                        }
                        Utils.pushCleverTap("HomePage", obj, context)
                    }
                }
            } ?: findViewById<Button>(R.id.joinLiveSession)!!.gone()
            // Activated meeting with a zoom link: a non-empty link enables the button, while an
            // empty one dims it and replaces the click handler with a no-op. Either way a non-null
            // link counts as joined.
            if(footer.meetingActivated == 1){
                footer.zoomLink?.let{
                    if(it.length > 0){
                        findViewById<Button>(R.id.joinLiveSession)!!.background.alpha = 255
                        findViewById<Button>(R.id.joinLiveSession)!!.isEnabled = true
                    }else{
                        findViewById<Button>(R.id.joinLiveSession)!!.background.alpha = 140
                        findViewById<Button>(R.id.joinLiveSession)!!.setOnClickListener {

                        }
                    }
                    joined=true
                }
                // An activated meeting with no zoom link falls back to the same
                // dimmed-plus-countdown handling as a meeting that is not activated.
                if(!joined){
                    findViewById<Button>(R.id.joinLiveSession)!!.background.alpha = 140
                    findViewById<Button>(R.id.joinLiveSession)!!.setOnClickListener {

                    }
                    // Parsed in the device's default time zone; a string not matching "yyyy-MM-dd
                    // HH:mm:ss" makes parse throw ParseException, which nothing here catches.
                    session.scheduleDateTime?.let { dateTime->
                        val format1 =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            ?.parse(dateTime)
                        val timeDiff = format1?.time
                        timeDiff?.let{ time->
                            if(session.activatedBeforeMins != null){
                                // The session's own activatedBeforeMins overrides the default
                                // 10-minute window.
                                setCountDownTimer(time, session.activatedBeforeMins!!)
                            } else {
                                setCountDownTimer(time)
                            }
                            joined=true
                        }
                    }
                }
            }else{
                // Meeting not activated: the button is dimmed with a no-op tap until the countdown
                // reaches the window.
                findViewById<Button>(R.id.joinLiveSession)!!.background.alpha = 140
                findViewById<Button>(R.id.joinLiveSession)!!.setOnClickListener {

                }
                session.scheduleDateTime?.let { dateTime->
                    val format1 =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        ?.parse(dateTime)
                    val timeDiff = format1?.time
                    timeDiff?.let{ time->
                        if(session.activatedBeforeMins != null){
                            setCountDownTimer(time, session.activatedBeforeMins!!)
                        } else {
                            setCountDownTimer(time)
                        }
                        joined=true
                    }
                }
            }
        }
        // No zoom link and no usable start time: the join button is removed entirely.
        if(!joined){
            findViewById<Button>(R.id.joinLiveSession)!!.gone()
        }
    }

    /**
     * Cancelling stops onTick from touching views after the widget leaves the window.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        disposable.dispose()
        super.onDetachedFromWindow()

    }

    /**
     * Fills the no-session prompt. It writes the same upcomingSessionHeader as the session setter,
     * so whichever setter runs last decides the header text. Assigning null hides the prompt and
     * keeps the old value in the backing field.
     */
    var bookNow: BookNow? = null
    set(value) {
        if(value == null){
            findViewById<Group>(R.id.noSessionGroup).gone()
        } else {
            field = value
            noSessionIcon.setImageURI(value.image)
            noSessionInfo.setText(value.text)
            upcomingSessionHeader.setText(value.header)
            bookSession.setText(value.buttonText)
            findViewById<Group>(R.id.noSessionGroup).visible()
            findViewById<RalewayMediumButtonNew>(R.id.bookSession).setOnClickListener {
                listener(true, true)
            }
        }
    }

}
