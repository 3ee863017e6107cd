/*
 * Loads a post-session prompt from a URL through the presenter and lets the user report whether
 * they attended. The presenter drives the screen through callbacks: showLoading, then showData or
 * showError, which switch between the loader, main and no-results layouts. Button taps send the
 * URLs from the response back to the presenter. showReasons swaps in a fit-code entry layout. The
 * attendance, lost-code and did-not-attend results each open a dialog whose button closes the
 * activity with an OK result.
 */
package com.talrolio.fitternity.ui.notification.twohoursafter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.FitternityAlertDialog
import com.talrolio.fitternity.common.finishOk
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.MessageDialogModel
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
import com.talrolio.fitternity.ui.notification.FitCodeReasonsPopupHelper
import com.talrolio.fitternity.utils.CleverTapObjectModel
import kotlinx.android.synthetic.main.fragment_two_hours_after.view.*

public class TwoHoursAfter : BaseFragment(), TenMinutesBeforeContract.View {

    // Created on first use, in onViewCreated; activity!! throws if the fragment is not attached by
    // then.
    val presenter: TenMinutesBeforeContract.Presenter by lazy {
        TenMinutesBeforePresenter(this, activity!!)
    }

    // Uses the fragment argument "URL" if it is a String, otherwise the activity intent's "URL"
    // extra, otherwise the empty string. arguments!! throws when the fragment has no arguments
    // bundle, even if the intent carries the extra.
    val url: String by lazy {
        arguments!!.get("URL") as? String ?: activity?.intent?.getStringExtra("URL") ?: ""
    }

