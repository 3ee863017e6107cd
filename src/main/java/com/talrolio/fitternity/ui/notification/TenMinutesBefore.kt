/*
 * Drives a single booked-session screen for one trial: it picks its input, asks the presenter to
 * load the session, then shows the response and hooks up the screen's actions. The input is a
 * notification object, a trial id or a URL, taken from the arguments, with the last two falling
 * back to the host activity's intent. `showData` fills the layout and attaches handlers, and those
 * handlers call the presenter to attend, unlock, report a missing code or cancel. The presenter's
 * results come back through the contract callbacks, which show alerts, toasts or a result
 * fragment. QR scanning, phone verification and location settings return through
 * `onActivityResult`, where the shared `isScanClicked` flag decides whether a settings result
 * applies.
 */
package com.talrolio.fitternity.ui.notification

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.alert
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.MessageDialogModel
import com.talrolio.fitternity.models.barcode.Options
import com.talrolio.fitternity.models.notification.response.NotificationResponseModel
import com.talrolio.fitternity.models.notification.tenminutesbefore.DidntGet
import com.talrolio.fitternity.models.notification.tenminutesbefore.TenMinutesResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.attended.AttendedResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.didnotattend.DidNotAttendResponse
import com.talrolio.fitternity.models.notification.tenminutesbefore.lostfitcode.LostFitCodeResponse
import com.talrolio.fitternity.models.notification.threehoursbefore.ThreeHoursBeforeResponse
import com.talrolio.fitternity.models.notification.twohourslater.LetUsKnowResponse
import com.talrolio.fitternity.presenter.notification.TenMinutesBeforeContract
import com.talrolio.fitternity.presenter.notification.TenMinutesBeforePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.ui.barcode.Barcode
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.LocationHelper
import com.talrolio.fitternity.utils.barcode.BarCodeHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_ten_minutes_before.view.*

class TenMinutesBefore : BaseFragment(), TenMinutesBeforeContract.View {

