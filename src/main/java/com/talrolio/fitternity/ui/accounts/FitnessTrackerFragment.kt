/*
 * Shows the step-tracking screen of the accounts section. The presenter loads a
 * FitnessTrackerResponse, and showData either fills the step card or shows the nonReliance banner.
 * When Google Fit is present and permitted, FitnessTrackerHelper reads the daily total. The
 * listener's gotDailyTotal then redraws the pie chart and asks for total steps, which totalSteps
 * uploads through the presenter, and stepsUploaded refreshes the card. The shared state is the
 * stored response, the steps string and totalStepsValue. The install flow returns through
 * onActivityResult, which reloads or enables the campaign.
 */
package com.talrolio.fitternity.ui.accounts

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import com.talrolio.fitternity.R
import com.talrolio.fitternity.activities.AccountHolderActivity
import com.talrolio.fitternity.common.finishCancel
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toHtml
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.accounts.fitnesstracker.Data
import com.talrolio.fitternity.models.accounts.fitnesstracker.FitnessTrackerResponse
import com.talrolio.fitternity.models.home.AdditionalInfo
import com.talrolio.fitternity.models.home.CompanyStats
import com.talrolio.fitternity.models.home.Health
import com.talrolio.fitternity.models.home.NonRelianceTnc
import com.talrolio.fitternity.models.home.PersonalActivity
import com.talrolio.fitternity.presenter.account.FitnessTrackerContract
import com.talrolio.fitternity.presenter.account.FitnessTrackerPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.common.RoundedBottomSheetDialog
import com.talrolio.fitternity.ui.fitnessTracker.GoogleFitInstallHelper
import com.talrolio.fitternity.ui.leaderBoard.LeaderBoard
import com.talrolio.fitternity.utils.FitnessTrackerHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utils
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.gms.fitness.result.DataReadResponse
import com.koushikdutta.ion.Ion

import kotlin.math.roundToLong

class FitnessTrackerFragment : BaseFragment(), FitnessTrackerContract.View {
    companion object {
        /**
         * Request code for the GoogleFitInstallHelper activity, matched in onActivityResult to
         * tell its result apart.
         */
        private const val GOOGLE_FIT_INSTALL = 4231
    }

    /**
     * The response last passed to showData. Listener callbacks and stepsUploaded dereference it
     * with !!, so they rely on showData having run before any helper or upload result arrives.
     */
    private var data: FitnessTrackerResponse? = null
    /**
     * Today's step count from the helper, kept as a decimal string starting at "0".
     * addWorkoutStepsAndShowInCenter parses it with both toFloat and toInt, so it must stay a
     * whole number.
     */
    private var steps = "0"
    /**
     * Set false just before a daily-total read or reload, and true once gotDailyTotal has drawn
     * the chart.
     */
    private var stepDataLoaded: Boolean? = false

    /**
     * Built on first use with requireContext, so only after attachment. Cancelling the dialog
     * calls finishCancel on this fragment, not just dismissing it.
     */
    private val pdh by lazy {
        ProgressDialogHelper(requireContext()).apply {
            setCancelable(true)
            setOnCancelListener { this@FitnessTrackerFragment.finishCancel() }
        }
    }

    /**
     * Lazy for the same reason as the loader. The helper reports back through fitnessListener
     * below.
     */
    val fitnessHelper: FitnessTrackerHelper by lazy { FitnessTrackerHelper(requireContext(), fitnessListener) }
    private val presenter by lazy { FitnessTrackerPresenter(this, requireContext()) }

