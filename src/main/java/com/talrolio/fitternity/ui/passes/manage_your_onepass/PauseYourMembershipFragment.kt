/*
 * Runs the screen for pausing (freezing) or resuming a membership pass, or showing the transfer
 * action when in transfer mode. After the view is created, it asks ManageMembershipPresenter to
 * load data. The presenter calls back showData, which stores the response in dataTemp and fills
 * the title, the date rows of PauseMemberShipListAdapter and the action button. A tap on the start
 * or end row opens a DatePickerDialog, and onDateSet keeps the chosen dates and the allowed
 * end-date range in fields. The action button then confirms and sends a freeze or resume request,
 * and on success the screen sets RESULT_OK and calls finish().
 */
package com.talrolio.fitternity.ui.passes.manage_your_onepass

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talrolio.fitternity.R
import com.talrolio.fitternity.adapters.passes.manage_your_onepass.PauseMemberShipListAdapter
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.FitternityStartAndEndDateDialog
import com.talrolio.fitternity.common.finish
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.passes.manage_your_pass.ManagePassFooter
import com.talrolio.fitternity.models.passes.manage_your_pass.MemberShipAction
import com.talrolio.fitternity.models.passes.manage_your_pass.MemberShipDataItem
import com.talrolio.fitternity.models.passes.manage_your_pass.PauseMemberShip
import com.talrolio.fitternity.presenter.passes.manage_membership.ManageMembershipContract
import com.talrolio.fitternity.presenter.passes.manage_membership.ManageMembershipPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Utilities
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.fragment_pause_your_membership.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Acts both as the presenter's view, which receives load, freeze and resume results, and as the
 * date picker's listener. Picker results are routed by isStartDate, which must be set before a
 * picker opens.
 */