    // Built on first use with `context!!`, so it must not be touched before the fragment is
    // attached. Scan callbacks go to `BarcodeCallBackImpl`, which holds this fragment.
    private val barCodeHelper: BarCodeHelper by lazy {
        BarCodeHelper(context!!, BarcodeCallBackImpl(this))
    }
    // Set to true only by the QR layout tap and to false by every other button. `onActivityResult`
    // reads it to decide whether a location-settings result belongs to the scan flow.
    private var isScanClicked = false
    private val popupHelper by lazy { FitCodeReasonsPopupHelper(context!!) }
    private val locationHelper by lazy {
        LocationHelper(context!!, CompositeDisposable())
    }
    // Set to true just before a location request and cleared by the first location callback, so
    // any later fix from the same request is dropped.
    var isRequestingLocation = false
    // Read when a `PHONE_VERIFICATION` result arrives. It must be assigned before then, or the
    // lateinit access throws.
    lateinit var options: Options
    // Yields the argument only when it really is a `NotificationResponseModel`. A missing argument
    // or one of another type gives null, and unlike the two ids there is no intent fallback.
    private val notificationObject: NotificationResponseModel? by lazy {
        val obj = arguments!!.get("NOTIFICATION_DETAILS")
        if (obj is NotificationResponseModel) {
            obj
        } else {
            null
        }
    }
    // The string argument comes first, then the activity intent extra. Being lazy, the value is
    // fixed on first read, so a retry reuses the same id.
    val trialId: String? by lazy {
        val obj = arguments!!.get("TRIAL_ID")
        if (obj is String) {
            obj
        } else {
            null
        } ?: activity?.intent?.getStringExtra("TRIAL_ID")
    }
    val url: String? by lazy {
        val obj = arguments!!.get("URL")
        if (obj is String) {
            obj
        } else {
            null
        } ?: activity?.intent?.getStringExtra("URL")
    }
    // The presenter gets this fragment as its view and is detached in `onDestroy`.
    private val presenter: TenMinutesBeforePresenter by lazy {
        TenMinutesBeforePresenter(this, context!!)
    }
    private val mBottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this.activity!!)
    }

    // The empty Bundle makes the `arguments!!` reads in the lazy properties safe even when no
    // arguments are set. Arguments assigned later replace it.
    init {
        arguments = Bundle()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ten_minutes_before, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        // With none of the three inputs present, nothing is loaded and the inflated layout stays
        // as it is.
        if (notificationObject == null && trialId == null && url == null) return

        view.action.visibility = View.GONE
        load()
    }

    // Also called by the retry button. The notification object takes priority, then the trial id,
    // then the URL.
    private fun load() {
        view!!.noResultsLayout.visibility = View.GONE
        notificationObject?.let {
            proceedWithNotificationObject(it)
            return
        }
        processWithTrialId()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the Barcode scan screen
        if(resultCode == Activity.RESULT_OK && requestCode == BarCodeHelper.BARCODE && data != null){
            // A successful scan hands the returned data to the helper to mark attendance.
            barCodeHelper.getUnMarkedAttendance(data)
        }
        if(requestCode == BarCodeHelper.PHONE_VERIFICATION && resultCode == Activity.RESULT_OK){
            // After phone verification succeeds, booking resumes with the stored `options`.
            barCodeHelper.bookAndBuy(options)
        }
        // REQUEST_CHECK_SETTINGS is acted on only when the QR scan started the flow. Every other
        // button clears isScanClicked, so a late result from them is ignored here. RESULT_OK goes
        // on to fetch location; any other result marks attendance without scan data.
        if(requestCode == BarCodeHelper.REQUEST_CHECK_SETTINGS && isScanClicked){
            if(resultCode == Activity.RESULT_OK){
                barCodeHelper.getLocation()
            }else{
                barCodeHelper.getUnMarkedAttendance()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted first permission is forwarded. A denial, or an empty result from a
        // cancelled request, is dropped.
        if(requestCode == Constants.MY_PERMISSIONS_REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            barCodeHelper.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }

    }

    // The presenter is detached before `super.onDestroy()`. Reading `barCodeHelper` here creates
    // it if it was never used, which still works because the context is attached at this point.
    override fun onDestroy() {
        presenter.detach()
        barCodeHelper.releaseDisposable()
        super.onDestroy()
    }
    private fun proceedWithNotificationObject(it: NotificationResponseModel) {
        presenter.load(it)
    }

    // Reached only when the notification object is null. `onViewCreated` has then ensured that a
    // trial id or URL exists, so `url!!` holds whenever `trialId` is null.
    private fun processWithTrialId() {
        trialId?.let {
            presenter.load(it)
        } ?: run {
            presenter.loadWithUrl(url!!)
        }
    }

    // This screen ignores this response type.
    override fun showData(data: ThreeHoursBeforeResponse) {


    }

    // An `activationSuccess` block wins over everything else: it shows only the success layout,
    // its two buttons finish the activity with RESULT_OK, and the early return skips all other
    // wiring.
    override fun showData(data: TenMinutesResponse) {

        view!!.loader.visibility = View.GONE
        view!!.mainLayout.visibility = View.VISIBLE
        data.activationSuccess?.let {
            view!!.normalActivationLayout.visibility = View.GONE
            view!!.activationHeader.text = it.header
            view!!.activationIcon.setImageURI(it.image)

            view!!.activationSubHeader.text = it.subHeader2
            view!!.activationSuccessLayout.visibility = View.VISIBLE
            view!!.close.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            view!!.activationDone.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            return
        }

        view!!.activationSuccessLayout.visibility = View.GONE
        view!!.normalActivationLayout.visibility = View.VISIBLE
        view!!.service_name.text = data.header
        view!!.subHeader.text = data.subHeader
        view!!.timer.text = data.passedSessionMessage

        // On API 24 and above the code is shown in a coloured font tag; older versions show it as
        // plain text. The fit-code entry layout is shown only when a code exists.
        if (data.subscriptionCode != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view!!.subscriptionCode.text = Html.fromHtml("Subscription Code    <font color='#fbaa00'>${data.subscriptionCode}</font>", Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            } else {
                view!!.subscriptionCode.text = Html.fromHtml("Subscription Code    ${data.subscriptionCode}")
            }
            view!!.subscriptionCode.visible()
            view!!.fitCodeLayout.visible()
        } else {
            view!!.subscriptionCode.gone()
            view!!.fitCodeLayout.gone()
        }

        if (data.unlockText != null) {
            view!!.unlockText.text = data.unlockText
            view!!.unlockText.visible()
        } else {
            view!!.unlockText.gone()
        }

        // The `activate` view serves both the activate and unlock buttons.
        if (data.buttonText?.activate?.text != null) {
            view!!.activate.text = data.buttonText?.activate?.text
            view!!.activate.visible()
        } else {
            view!!.activate.gone()
        }

        // Unlock text overrides activate text when both exist, for example activate "Activate"
        // plus unlock "Unlock" shows "Unlock". The button hides only when both are null. Its click
        // action depends on `subscriptionCode`, not on which text it shows.
        if (data.buttonText?.unlock?.text != null) {
            view!!.activate.text = data.buttonText?.unlock?.text
            view!!.activate.visible()
        } else if (data.buttonText?.activate?.text == null) {
            view!!.activate.gone()
        }

        if (data.buttonText?.didntGet?.text != null) {
            view!!.didntGet.text = data.buttonText?.didntGet?.text
            view!!.didntGet.visible()
        } else {
            view!!.didntGet.gone()
        }

        if (data.buttonText?.cantMake?.text != null) {
            view!!.cantMakeIt.text = data.buttonText?.cantMake?.text
            view!!.cantMakeIt.visible()
        } else {
            view!!.cantMakeIt.gone()
        }
        // A null footer hides the description. A non-null footer only sets the text and does not
        // make the view visible.
        data.footer?.let { view!!.fitCodeDescription.text = it } ?: view!!.fitCodeDescription.gone()

        // With a code, the pin must fill every cell: for `itemCount` 4, "12" only shows a toast.
        // The vendor code is then joined with "&" if the URL already has "?", so ".../attend?id=5"
        // becomes ".../attend?id=5&vendor_code=1234". Without a code, a confirmation alert appears
        // only when an unlock URL exists.
        view!!.activate.setOnClickListener {
            isScanClicked = false
            if (data.subscriptionCode != null) {
                if (view!!.pinView.text.toString().length < view!!.pinView.itemCount) {
                    Toast.makeText(context, "Fit code is ${view!!.pinView.itemCount} digit long.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                presenter.attend("${data.buttonText?.activate?.url}${if (data.buttonText?.activate?.url?.contains("?") == true) "&" else "?"}vendor_code=${view!!.pinView.text}")

            } else {
                // Show popup here for unlocking session using location.
                data.buttonText?.unlock?.url?.let { url ->
                    alert("Confirmation", data.buttonText?.unlock?.unlockConfirmationMessage
                            ?: "Do you want to unlock this session now?", "YES", "NO", UnlockConfirmListener(this, url),
                            UnlockCancelListener)
                }
            }

        }
        // A non-empty options list opens the reason picker. Otherwise the `didntGet` URL is
        // required, because the `as String` cast fails on null.
        view!!.didntGet.setOnClickListener {
            isScanClicked = false
            data.buttonText?.didntGet?.options?.let {
                if (data.buttonText?.didntGet?.options?.isNotEmpty() == true) {
                    showOptionsDialog(data.buttonText?.didntGet as DidntGet)
                    return@setOnClickListener
                }
            }
            presenter.didntGet(data.buttonText?.didntGet?.url as String)

        }
        // The cancel request goes out first. Then a click event is sent, carrying the trial id
        // when one is known.
        view!!.cantMakeIt.setOnClickListener {
            isScanClicked = false
            presenter.cantMakeIt(data.buttonText?.cantMake?.url as String)
            val cleverTapObjectModel = CleverTapObjectModel()
            cleverTapObjectModel.apply {
                eventType = "Click"
                eventSource = "BlockScreen"
                eventInit = "can_not_make_it"
                this@TenMinutesBefore.trialId?.let { id = it }
            }
            pushCleverTap("HomePage", cleverTapObjectModel, activity!!)

        }
        // The scan entry is shown only when the response carries a qRcode button. Its result comes
        // back through onActivityResult with request BARCODE.
        data.buttonText?.qRcode?.let {
            view!!.qrCodeLayout.visibility = View.VISIBLE
            view!!.qrCodeLayout.setOnClickListener {
                isScanClicked = true
                startActivityForResult(Intent(context, Barcode::class.java), BarCodeHelper.BARCODE)

            }
        } ?: run {
            view!!.qrCodeLayout.visibility = View.GONE
        }


    }


    // The trailing `true` and both handlers are passed straight to `LocationHelper`. Only the
    // first location delivered after this call triggers `presenter.unlock`.
    internal fun unlockTheSession(url: String) {
        isRequestingLocation = true
        locationHelper.getLocation({ location, _ ->
            // Only the first location result unlocks the session.
            if (!isRequestingLocation) return@getLocation
            isRequestingLocation = false
            presenter.unlock(url, location)
        }, UnlockSessionErrorHandler, UnlockSessionStopHandler, true)
    }

    // The listener is replaced on every call. The chosen option is passed to `presenter.didntGet`
    // as a URL string after the popup closes, and `lostFitCode` and `lostError` also dismiss it.
    private fun showOptionsDialog(didntGet: DidntGet) {

        popupHelper.listener = {
            popupHelper.dismiss()
            presenter.didntGet(it as String)
        }
        popupHelper.show(didntGet)
    }

    override fun showReasons(data: LetUsKnowResponse) {
    }


    // With `buttonText` present, an alert is shown whose confirm listener receives `s`. Otherwise
    // the activity result is set to OK and `mainLayout` is replaced by a response fragment
    // carrying the data under "ATTENDED".
    override fun attendedSuccess(data: AttendedResponse, s: String?) {
        view!!.loader.gone()
        data.buttonText?.let {
            alert(message = data.message, okButtonText = it, positive = AttendedConfirmListener(s, this))
        } ?: run {
            logd("10 minutes ", data.toString())
            activity?.setResult(Activity.RESULT_OK)
            val arguments = Bundle().apply {
                putParcelable("ATTENDED", data)
            }
            val fragment = TenMinutesBeforeResponseFragment().apply { this.arguments = arguments }
            (activity as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.mainLayout, fragment, fragment.javaClass.simpleName)
                    .commit()

        }
    }

    // Same replacement as the attended path, but the data goes under "LOST_CODE" so the response
    // fragment can tell the two cases apart.
    override fun lostFitCode(data: LostFitCodeResponse) {
        popupHelper.dismiss()
        logd("10 minutes ", data.toString())
        activity?.setResult(Activity.RESULT_OK)
        val arguments = Bundle().apply {
            putParcelable("LOST_CODE", data)

        }
        val fragment = TenMinutesBeforeResponseFragment().apply { this.arguments = arguments }
        (activity as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .replace(R.id.mainLayout, fragment, fragment.javaClass.simpleName)
                .commit()

    }


    // Header, alert message and call-to-action text feed the closing dialog, which falls back to
    // its defaults for any null field.
    override fun didNotAttend(data: DidNotAttendResponse) {
        val title = data.header
        val message = data.alertMsg
        val ctaText = data.cta
        afterDidNotAttendDialog(title, message, ctaText)

    }


    // The no-results layout is hidden so a retry after `showError` does not leave it on screen.
    override fun showLoading() {
        view!!.noResultsLayout.visibility = View.GONE
        view!!.loader.visibility = View.VISIBLE

    }

    // Retry runs `load()` again, which picks the same source because the lazy inputs are already
    // cached.
    override fun showError(error: Throwable) {
        view!!.loader.visibility = View.GONE
        view!!.mainLayout.visibility = View.GONE
        view!!.noResultsLayout.visibility = View.VISIBLE
        view!!.noResultsText.text = "Something went wrong. Please try again later"
        view!!.retry.setOnClickListener {
            load()
        }

    }

    // The exception message is shown when there is one, otherwise a fixed fallback text.
    override fun errorUnlocking(error: Throwable) {
        view!!.loader.gone()
        alert(message = error.message
                ?: "Something Went Wrong. Try again.")
    }

    // Unlike `lostError`, this leaves any popup open and only hides the loader.
    override fun attendError(error: Throwable) {
        view!!.loader.visibility = View.GONE
        Toast.makeText(context, error.message
                ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
    }

    // The reason popup is closed first, since this error follows a choice made in it.
    override fun lostError(error: Throwable) {
        popupHelper.dismiss()
        view!!.loader.visibility = View.GONE
        Toast.makeText(context, error.message
                ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()

    }

    // Unlike the other error callbacks, this one uses safe calls and checks the context, so it
    // does nothing visible once the fragment has lost its view or context.
    override fun didNotAttendError(error: Throwable) {
        view?.loader?.visibility = View.GONE
        if (context != null) {
            Toast.makeText(context, error.message
                    ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
        }

    }

    // Title and message overwrite the model's defaults only when non-null. The button reads "OK,
    // GOT IT" unless a CTA is given. Confirming finishes with RESULT_OK, and touching outside does
    // not dismiss the dialog.
    private fun afterDidNotAttendDialog(titile: String?, msg: String?, cta: String?) {
        val model = MessageDialogModel()
        if (titile != null) {
            model.title = titile
        }
        if (msg != null) {
            model.message = msg
        }
        model.positiveButton = "OK, GOT IT"
        if (cta != null) {
            model.positiveButton = cta

        }
        val dialog = FitternityAlertDialog(activity!!, model)
        dialog.positiveListener = { finishOk() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


}
