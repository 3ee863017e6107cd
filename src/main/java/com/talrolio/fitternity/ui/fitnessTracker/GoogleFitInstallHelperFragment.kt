/*
 * Shows a one-screen flow that first asks for a date of birth when a DobPopup is supplied, then
 * helps the user install the fitness app and grant its permission, and finishes the host activity
 * with a result code. onResume calls setupFlow, which shows either the date layout or the enable
 * layout. The picker fills selectDob, the submit button passes that text to the presenter, and the
 * presenter's dobUpdated callback sets dobSet and runs setupFlow again. checkAndSet then relabels
 * one enableTracking button for the current state, and every activity result is passed on to the
 * helper, which holds the listener that finishes the activity.
 */
package com.talrolio.fitternity.ui.fitnessTracker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.fitnessTracker.GoogleFitInstallHelpAdapter
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.models.CustomFont.RalewayMediumButtonNew
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.home.DobPopup
import com.talrolio.fitternity.presenter.fitnessTracker.GfitInstallHelperContract
import com.talrolio.fitternity.presenter.fitnessTracker.GfitInstallHelperPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.FitnessTrackerHelper
import com.talrolio.fitternity.utils.Utilities
import com.google.android.gms.fitness.result.DataReadResponse
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

class GoogleFitInstallHelperFragment : BaseFragment(), GfitInstallHelperContract.View, DatePickerDialog.OnDateSetListener {

    private val adapter by lazy {
        GoogleFitInstallHelpAdapter(context!!)
    }

    // Taken from the fragment arguments first, then from the host activity's intent
    private val dobPopup by lazy {
        arguments!!.get("DOB_POPUP") as? DobPopup ?: activity?.intent?.getParcelableExtra("DOB_POPUP") as? DobPopup
    }
    private val presenter by lazy {
        GfitInstallHelperPresenter(this, context!!)
    }

    /**
     * Stays false until the presenter confirms the save. It is a plain field with no saved state,
     * so a recreated fragment shows the date step again.
     */
    private var dobSet = false

    /**
     * Only the selectDob click sets this field. After recreation, onResume finds the dialog by its
     * fragment manager tag instead of using this field.
     */
    private var dpd:DatePickerDialog? = null