class PauseYourMembershipFragment : BaseFragment(), ManageMembershipContract.View,
    DatePickerDialog.OnDateSetListener {


    private val mMemberShipListAdapter by lazy { PauseMemberShipListAdapter() }
    /**
     * True while the start-date picker is open and false for the end-date picker. The adapter's
     * row tap sets it and onDateSet reads it.
     */
    private var isStartDate: Boolean = false
    /**
     * Display strings of the chosen dates. getdDate parses them as dd-MMM-yyyy, so they must stay
     * in that form for the date comparison and the day count to work.
     */
    private var selectedStartDate: String? = null
    private var selectedEndDate: String? = null
    /**
     * Millisecond bounds for the end-date picker, computed when a start date is picked. While
     * either is null, tapping the end row shows a prompt to pick a start date instead.
     */
    private var startDateForEndDateRange: Long? = null
    private var endDateForEndDateRange: Long? = null
    /**
     * Longest pause in days, taken from the loaded data and used to set endDateForEndDateRange.
     * When it is null, picking a start date leaves the end bound unset or at its earlier value.
     */
    private var maxDays: Int? = null
    /**
     * The last loaded response. setUpMembershipData, setUpMemberShipActionData and the click
     * handler all read its flags, so showData stores it before calling them.
     */
    private var dataTemp: PauseMemberShip? = null
    private var fitternityStartAndEndDateDialog: FitternityStartAndEndDateDialog? = null
    private lateinit var fitternityAlertDialog: FitternityAlertDialog
    private var dpd: DatePickerDialog? = null

    /**
     * Read from the isTransfer argument. It decides which action showData uses and is passed to
     * every loadData call.
     */
    var isTransfer = false

    /**
     * Created on first use with context!!, so the fragment must be attached by then. onViewCreated
     * is the first use.
     */
    internal val presenter by lazy { ManageMembershipPresenter(this, context!!) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument is read before inflation, so isTransfer is set before onViewCreated starts
        // the first load.
        arguments?.let {
            isTransfer = it.getBoolean("isTransfer", false)
        }
        return inflater.inflate(R.layout.fragment_pause_your_membership, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        // Starts the load. The result arrives through showData or errorLoadingData.
        presenter.loadData(isTransfer)
    }

    private fun setUpToolbar() {
        val myActivity: AppCompatActivity = activity as AppCompatActivity
        myActivity.setSupportActionBar(managePassToolbar)
        myActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        myActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }


    private fun setUpMembershipData(list: List<MemberShipDataItem>) {
        // The adapter reports which row was tapped: true for start, false for end. The start
        // picker spans the server minDate to maxDate, multiplied by 1000 into the milliseconds set
        // on Calendar.timeInMillis. The end picker uses the range from the last start selection.
        mMemberShipListAdapter.startEndDateListener = {
            isStartDate = it
            if (it) {
                // If either server bound is missing, a tap on the start row does nothing.
                dataTemp?.data?.minDate?.let { mindate ->
                    dataTemp?.data?.maxDate?.let { maxdate ->
                        showPauseStartDateDialog(
                            mindate * 1000.toLong(),
                            maxdate * 1000.toLong()
                        )
                    }
                }
            } else {
                if (startDateForEndDateRange != null && endDateForEndDateRange != null)
                    showPauseStartDateDialog(startDateForEndDateRange!!, endDateForEndDateRange!!)
                else
                    showSelectStartDateAlertDialog()
            }
        }
        // Passed to the adapter only when the flag is present; otherwise the adapter keeps its
        // earlier value.
        dataTemp?.data?.isFreezeEnable?.let{freeze->
            mMemberShipListAdapter.isFreezing = freeze
        }

        mMemberShipListAdapter.submitList(list)
        pauseMembershipRV.adapter = mMemberShipListAdapter
    }


    /**
     * Checks run in this order. A blank btnText hides the button but still goes on to style it and
     * set its click listener. In transfer mode, a non-null status sets clickability and stops
     * there. Otherwise the freeze flag, then the resume flag, decides enabled (alpha 1) or
     * disabled (alpha 0.5). With neither flag, the button is disabled and the action message is
     * shown.
     */
    private fun setUpMemberShipActionData(memberShipAction: MemberShipAction) {
        freezeOnePassBtn.apply {
            if (memberShipAction.btnText.isNullOrBlank()) {
                gone()
            } else {
                text = memberShipAction.btnText
                visible()
                if (isTransfer) {
                    memberShipAction.status?.let {
                        isClickable = it
                        // transfer state decides clickability alone; no click handling is set up
                        return@apply
                    }
                }
            }

            // When isFreezeEnable is present it alone decides the state, even if isResumeEnable is
            // also set.
            dataTemp?.data?.let { data ->
                (data.isFreezeEnable ?: run { null })?.let{freeze->
                    if(freeze){
                        isClickable = true
                        alpha = 1f
                    }
                    else{
                        isClickable = false
                        alpha = 0.5f
                    }
                } ?: kotlin.run {
                    (data.isResumeEnable ?: run { null })?.let{ resume->
                        if(resume){
                            isClickable = true
                            alpha = 1f
                        }else{
                            isClickable = false
                            alpha = 0.5f
                        }
                    } ?: kotlin.run {
                        isClickable = false
                        alpha = 0.5f
                        // The message view is touched only in the no-flag case; in every other
                        // case it keeps whatever visibility it had.
                        memberShipAction.message?.let {
                            resumeedOnePassMsgTV.visible()
                            resumeedOnePassMsgTV.text = it
                        }?:kotlin.run {
                            resumeedOnePassMsgTV.gone()
                        }
                    }
                }
            }

            // A present isFreezeEnable selects the freeze path. True needs both dates chosen
            // before the confirm dialog opens, and false does nothing on tap. Only when the freeze
            // flag is absent does a true isResumeEnable open the resume confirmation.
            setOnClickListener {
                dataTemp?.data?.isFreezeEnable?.let{ isFreeze->
                    if(isFreeze){
                        selectedStartDate?.let { start ->
                            selectedEndDate?.let { end ->
                                confirmFreezeDialog(start, end)


                                // The analytics event is sent as the confirm dialog opens, before
                                // the user answers, and carries the selected dates.
                                val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                                cleverTapObjectModel.eventType = "Click"
                                cleverTapObjectModel.eventSource = "Onepass"
                                cleverTapObjectModel.start_date = start
                                cleverTapObjectModel.end_date = end
                                cleverTapObjectModel.eventInit = "paused"

                                pushCleverTap("Onepass",cleverTapObjectModel, activity!!)
                            }
                            ?: kotlin.run { showStartEndDateNotSelectedDialog() }

                        } ?: kotlin.run {
                            showStartEndDateNotSelectedDialog()
                        }
                    }
                } ?: kotlin.run {
                    dataTemp?.data?.isResumeEnable?.let{isResume->
                        if(isResume){
                            showResumeOnePassConfirmDialog()

                            val cleverTapObjectModel = CleverTapObjectModel.cleverTap()
                            cleverTapObjectModel.eventType = "Click"
                            cleverTapObjectModel.eventSource = "Onepass"
                            cleverTapObjectModel.eventInit = "resumed"


                            pushCleverTap("Onepass",cleverTapObjectModel, activity!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when data.data is null, which leaves the previous dataTemp and views in place.
     * dataTemp is assigned first because the setup methods below read it.
     */
    override fun showData(data: PauseMemberShip) {
        data.data?.let {
            this.dataTemp = data
            it.header?.let { header ->
                titleTV.text = header
            }
            it.membershipData?.let { membershipData ->
                setUpMembershipData(membershipData)
            }
            if(isTransfer){
                it.transferMembershipAction?.let { freezeAction->
                    setUpMemberShipActionData(freezeAction)
                }
            }
            else{
                it.membershipAction?.let { freezeAction ->
                    setUpMemberShipActionData(freezeAction)
                }
            }

            it.footer?.let {footer->
                setUpFooterData(footer)
            }

            // maxDays is needed only later, in onDateSet, so setting it after the list is ready is
            // enough.
            it.maxDays?.let { days ->
                maxDays = days
            }
        }

    }

    private fun setUpFooterData(managePassFooter: ManagePassFooter) {

    }



    /**
     * A non-blank msg string is shown in a dialog whose OK reloads the screen. A missing,
     * non-primitive or blank msg shows nothing beyond the log line.
     */
    override fun successRequest(data: JsonObject) {
        logd("PauseMemberShipRequest", "successRequest $data")
        data.get("msg")?.takeIf { it.isJsonPrimitive }?.let {
            if(!it.asString.isNullOrBlank()){
                showRestrictionDialog(it.asString, true)
            }
        }
    }

    /**
     * The error layout stays visible until showLoader hides it. Retry repeats the same load with
     * the current isTransfer.
     */
    override fun errorLoadingData(error: Throwable) {
        hideLoader()
        errorLayout.visible()
        retry.setOnClickListener {_->
            presenter.loadData(isTransfer)
        }
    }

    /**
     * shimmerCommon is accessed with safe calls and the block is wrapped, so an exception from a
     * call made after the view is gone is printed rather than propagated.
     */
    override fun showLoader() {
        try {
            errorLayout.gone()
            shimmerCommon?.visible()
            shimmerCommon?.startShimmerAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoader() {
        try {
            shimmerCommon?.stopShimmerAnimation()
            shimmerCommon?.gone()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun pauseMemberShipError(error: Throwable) {
        logd("PauseMemberShipRequest", "pauseMemberShipError: $error")
        toast(error.message.toString())
    }

    /**
     * Without a message key no dialog opens, and the screen stays as it is.
     */
    override fun onFreezeSuccess(data: JsonObject) {
        if (data.has("message"))
            showFreezeSuccessDialog(data["message"].asString)
    }

    /**
     * A null error falls back to a fixed message.
     */
    override fun onFreezeFail(error: String?) {
        error?.let {
            toast(it)

        } ?: kotlin.run {
            toast("Something went wrong!! Please Try again")
        }
    }

    /**
     * Resume success uses the same dialog as freeze, so its OK also sets RESULT_OK and finishes.
     */
    override fun onResumeSuccess(data: JsonObject) {
        if (data.has("message"))
            showFreezeSuccessDialog(data["message"].asString)
    }

    override fun onResumeFailed(error: String?) {
        error?.let {
            toast(it)

        } ?: kotlin.run {
            toast("Something went wrong!! Please Try again")

        }
    }


    /**
     * With isConfirmationType, the positive button sends pauseMemberShipRequest to the given URL.
     * With isReloadRequire, it reloads data first. Both the positive and negative buttons dismiss
     * the dialog.
     */
    private fun showRestrictionDialog(
        message: String,
        isReloadRequire: Boolean = false,
        isConfirmationType: Boolean = false,
        pauseMembershipRequestUrl: String = ""
    ) {
        val messageDialogModel = MessageDialogModel()
        messageDialogModel.message = message
        if (isConfirmationType) {
            messageDialogModel.positiveButton = "YES"
            messageDialogModel.negativeButton = "NO"

        } else {
            messageDialogModel.positiveButton = "OK"
        }
        val effectsDisplayDialog = FitternityAlertDialog(activity!!, messageDialogModel)
        effectsDisplayDialog.positiveListener = {
            if (isReloadRequire) {
                presenter.loadData(isTransfer)
            }
            if (isConfirmationType)
                presenter.pauseMemberShipRequest(pauseMembershipRequestUrl)
            effectsDisplayDialog.dismiss()
        }
        effectsDisplayDialog.negativeListener = {
            effectsDisplayDialog.dismiss()
        }
        effectsDisplayDialog.show()
    }

    /**
     * Serves both pickers despite its name. The picker opens on minDate, limits the choice to
     * minDate through maxDate, and has this fragment as its listener.
     */
    private fun showPauseStartDateDialog(minDate: Long, maxDate: Long) {

        val now = Calendar.getInstance()
        now.timeInMillis = minDate
        dpd = DatePickerDialog.newInstance(
            this@PauseYourMembershipFragment,
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
        )

        val minDateCal = Calendar.getInstance()
        minDateCal.timeInMillis = minDate
        dpd?.minDate = minDateCal

        val maxDateCal = Calendar.getInstance()
        maxDateCal.timeInMillis = maxDate
        maxDateCal.add(Calendar.DAY_OF_MONTH, 0)
        dpd?.maxDate = maxDateCal

        dpd?.setOkColor(ContextCompat.getColor(requireContext(), R.color.white))
        dpd?.setCancelColor(ContextCompat.getColor(requireContext(), R.color.white))
        dpd?.show(childFragmentManager, "DatePickerDialog")

    }

    /**
     * A start pick stores the date, limits the end picker to the next day through maxDays days
     * after the start, and clears a chosen end date that now falls before the start. For example,
     * a start of 10 March with maxDays 30 gives end bounds of 11 March and 9 April. An end pick
     * only stores the date.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val formatedDate = getFormatedDate(year, monthOfYear, dayOfMonth)
        if (isStartDate) {
            selectedStartDate = formatedDate
            // 24*60*60*1000 is 86,400,000 ms, one day, so the end date must be at least a day
            // after the start.
            startDateForEndDateRange = getDateInMillis(year, monthOfYear, dayOfMonth) + (24 * 60 * 60 * 1000)
            maxDays?.let{
                endDateForEndDateRange = getDateInMillis(year, monthOfYear, dayOfMonth) + (it * 24 * 60 * 60 * 1000L)
            }
            mMemberShipListAdapter.setStarEndtDateText(selectedStartDate, isStartDate)
            selectedEndDate?.let {
                // Example: with an end of 5 April, a new start of 8 April is after the end, so the
                // end is cleared and its row text reset.
                if (getdDate(selectedStartDate!!).after(getdDate(selectedEndDate!!))) {
                    selectedEndDate = null
                    mMemberShipListAdapter.setStarEndtDateText(null, false)
                }
            }
        } else {
            selectedEndDate = formatedDate
            mMemberShipListAdapter.setStarEndtDateText(selectedEndDate, isStartDate)
        }

    }


    /**
     * monthOfYear comes zero-based from the picker, which matches what GregorianCalendar expects.
     * So 10 March arrives as month 2 and is first formatted as 10-03-yyyy before Utilities
     * reformats it.
     */
    private fun getFormatedDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val input = SimpleDateFormat("dd-MM-yyyy")
        val server = GregorianCalendar(year, monthOfYear, dayOfMonth)
        return Utilities.getFormattedDateForConfirmationWithoutWeekDay((input.format(server.time).toString()))
    }

    /**
     * SimpleDateFormat.parse throws ParseException if the string is not in dd-MMM-yyyy form.
     */
    private fun getdDate(dateStr: String): Date {
        val s = SimpleDateFormat("dd-MMM-yyyy")
        return s.parse(dateStr)
    }

    /**
     * Returns midnight of the given day, in the default time zone, in milliseconds.
     */
    private fun getDateInMillis(year: Int, monthOfYear: Int, dayOfMonth: Int): Long {
        val input = SimpleDateFormat("dd-MM-yyyy")
        val result = GregorianCalendar(year, monthOfYear, dayOfMonth)

        return result.timeInMillis
    }


    /**
     * Shown when the end row is tapped before an end-date range exists.
     */
    private fun showSelectStartDateAlertDialog() {
        val messageDialogModel = MessageDialogModel()
        messageDialogModel.title = "Error"
        messageDialogModel.message = "Please Select Start Date"
        messageDialogModel.positiveButton = "OK"

        fitternityAlertDialog = FitternityAlertDialog(activity!!, messageDialogModel)
        fitternityAlertDialog.positiveListener = {
            fitternityAlertDialog.dismiss()
        }

        fitternityAlertDialog.setCanceledOnTouchOutside(false)
        fitternityAlertDialog.show()
    }

    /**
     * OK sets RESULT_OK on the host activity and calls finish(). Outside taps cannot dismiss the
     * dialog.
     */
    private fun showFreezeSuccessDialog(message: String) {
        val messageDialogModel = MessageDialogModel()
        messageDialogModel.message = message
        messageDialogModel.positiveButton = "OK"

        fitternityAlertDialog = FitternityAlertDialog(activity!!, messageDialogModel)
        fitternityAlertDialog.positiveListener = {
            activity!!.setResult(Activity.RESULT_OK)
            finish()
        }

        fitternityAlertDialog.setCanceledOnTouchOutside(false)
        fitternityAlertDialog.show()
    }

    /**
     * The default text and Yes label are replaced by the message and btnText of membershipAction
     * when present. The positive button only calls resumeMemebership, whose result comes back
     * through onResumeSuccess or onResumeFailed.
     */
    private fun showResumeOnePassConfirmDialog() {
        val messageDialogModel = MessageDialogModel()
        messageDialogModel.message = "Are You sure, You want to resume OnePass?"
        messageDialogModel.negativeButton = "Cancel"
        messageDialogModel.positiveButton = "Yes"
        dataTemp?.data?.membershipAction?.let{memberShipAction->
            memberShipAction.message?.let{
                messageDialogModel.message  = it
            }
            memberShipAction.btnText?.let{
                messageDialogModel.positiveButton  = it
            }

        }

        fitternityAlertDialog = FitternityAlertDialog(activity!!, messageDialogModel)
        fitternityAlertDialog.positiveListener = {
            presenter.resumeMemebership()
        }
        fitternityAlertDialog.setCanceledOnTouchOutside(false)
        fitternityAlertDialog.show()
    }

    /**
     * daysBetween is the millisecond difference divided down to whole days and truncated; for 10
     * March to 9 April it is 30. Yes sends freezeMembership with the same strings, and the result
     * arrives in onFreezeSuccess or onFreezeFail.
     */
    private fun confirmFreezeDialog(startDate: String, endDate: String) {

        val end = getdDate(endDate)
        val start = getdDate(startDate)
        val daysBetween = (end.getTime() - start.getTime()) / 1000 / 60 / 60 / 24

        val messageDialogModel = MessageDialogModel()
        messageDialogModel.message = ("Are you sure to freeze the pass for " + daysBetween + " days for the duration of "
                + Utilities.getFormattedDateForConfirmationWithAlphabetMonth(startDate) + " - " +
                Utilities.getFormattedDateForConfirmationWithAlphabetMonth(endDate)
                + " "
                + "\n\nNote : Pass will automatically resume on " +
                Utilities.getFormattedDateForConfirmationWithAlphabetMonth(endDate)
                + " or you can re-start earlier via the app")

        messageDialogModel.negativeButton = "No"
        messageDialogModel.positiveButton = "Yes"
        val effectsDisplayDialog = FitternityAlertDialog(activity!!, messageDialogModel)

        effectsDisplayDialog.positiveListener = {
            presenter.freezeMembership(startDate, endDate)
        }
        effectsDisplayDialog.negativeListener = {
            // only looks up the dismiss view, nothing is changed
            dismiss
        }
        effectsDisplayDialog.setCanceledOnTouchOutside(false)
        effectsDisplayDialog.show()
    }

    /**
     * Shown when the freeze path is tapped with either date unset.
     */
    private fun showStartEndDateNotSelectedDialog() {
        val messageDialogModel = MessageDialogModel()
        messageDialogModel.message = "Please Select freeze Start Date and End Date"
        messageDialogModel.positiveButton = "Ok"
        val effectsDisplayDialog = FitternityAlertDialog(activity!!, messageDialogModel)
        effectsDisplayDialog.setCanceledOnTouchOutside(false)
        effectsDisplayDialog.positiveListener = {
            // only looks up the dismiss view, nothing is changed
            dismiss
        }

        effectsDisplayDialog.show()
    }



}