    /**
     * Receives FitnessTrackerHelper results; the permission, history and daily-error callbacks
     * take no action here.
     */
    private var fitnessListener = object : FitnessTrackerHelper.FitnessTrackerListener {
        override fun gotPermission() {
        }

        override fun userDeniedPermission() {
        }

        override fun gotHistoricalData(dataReadResponse: DataReadResponse) {

        }

        override fun errorLoadingHistoricalData(error: Throwable) {

        }

        // Both branches upload the total with workout steps 0L, and the presenter answers through
        // stepsUploaded or errorUploadingSteps. With non-empty rewardsInfoText, personalTotal
        // keeps the rewards text set by setupPersonalActivity; otherwise it shows the running
        // total. Without health or personalActivity the label is left alone and the upload still
        // happens.
        override fun totalSteps(steps: Long, manualSteps: Long) {
            val stepsString = Utils.extractStepsStringToDisplay(steps)
            if (data!!.data?.health != null &&
                    data!!.data!!.health!!.personalActivity != null) {
                if (!data!!.data!!.health!!.personalActivity!!.rewardsInfoText.isNullOrEmpty()) {
                    presenter.uploadTotalSteps(steps, 0L, manualSteps)
                    return
                }
                requireView().findViewById<RalewayRegularNew>(R.id.personalTotal)
                        .text = "Your steps till now: $stepsString"
            }
            presenter.uploadTotalSteps(steps, 0L, manualSteps)
        }

        // Limits the retry in totalStepsFailed to one attempt per daily-total load; gotDailyTotal
        // clears it before each new request.
        private var totalStepsRetried = false

        // Asks again once for the total with the same null argument.
        override fun totalStepsFailed(error: Throwable) {
            if (!totalStepsRetried) {
                totalStepsRetried = true
                fitnessHelper.getTotalSteps(null)
            }
        }

        // The daily total becomes the steps string, and the chart is redrawn with the stored
        // workout steps added. For example, a daily total of 3200 with 800 workout steps shows
        // 3,200 in stepCount and 4,000 in the chart centre.
        override fun gotDailyTotal(dailyTotalSteps: Long) {
            val ag = data!!.data?.health!!.personalActivity
            steps = dailyTotalSteps.toString()
            addWorkoutStepsAndShowInCenter(ag)
            stepDataLoaded = true
            // Cleared before the new request so that a failure of this request gets its own single
            // retry.
            totalStepsRetried = false
            fitnessHelper.getTotalSteps(null)
        }

        override fun errorLoadingDailyTotal(error: Throwable) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fitness_tracker, container, false)
    }

    /**
     * The content stays hidden until showData reveals it; error keeps it hidden and shows the
     * retry layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).gone()
        showLoader()
        presenter.loadData()
    }

    /**
     * Hides any earlier error layout so a retry does not show the message and the loader together.
     */
    fun showLoader() {
        requireView().findViewById<LinearLayout>(R.id.errorLayout).gone()
        pdh.showLoader()
    }

    fun hideLoader() {
        pdh.hideLoader()
    }

    /**
     * setupHealth runs before the banner setup. With nonReliance present, it returns early and the
     * banner takes the step card's place.
     */
    override fun showData(data: FitnessTrackerResponse) {
        hideLoader()
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).visible()
        logd(message = data.toJson())
        this.data = data
        setupHealth(data)
        setupNonRelianceBanner(this.data!!.data!!)
    }

    /**
     * The retry button shows the loader again and reloads.
     */
    override fun error(error: Throwable) {
        // If the error has no message, noResultsText keeps whatever text it already held.
        hideLoader()
        requireView().findViewById<NestedScrollView>(R.id.mainLayout).gone()
        error.message?.let {
            requireView().findViewById<RalewayRegularNew>(R.id.noResultsText).text = it
        }
        requireView().findViewById<LinearLayout>(R.id.errorLayout).visible()
        requireView().findViewById<RalewayMediumButtonNew>(R.id.retry).setOnClickListener {
            showLoader()
            presenter.loadData()
        }
    }

    /**
     * Copies the returned workout steps and rewards text into the stored response so later chart
     * redraws use them. If any stored level is null, the exception is printed and skipped, and the
     * fields below are then set straight from the returned health.
     */
    override fun stepsUploaded(health: Health) {
        try {
            data!!.data!!.health!!.personalActivity!!.also {
                it.todayWorkoutSteps = health.personalActivity!!.todayWorkoutSteps
                it.rewardsInfoText = health.personalActivity!!.rewardsInfoText
            }
            addWorkoutStepsAndShowInCenter(data!!.data!!.health!!.personalActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // companyStats and personalActivity in the returned health must be non-null.
        setCompanyStats(health.companyStats!!)
        setupPersonalActivity(health.personalActivity!!)
        // Overwrites the plain number that setupPersonalActivity just wrote, showing "--" when
        // there are no workout steps, for example 0 becomes "--" and 450 stays "450".
        val wo = if (health.personalActivity!!.todayWorkoutSteps == 0L) "--"
        else "" + health.personalActivity!!.todayWorkoutSteps
        requireView().findViewById<RalewayRegularNew>(R.id.workoutCount).text = wo
    }

    override fun errorUploadingSteps(error: Throwable) {
    }

    /**
     * Reloads the whole screen so the new response reflects the enabled campaign.
     */
    override fun relianceEnabled() {
        hideLoader()
        presenter.loadData()
    }

    override fun errorEnablingReliance() {
        hideLoader()
        Toast.makeText(requireContext(), "Error Occurred. Please Try again.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the step card when there is no health. With force false, a response carrying
     * nonReliance returns without changing the step card, leaving the screen to
     * setupNonRelianceBanner. Otherwise it hides the banner, fills the card and starts the Google
     * Fit check.
     */
    private fun setupHealth(data: FitnessTrackerResponse, force: Boolean = false) {
        if (data.data?.health == null) {
            requireView().findViewById<View>(R.id.stepTrackerLayout).visibility = View.GONE
            return
        }
        if (data.data!!.nonReliance != null && !force) {
            return
        }
        requireView().findViewById<CardView>(R.id.nonRelianceBannerLayout).visibility = View.GONE

        data.data?.health?.let {
            displayAvailableHealthData(it)
            // The card is filled first, which configures the chart, before the check may start a
            // daily-total read whose callback draws into it.
            checkAndActOnGfitAvailabilityAndPermission(data.data!!, it)
            requireView().findViewById<View>(R.id.stepTrackerLayout).visibility = View.VISIBLE
        }
    }

    /**
     * When Google Fit is missing or permission is absent, it shows the enable layout and, at most
     * once per stored HEALTH_POPUP_SHOWN flag, the health popup. Otherwise it hides that layout,
     * passes the server sync time and reads the daily total, which continues in gotDailyTotal.
     */
    private fun checkAndActOnGfitAvailabilityAndPermission(home: Data, health: Health) {
        if (!fitnessHelper.isGFitAvailable() || !fitnessHelper.hasPermission()) {
            if (home.healthPopup != null &&
                    !SharedPreferenceUtils.getInstance(requireContext()).getBooleanValueFromKey("HEALTH_POPUP_SHOWN", false)) {
                home.healthPopup!!.run {
                    // Called without terms, so the popup's agree row is hidden and its button goes
                    // straight to the install flow.
                    showReliancePopup(message, title, image, buttonTitle)
                }
                // Written after showing, so later loads skip the popup even if the user dismissed
                // it without acting.
                SharedPreferenceUtils.getInstance(requireContext()).setKeyValuePiar("HEALTH_POPUP_SHOWN", true)
            }
            requireView().findViewById<RelativeLayout>(R.id.enableFitnessTrackingLayout).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.enableFitnessTracking)
                    .setOnClickListener {
                        showInstallAndEnable()
                    }
            return
        }
        requireView().findViewById<RelativeLayout>(R.id.enableFitnessTrackingLayout).visibility = View.GONE
        stepDataLoaded = false
        if (health.syncTime != null) {
            fitnessHelper.setSyncTime(health.syncTime!!)
        }
        fitnessHelper.readDailyTotal()
    }

    /**
     * personalActivity and companyStats are required here through !!, while intro and
     * additionalInfo are optional.
     */
    private fun displayAvailableHealthData(health: Health) {
        setUpStepCounter()
        // Without an intro, the logo and headers keep their layout defaults.
        health.intro?.let {
            Ion.with(requireView().findViewById<ImageView>(R.id.companyLogo))
                    .load(it.image)
            requireView().findViewById<RalewayRegularNew>(R.id.challengeHeader)
                    .text = it.header
            requireView().findViewById<RalewayRegularNew>(R.id.challengeSubHeader)
                    .text = it.text
        }

        setupPersonalActivity(health.personalActivity!!)
        setCompanyStats(health.companyStats!!)
        health.additionalInfo?.let {
            // With a code, the header is followed by the code in bold through HTML; for example,
            // header "Use code" and code "ABC" render as "Use code" then a bold "ABC".
            if (it.code == null) {
                requireView().findViewById<RalewayRegularNew>(R.id.companyPromoText).text = it.header
            } else {
                val text = "${it.header} <b>${it.code}</b>"
                requireView().findViewById<RalewayRegularNew>(R.id.companyPromoText).text = text.toHtml()
            }
            if (it.buttonTitle != null) {
                with(requireView().findViewById<RalewayRegularNew>(R.id.companyBookButton)) {
                    text = it.buttonTitle
                    visibility = View.VISIBLE
                    // The slider returns at once if this AdditionalInfo has no relianceSlider, so
                    // the button can appear and do nothing.
                    setOnClickListener { _ -> showRelianceSlider(it) }
                }
            } else {
                requireView().findViewById<RalewayRegularNew>(R.id.companyBookButton).visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.companyPromoLayout).visibility = View.VISIBLE
        } ?: run {
            requireView().findViewById<LinearLayout>(R.id.companyPromoLayout).visibility = View.GONE
        }
    }

    /**
     * A null name, header or text leaves that view's previous text in place. The reward and
     * remarks views are shown or hidden every time.
     */
    private fun setupPersonalActivity(pa: PersonalActivity) {
        pa.name?.run {
            requireView().findViewById<RalewayRegularNew>(R.id.userName).text = this
        }
        pa.header?.run {
            requireView().findViewById<RalewayRegularNew>(R.id.userNameSubText).text = this
        }
        pa.text?.run {
            requireView().findViewById<RalewayRegularNew>(R.id.userSubHeader).text = this
        }
        requireView().findViewById<RalewayRegularNew>(R.id.workoutCount).text = "${pa.todayWorkoutSteps}"
        val ll = requireView().findViewById<RalewayRegularNew>(R.id.achievementLevel)
        if (pa.achievement.isNullOrEmpty()) {
            ll.visibility = View.GONE
        } else {
            ll.text = pa.achievement
            ll.visibility = View.VISIBLE
        }
        val ll2 = requireView().findViewById<RalewayRegularNew>(R.id.personalTotal)
        val cr = requireView().findViewById<RalewayRegularNew>(R.id.checkRewards)
        // This checks only for null, so an empty string still shows the label and may show the
        // rewards button. totalSteps checks for empty as well.
        if (pa.rewardsInfoText != null) {
            ll2.text = pa.rewardsInfoText
            ll2.visibility = View.VISIBLE
            if (pa.checkoutRewardsButtonText != null) {
                cr.text = pa.checkoutRewardsButtonText
                cr.visibility = View.VISIBLE
            } else {
                cr.visibility = View.GONE
            }
        } else {
            ll2.visibility = View.GONE
            cr.visibility = View.GONE
        }
        val ll3 = requireView().findViewById<RalewayRegularNew>(R.id.paRemarks)
        if (pa.remarks != null) {
            ll3.text = pa.remarks
            ll3.visibility = View.VISIBLE
        } else {
            ll3.visibility = View.GONE
        }
    }

    /**
     * Progress is rounded before it reaches the bar, for example 42.6 becomes 43. progress must be
     * non-null, and the bar's own maximum caps the value.
     */
    private fun setCompanyStats(cs: CompanyStats) {
        requireView().findViewById<RalewayRegularNew>(R.id.companyStatsTitle).text = cs.header
        requireView().findViewById<RalewayRegularNew>(R.id.companyStatsSubTitle).text = cs.text
        requireView().findViewById<RalewayRegularNew>(R.id.viewLeaderBoard).text = cs.buttonTitle
        requireView().findViewById<ProgressBar>(R.id.companyProgressBar)
                .progress = cs.progress!!.roundToLong().toInt()
        requireView().findViewById<RalewayRegularNew>(R.id.companyProgressText)
                .text = cs.progressText
    }

    /**
     * Fills a bottom sheet with the slider header and up to four category rows. categories is
     * indexed 0 to 3 directly, so it must hold at least four entries, and a null entry leaves that
     * row as inflated.
     */
    private fun showRelianceSlider(ai: AdditionalInfo) {
        ai.relianceSlider ?: return
        val dialog = RoundedBottomSheetDialog(requireActivity())
        val viewInflated = requireActivity().layoutInflater.inflate(R.layout.reliance_book_know_more, null)
        val cta_header: TextView = viewInflated.findViewById(R.id.cta_header)
        val cat1: TextView = viewInflated.findViewById(R.id.firstCat)
        val sub1: TextView = viewInflated.findViewById(R.id.firstSteps)

        val cat2: TextView = viewInflated.findViewById(R.id.secondCat)
        val sub2: TextView = viewInflated.findViewById(R.id.secondSteps)

        val cat3: TextView = viewInflated.findViewById(R.id.thirdCat)
        val sub3: TextView = viewInflated.findViewById(R.id.thirdSteps)

        val cat4: TextView = viewInflated.findViewById(R.id.fourthCat)
        val sub4: TextView = viewInflated.findViewById(R.id.fourthSteps)

        val button: Button = viewInflated.findViewById(R.id.cta_button)

        ai.relianceSlider!!.run {
            cta_header.text = header
            categories?.let {
                it[0]?.run {
                    cat1.text = name
                    sub1.text = "$steps $stepsText"
                }
                it[1]?.run {
                    cat2.text = name
                    sub2.text = "$steps $stepsText"
                }
                it[2]?.run {
                    cat3.text = name
                    sub3.text = "$steps $stepsText"
                }
                it[3]?.run {
                    cat4.text = name
                    sub4.text = "$steps $stepsText"
                }
            }
            button.text = this.buttonTitle
            // Opens the fixed app-scheme URI through ACTION_VIEW, then closes the sheet.
            button.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("appscheme://app.example/pps")
                startActivity(intent)
                dialog.dismiss()
            }
        }

        dialog.setContentView(viewInflated)
        dialog.show()
    }

    /**
     * Starts the install helper for a result with GOOGLE_FIT_INSTALL, passing dobPopup as a
     * nullable Parcelable extra. The outcome is handled in onActivityResult.
     */
    private fun showInstallAndEnable() {
        requireContext().let {
            startActivityForResult(
                    Intent(it, GoogleFitInstallHelper::class.java).apply {
                        putExtra("DOB_POPUP", this@FitnessTrackerFragment.data?.data?.dobPopup as Parcelable?)
                    },
                    GOOGLE_FIT_INSTALL)
        }
    }

    /**
     * Sets up a donut chart: the white hole covers 75 percent of the radius with a translucent
     * ring to 80 percent. The first slice starts at the top, and rotation, tapping, legend,
     * description and labels are turned off. It also attaches the leaderboard, rewards and share
     * click handlers.
     */
    private fun setUpStepCounter() {
        val chart = requireView().findViewById<PieChart>(R.id.stepCountChart)

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.holeRadius = 75f
        chart.transparentCircleRadius = 80f
        chart.setDrawCenterText(true)
        chart.rotationAngle = 270f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = false
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.setDrawEntryLabels(false)
        chart.setDrawRoundedSlices(true)

        requireView().findViewById<RalewayRegularNew>(R.id.viewLeaderBoard).setOnClickListener {
            startActivity(Intent(requireContext(), LeaderBoard::class.java))
        }
        requireView().findViewById<RalewayRegularNew>(R.id.checkRewards).setOnClickListener {
            startActivity(Intent(requireActivity(), AccountHolderActivity::class.java)
                    .apply {
                        putExtra("FRAGMENT_NAME", 10)
                        putExtra("PROCEED_TO_EDIT", true)
                        putExtra("UPDATE_DOB", true)
                    })
        }

        requireView().findViewById<RalewayRegularNew>(R.id.shareStats).setOnClickListener {
            // The share text formats shareInfo with the last combined total; for example, a format
            // string with %d and a total of 4000 gives the text containing 4000. personalActivity
            // and shareInfo must be present when tapped.
            Utils.shareIt(requireView().findViewById<LinearLayout>(R.id.graphStats), data?.data?.health!!.personalActivity!!.shareInfo!!
                    .format(totalStepsValue.toInt()))
        }
    }

    /**
     * The combined daily and workout steps last drawn, kept for sharing. It stays 0 until the
     * first redraw.
     */
    private var totalStepsValue = 0f

    private fun setCenterText(header: String, data: String, footer: String) {
        requireView().findViewById<PieChart>(R.id.stepCountChart)
                .centerText = generateCenterSpannableText(header, data, footer)
    }

    private fun setStepData(pieData: PieData) {
        requireView().findViewById<PieChart>(R.id.stepCountChart).apply {
            data = pieData
            invalidate()
        }
    }

    /**
     * Builds two slices, done and remaining, with remaining clamped at zero. For example, 12000
     * steps against a 10000 target gives slices 12000 and 0, a full ring. A value text size of 0
     * hides the numbers on the slices.
     */
    private fun getPieDataSet(stepsValue: Float, targetValue: Float): PieData {
        val stepEntry = PieEntry(stepsValue)
        val d = targetValue - stepsValue
        val remainingEntry = PieEntry(if (d < 0) 0f else d)
        val dataEntries = ArrayList<PieEntry>().apply {
            add(stepEntry)
            add(remainingEntry)
        }

        return PieDataSet(dataEntries, "STEPS").apply {
            setColors(*intArrayOf(Color.parseColor("#f8a81b"), Color.parseColor("#e3e4e8")))
        }.let {
            PieData(it).apply {
                setValueTextSize(0f)
            }
        }
    }

    /**
     * The offsets skip the newline after each part. For example, header "Today" (5) and data
     * "4,000" (5) give a data span of 6 to 11 at double size and bold, and a footer starting at
     * 12.
     */
    private fun generateCenterSpannableText(header: String, data: String, footer: String): SpannableString {
        var s = SpannableString("$header\n$data\n$footer")
        s.setSpan(RelativeSizeSpan(1f), 0, header.length, 0)
        s.setSpan(RelativeSizeSpan(2f), header.length + 1, header.length + data.length + 1, 0)
        s.setSpan(StyleSpan(Typeface.BOLD), header.length + 1, header.length + data.length + 1, 0)
        s.setSpan(RelativeSizeSpan(1f), header.length + data.length + 2, header.length + data.length + footer.length + 2, 0)
        return s
    }

    /**
     * The centre shows the daily steps plus any non-zero workout steps with thousands separators,
     * while stepCount shows only the daily steps, or "-" when there are none. pa and its
     * centerHeader, goal and target must be non-null.
     */
    private fun addWorkoutStepsAndShowInCenter(pa: PersonalActivity?) {
        var workoutSteps = 0f
        try {
            if (pa != null && pa.todayWorkoutSteps != 0L) {
                workoutSteps = pa.todayWorkoutSteps.toFloat()
            }
        } catch (ignored: Exception) {
        }
        // For example, steps "3200" with 800 workout steps gives 4000, shown in the centre as
        // "4,000" and drawn against the target.
        var stepsValue = steps.toFloat() + workoutSteps

        setCenterText(pa!!.centerHeader!!, "${String.format("%,d", stepsValue.toInt())}", pa.goal!!)
        if (steps.toInt() <= 0) {
            requireView().findViewById<RalewayRegularNew>(R.id.stepCount).text = "-"
        } else {
            requireView().findViewById<RalewayRegularNew>(R.id.stepCount).text = "${String.format("%,d", steps.toInt())}"
        }
        totalStepsValue = stepsValue

        setStepData(getPieDataSet(stepsValue, pa.target!!.toFloat()))
    }

    /**
     * OK from the installer enables the campaign when the response has nonReliance, otherwise it
     * reloads. RESULT_FIRST_USER also reloads. Any other result shows the enable layout again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_FIT_INSTALL -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (this.data?.data?.nonReliance != null) {
                            showLoader()
                            presenter.enableRelianceCampaign()
                        } else {
                            // Cleared so the reload starts from an unloaded step state before
                            // setupHealth reads the daily total again.
                            stepDataLoaded = false
                            presenter.loadData()
                        }
                    }
                    Activity.RESULT_FIRST_USER -> {
                        presenter.loadData()
                    }
                    else -> {
                        requireView().findViewById<RelativeLayout>(R.id.enableFitnessTrackingLayout).visibility = View.VISIBLE
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With no terms, the agree row is hidden and the button continues without the checkbox. With
     * terms, it continues only when the checkbox is checked.
     */
    private fun showReliancePopup(message: String?, title: String?, image: String?, buttonText: String?, relianceTnc: NonRelianceTnc? = null) {
        Dialog(requireContext()).apply {
            setContentView(R.layout.enable_tracker_dialog)
            findViewById<TextView>(R.id.messageText).text = message
            val imageView = findViewById<SimpleDraweeView>(R.id.header_image)
            val titleEt = findViewById<TextView>(R.id.message_catpion)
            val button = findViewById<TextView>(R.id.enable_tracker_button)

            val agreeLayout = findViewById<View>(R.id.agreeLayout)
            val agree = findViewById<CheckBox>(R.id.agree)
            val agreeText = findViewById<TextView>(R.id.agreeText)
            if (relianceTnc != null) {
                agree.text = relianceTnc.agreeText
                agreeText.text = relianceTnc.tncText
                try {
                    // Underlines the terms text so it reads as a link; any failure is printed and
                    // the dialog still opens.
                    agreeText.paintFlags = agreeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Without tncLink the terms text is shown but not clickable.
                relianceTnc.tncLink?.let {
                    agreeText.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The link is encoded with Uri.encode so it survives as a single query
                        // parameter of the campaign URI.
                        intent.data = Uri.parse("appscheme://app.example/campaign?url=${Uri.encode(relianceTnc.tncLink)}")
                        intent.putExtra("CAMPAIGN_TITLE", relianceTnc.title)
                        startActivity(intent)
                    }
                }
                agreeLayout.visibility = View.VISIBLE
            } else {
                agreeLayout.visibility = View.GONE
            }

            titleEt.text = title
            if (image != null) {
                Ion.with(imageView).load(image)
            } else {
                imageView.visibility = View.GONE
            }
            button.text = buttonText
            // A toast blocks the button until the box is ticked; the dialog closes only after the
            // install flow starts.
            button.setOnClickListener {
                if (relianceTnc != null && !agree.isChecked) {
                    Toast.makeText(requireContext(), "You must agree to the terms and conditions.", Toast.LENGTH_SHORT).show()
                } else {
                    showInstallAndEnable()
                    dismiss()
                }
            }
        }.show()
    }

    /**
     * Hides the banner when there is no nonReliance. Otherwise it fills the banner and makes the
     * explore button open the popup with section1 as its message and the terms attached, so
     * agreeing is required before installing.
     */
    private fun setupNonRelianceBanner(home: Data) {
        if (home.nonReliance == null) {
            requireView().findViewById<CardView>(R.id.nonRelianceBannerLayout).visibility = View.GONE
            return
        }
        val extraDetails = home.nonReliance!!
        Ion.with(requireView().findViewById<ImageView>(R.id.nonRelianceCompanyLogo)).load(extraDetails.image)
        requireView().findViewById<RalewayRegularNew>(R.id.nonRelianceChallengeHeader)
                .text = extraDetails.header
        requireView().findViewById<RalewayRegularNew>(R.id.nonRelianceChallengeSubheader)
                .text = extraDetails.text
        requireView().findViewById<RalewayRegularNew>(R.id.nonRelianceFooter)
                .text = extraDetails.footer
        requireView().findViewById<RalewayRegularNew>(R.id.nonRelianceExplore).run {
            text = extraDetails.buttonTitle
            // The banner is made visible only here, after its texts and logo load are set.
            requireView().findViewById<CardView>(R.id.nonRelianceBannerLayout).visibility = View.VISIBLE
            setOnClickListener { _ ->
                showReliancePopup(
                        extraDetails.section1,
                        extraDetails.header,
                        extraDetails.image,
                        extraDetails.enableButtonTitle,
                        extraDetails.nonRelianceTnc
                )
            }
        }
    }
}