    /**
     * Only the permission callbacks act. A grant finishes with RESULT_OK and a denial with
     * RESULT_CANCELED, and either one replaces a RESULT_FIRST_USER set earlier by dobUpdated.
     */
    private val listener = object : FitnessTrackerHelper.FitnessTrackerListener{
        override fun errorLoadingHistoricalData(error: Throwable) {

        }

        override fun errorLoadingDailyTotal(error: Throwable) {

        }

        override fun gotHistoricalData(dataReadResponse: DataReadResponse) {
        }

        override fun gotDailyTotal(steps: Long) {

        }

        override fun gotPermission() {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        override fun userDeniedPermission() {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }
    private val fitnessHelper by lazy {
        FitnessTrackerHelper(this.context!!, listener)
    }

    /**
     * Gives the fragment a non-null bundle, so the arguments!! read in dobPopup does not throw
     * when the creator passes none. A bundle set later with setArguments replaces this one.
     */
    init {
        arguments = Bundle()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_google_fit_install_helper, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-attach this fragment to a date picker that survived recreation
        (activity?.supportFragmentManager?.findFragmentByTag("Datepickerdialog") as? DatePickerDialog)?.setOnDateSetListener(this)
        // Runs on every resume, including the return from an install or permission screen, so the
        // button state is checked again each time.
        setupFlow()
    }

    private fun setupFlow(){
        // The date step shows only while a DobPopup exists and no save has been confirmed.
        // Otherwise the code goes straight to the tracker checks.
        if (dobPopup != null && !dobSet){
            view!!.findViewById<RalewayRegularNew>(R.id.dobMessage).text = dobPopup?.reason
            view!!.findViewById<RalewayMediumButtonNew>(R.id.submitDob).text = dobPopup?.buttonTitle
            view!!.findViewById<RelativeLayout>(R.id.dobLayout).visibility = View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.enableLayout).visibility = View.GONE
        }else{
            view!!.findViewById<RelativeLayout>(R.id.dobLayout).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.enableLayout).visibility = View.VISIBLE
            checkAndSet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RalewayRegularNew>(R.id.howItWorks).setOnClickListener {
            view.findViewById<RelativeLayout>(R.id.howItWorksLayout).visibility = View.VISIBLE
        }

        view.findViewById<ImageView>(R.id.closeHelp).setOnClickListener {
            view.findViewById<RelativeLayout>(R.id.howItWorksLayout).visibility = View.GONE
        }
        view.findViewById<ViewPager>(R.id.howItWorksVP).adapter = adapter
        view.findViewById<ViewPager>(R.id.howItWorksVP).clipToPadding = false
        // The 25dp side padding, with clipToPadding off, lets the neighbouring pages show on both
        // sides. pageMargin adds a 5dp gap between them.
        val padding = Utilities.convertDip2Pixels(context!!, 25)
        view.findViewById<ViewPager>(R.id.howItWorksVP).setPadding(padding, 0, padding, 0)
        view.findViewById<ViewPager>(R.id.howItWorksVP).clipToPadding = false
        view.findViewById<ViewPager>(R.id.howItWorksVP).pageMargin = Utilities.convertDip2Pixels(context!!, 5)
        adapter.data = arrayListOf(R.drawable.gfit_instal_screen_two,
                                    R.drawable.gfit_instal_screen_four,
                                    R.drawable.gfit_instal_screen_three,
                                    R.drawable.gfit_install_screen_four)

        // Sends the text that onDateSet wrote as day-month-year. The presenter answers through
        // dobUpdated or dobUpdateFailed.
        view.findViewById<RalewayMediumButtonNew>(R.id.submitDob).setOnClickListener {
            presenter.updateDob(view.findViewById<RalewayMediumButtonNew>(R.id.selectDob).text.toString())
        }

        view.findViewById<RalewayMediumButtonNew>(R.id.selectDob).setOnClickListener {
            val cal = Calendar.getInstance()
            dpd = DatePickerDialog.newInstance(
                    this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH))
            // Setting maxDate to today blocks a future birth date. The tag on the next line must
            // match the one onResume looks up.
            dpd?.maxDate = cal
            dpd?.show(activity!!.supportFragmentManager,
                "Datepickerdialog")
        }
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, so March arrives as 2 and becomes "03". 5 March 1990 then
        // shows as "5-03-1990", because the day is not padded.
        val month = String.format("%02d", (monthOfYear+1))
        this.view!!.findViewById<RalewayMediumButtonNew>(R.id.selectDob).text = "$dayOfMonth-$month-$year"
        // The submit button becomes visible once a date has been picked.
        this.view!!.findViewById<RalewayMediumButtonNew>(R.id.submitDob).visibility = View.VISIBLE
    }

    /**
     * Checks run in order: app missing, then permission missing, then both present. The first two
     * relabel the same enableTracking button and replace its click action. The last finishes with
     * RESULT_OK at once.
     */
    private fun checkAndSet() {
        if (!fitnessHelper.isGFitAvailable()) {
            logd("GFIHF", "Gfit not installed")

            view!!.findViewById<RalewayMediumButtonNew>(R.id.enableTracking).text = "Install Google Fit"
            view!!.findViewById<RalewayMediumButtonNew>(R.id.enableTracking).setOnClickListener {
                fitnessHelper.installGFit()
            }
        } else if (!fitnessHelper.hasPermission()) {
            logd("GFIHF", "does not have permission")

            view!!.findViewById<RalewayMediumButtonNew>(R.id.enableTracking).text = "Grant Permission"
            view!!.findViewById<RalewayMediumButtonNew>(R.id.enableTracking).setOnClickListener {
                fitnessHelper.getPermission()
            }
        } else {
            logd("GFIHF", "Already has permission")
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun dobUpdated() {
        // RESULT_FIRST_USER tells the caller the date of birth was saved. A later RESULT_OK from
        // the permission flow replaces it.
        activity?.setResult(Activity.RESULT_FIRST_USER)
        dobSet = true
        setupFlow()
    }

    override fun dobUpdateFailed(error: Throwable) {
        // Uses a fixed message when the error has none. dobSet stays false, so the date step
        // remains on screen for another try.
        toast(error.message?:"Something Went Wrong. Please Try again.", validOnLiveApp = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees each result before the base class handles it. The permission outcome
        // reaches listener through the helper.
        fitnessHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