    // context!! requires an attached fragment; the helper is built only on the first tap that has
    // options to show.
    private val popupHelper: FitCodeReasonsPopupHelper by lazy {
        FitCodeReasonsPopupHelper(context!!)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two_hours_after, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view exists, because every presenter callback reaches views
        // through requireView().
        presenter.loadTwoHoursAfter(url)
        view.close.setOnClickListener {
            // Closing without answering reports RESULT_CANCELED to the caller, unlike the dialog
            // path, which finishes OK.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    override fun showData(data: TenMinutesResponse) {

    }


    override fun attendedSuccess(data: AttendedResponse, msg: String?) {

        // attendedSuccess, lostFitCode and didNotAttend all map header, alertMsg and cta into the
        // same closing dialog.
        val title = data.header
        val message = data.alertMsg
        val button = data.cta
        afterDidNotAttendDialog(title, message, button)

    }

    override fun lostFitCode(data: LostFitCodeResponse) {


        val title = data.header
        val message = data.alertMsg
        val button = data.cta
        afterDidNotAttendDialog(title, message, button)

    }

    override fun didNotAttend(data: DidNotAttendResponse) {
        logd("10 minutes ", data.toString())

        val title = data.header
        val message = data.alertMsg
        val button = data.cta
        afterDidNotAttendDialog(title, message, button)
    }

    override fun attendError(error: Throwable) {
        // Hides the loader and shows the throwable's message, or the generic text when the message
        // is null; the screen stays as it was so the user can tap again.
        requireView().loader?.visibility = View.GONE
        Toast.makeText(context, error?.message
                ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
    }

    override fun lostError(error: Throwable) {
        requireView().loader?.visibility = View.GONE
        Toast.makeText(context, error?.message
                ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
    }

    override fun errorUnlocking(error: Throwable) {
    }

    override fun didNotAttendError(error: Throwable) {
        requireView().loader?.visibility = View.GONE
        Toast.makeText(context, error?.message
                ?: "Something went wrong. Please try again", Toast.LENGTH_SHORT).show()
    }


    override fun showReasons(data: LetUsKnowResponse) {
        // Replaces the attended/not-attended options with the fit-code entry and the "didn't get"
        // button.
        requireView().optionsLayout?.visibility = View.GONE
        requireView().reasonsLayout?.visibility = View.VISIBLE


        requireView().activate.text = data?.buttonText?.activate?.text
        requireView().activate.setOnClickListener {
            // The code must fill every pin cell: with itemCount 4, entering "12" shows the length
            // toast and sends nothing.
            if (requireView().pinView.text.toString().length < requireView().pinView.itemCount) {
                Toast.makeText(context, "Fit code is ${requireView().pinView.itemCount} digit long.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Entered fit code is sent as the vendor_code query parameter
            val attendUrl = "${data?.buttonText?.activate?.url}${if (data?.buttonText?.activate?.url?.contains("?") == true) "&" else "?"}vendor_code=${requireView().pinView.text}"
            // For an activate URL ending in "attend", the request goes to
            // "attend?vendor_code=1234"; if it ends in "attend?id=5", it goes to
            // "attend?id=5&vendor_code=1234".
            presenter.attend(attendUrl)

            // The analytics event is pushed right after the request starts, whether or not the
            // attend call later succeeds.
            val cleverTapData = CleverTapObjectModel()
            cleverTapData.eventType = "Click"
            cleverTapData.eventSource = "BlockScreen"
            cleverTapData.eventInit = "attended"
            pushCleverTap("HomePage", cleverTapData, activity!!)

        }

        requireView().didntGet.text = data?.buttonText?.didntGet?.text
        requireView().didntGet.setOnClickListener {
            val options = data?.buttonText?.didntGet?.options
            // A non-empty options list opens the reasons popup. Otherwise the button's own url is
            // used, and !! throws if it is null.
            if (!options.isNullOrEmpty()) {
                showOptionsDialog(data?.buttonText?.didntGet)
                return@setOnClickListener
            }
            val url = data?.buttonText?.didntGet?.url!!
            presenter.didntGet(url)
        }

    }

    private fun showOptionsDialog(didntGet: DidntGet?) {
        // The popup hands back the chosen item, which is cast to String and sent as the didntGet
        // URL after the popup is dismissed.
        popupHelper.listener = {
            popupHelper.dismiss()
            presenter.didntGet(it as String)
        }
        popupHelper.show(didntGet!!)
    }

    // Fills the main layout and wires both buttons; the labels fall back to fixed text when the
    // response has none.
    override fun showData(data: ThreeHoursBeforeResponse) {
        requireView().loader.visibility = View.GONE
        requireView().mainLayout.visibility = View.VISIBLE
        requireView().header.text = data.header
        requireView().description.text = data.description

        requireView().beThere.text = data.buttonText?.attended?.text
                ?: "ATTENDED"
        requireView().notGoing.text = data.buttonText?.didNotAttend?.text
                ?: "DID NOT ATTEND"

        requireView().beThere.setOnClickListener {
            // A "SUCCESS" type, in any letter case, sends the attended URL to didntGet; any other
            // type or a null type goes to letUsKnow. In both cases a missing url makes the tap do
            // nothing.
            if (data.buttonText?.attended?.type?.equals("SUCCESS", true) == true) {
                val url = data.buttonText?.attended?.url ?: return@setOnClickListener
                presenter.didntGet(url)
            } else {
                val url = data.buttonText?.attended?.url ?: return@setOnClickListener
                presenter.letUsKnow(url)
            }
        }
        requireView().notGoing.setOnClickListener {
            val url = data.buttonText?.didNotAttend?.url ?: return@setOnClickListener
            // The analytics event follows the request, so a missing url skips both.
            presenter.cantMakeIt(url)
            val cleverTapData1 = CleverTapObjectModel()
            cleverTapData1.eventType = "Click"
            cleverTapData1.eventSource = "BlockScreen"
            cleverTapData1.eventInit = "did_not_attended"
            pushCleverTap("HomePage", cleverTapData1, activity!!)

        }

    }

    override fun showError(error: Throwable) {
        requireView().loader.visibility = View.GONE
        requireView().mainLayout.visibility = View.GONE
        // The main layout is hidden along with the loader, leaving only the error message and
        // retry button.
        requireView().noResultsLayout.visibility = View.VISIBLE
        requireView().noResultsText.text = error.message ?: "Something went wrong. Please try again"
        requireView().retry.setOnClickListener {
            // Retry reloads the same url. Each error replaces the previous listener instead of
            // adding another.
            presenter.loadTwoHoursAfter(url)
        }
    }

    override fun showLoading() {
        // Clears any earlier error layout so a retry shows only the loader.
        requireView().noResultsLayout.visibility = View.GONE
        requireView().loader.visibility = View.VISIBLE
    }

    private fun afterDidNotAttendDialog(title: String?, message: String?, button: String?) {


        val messageDialogModel = MessageDialogModel()
        if (title != null) {
            messageDialogModel.title = title
        }
        if (message != null) {
            messageDialogModel.message = message
        }
        // Null fields keep the model's defaults, except the button label, which falls back to "OK,
        // GOT IT".
        messageDialogModel.positiveButton = "OK, GOT IT"
        if (button != null) {
            messageDialogModel.positiveButton = button
        }

        val dialog = FitternityAlertDialog(activity!!, messageDialogModel)
        dialog.positiveListener = {

            finishOk()

        }
        // Touching outside cannot dismiss the dialog, so the positive button's finishOk is the way
        // this path ends.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
