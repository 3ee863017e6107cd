/*
 * Runs password recovery for the e-mail address passed in the fragment arguments: it requests an
 * OTP at once, checks the entered OTP, then shows a form for the new password. Presenter callbacks
 * move the screen forward in a fixed order: recover → onSuccess → verifyOtp → onVerified →
 * setNewPassword → onNewPasswordSet → fetchCustomerDetails → onCustomerDataReceived. The OTP
 * layout and the reset layout are swapped by visible/gone calls, and each button stays disabled at
 * alpha 0.5 until its TextWatcher sees complete input. A 15-second countdown restarts whenever an
 * OTP is sent, and it drives the resend label. Every presenter request needs emailAddress, so with
 * no address none of them is sent.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.chaos.view.PinView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomFont.RobotoRegularEditText
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel
import com.talrolio.fitternity.models.ResetPasswordModelOutPut
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.presenter.login.RecoverPasswordPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.talrolio.fitternity.presenter.login.RecoverPasswordContract
import kotlinx.android.synthetic.main.fragment_recover_password.*

class RecoverPasswordFragment : BaseFragment(), RecoverPasswordContract.View {

    // Built on first access with this fragment as the view; context!! needs the fragment to be
    // attached at that moment.
    val presenter: RecoverPasswordPresenter by lazy { RecoverPasswordPresenter(this, context!!) }

    // Stays null when the arguments lack the key, and then every emailAddress?.let block below is
    // skipped.
    private var emailAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller passes the e-mail address under this bundle key
        arguments?.let {
            // The value is read only when the key is present, with null as the fallback.
            if (it.get("info@fitternity.com") != null) {
                emailAddress = it.getString("info@fitternity.com", null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recover_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled; the PinView watcher enables it once every cell holds a
        // digit.
        forgetPwdVerifyOtpBtn.isEnabled = false
        forgetPwdVerifyOtpBtn.alpha = 0.5f

        emailAddress?.let {
            forgetPwdVerifyOtpSubText.text = "Please enter the 4 digit OTP sent to\n$it to reset password"
        }

        emailAddress?.let {
            // Sends the first OTP request right away, and onSuccess then starts the countdown.
            presenter.recover(it)
        }

        forgetPwdVerifyOtpBtn.setOnClickListener {
            val pinView = view.findViewById<PinView>(R.id.forgetPwdVerifyOtpPinView)

            // Repeats the watcher's check on click: with itemCount 4, the entry "123" (length 3)
            // shows a toast and sends nothing.
            if (pinView.text.toString().length < pinView.itemCount) {
                Toast.makeText(context, "Please enter the ${pinView.itemCount} digits OTP", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            emailAddress?.let {
                // If the OTP is correct, the presenter calls onVerified, which stores the token
                // and switches to the reset layout.
                presenter.verifyOtp(it, pinView.text.toString())

                val model = CleverTapObjectModel.cleverTap()
                model.eventType = "Click"
                model.eventSource = "ForgotPasswordOTPVerify"
                model.eventInit = "verify"
                model.email_id = it
                pushCleverTap("SignIn", model, activity!!)
            }
        }

        resetPwdBtn.setOnClickListener {

            // The first field needs at least 6 characters, so "abc12" (5) gets a field error and
            // the click stops.
            if (resetPwd1ET.text.isNullOrEmpty() || resetPwd1ET.text.toString().length < 6) {
                resetPwd1ET.error = "Password should at least be 6 characters long"
                return@setOnClickListener
            }

            if (resetPwd2ET.text.isNullOrEmpty() || resetPwd2ET.text.toString().length < 6)
                resetPwd2ET.error = "Password should at least be 6 characters long"
            else if (resetPwd2ET.text.toString() != resetPwd1ET.text.toString()) {
                // A mismatch between the two fields is flagged on the second one, and nothing is
                // sent.
                resetPwd2ET.error = "Password re-entered is incorrect"
                return@setOnClickListener
            }

            emailAddress?.let {
                // The reply comes back through onNewPasswordSet, which then asks the presenter for
                // the customer details.
                presenter.setNewPassword(it, resetPwd1ET.text.toString())
                val model = CleverTapObjectModel.cleverTap()
                model.eventType = "Click"
                model.eventSource = "ChangePassword"
                model.eventInit = "submit"
                emailAddress?.let { model.email_id = it }
                pushCleverTap("SignIn", model, activity!!)
            }

        }

        forgetPwdBackBtn.setOnClickListener {
            // Cancels the countdown so that its ticks no longer write to the label after the user
            // leaves.
            if (timer != null)
                timer.cancel()

            activity!!.onBackPressed()
        }

        dintGetOtpLayout.setOnClickListener {

            // Cancelling before starting restarts the countdown from a full 15 seconds instead of
            // letting the earlier run go on.
            timer.cancel()
            timer.start()

            emailAddress?.let { presenter.recover(it) }
        }

        view.findViewById<PinView>(R.id.forgetPwdVerifyOtpPinView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Enables the button only when the length equals itemCount: with 4 cells, "1234"
                // enables it and "123" disables it.
                if (forgetPwdVerifyOtpPinView.text!!.isNotEmpty() && forgetPwdVerifyOtpPinView.text!!.length == forgetPwdVerifyOtpPinView.itemCount) {
                    forgetPwdVerifyOtpBtn.isEnabled = true
                    forgetPwdVerifyOtpBtn.alpha = 1f
                } else {
                    forgetPwdVerifyOtpBtn.isEnabled = false
                    forgetPwdVerifyOtpBtn.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        view.findViewById<RobotoRegularEditText>(R.id.resetPwd1ET).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                // Both checks run in order, and the second one overwrites the button state set by
                // the first. The button ends up enabled only when the second field has at least 6
                // characters and matches the first.
                if (resetPwd1ET.text!!.isNotEmpty() && resetPwd1ET.text!!.length >= 6) {
                    resetPwdBtn.isEnabled = true
                    resetPwdBtn.alpha = 1f
                } else {
                    resetPwdBtn.isEnabled = false
                    resetPwdBtn.alpha = 0.5f
                }

                if (resetPwd2ET.text!!.isNotEmpty() && resetPwd2ET.text!!.length >= 6 && resetPwd2ET.text.toString() == resetPwd1ET.text.toString()) {
                    resetPwdBtn.isEnabled = true
                    resetPwdBtn.alpha = 1f
                } else {
                    resetPwdBtn.isEnabled = false
                    resetPwdBtn.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        view.findViewById<RobotoRegularEditText>(R.id.resetPwd2ET).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                // Same rule as the first field's watcher: the first check is overwritten by the
                // match check below, which returns early once it enables the button.
                if (resetPwd1ET.text!!.isNotEmpty() && resetPwd1ET.text!!.length >= 6) {
                    resetPwdBtn.isEnabled = true
                    resetPwdBtn.alpha = 1f
                } else {
                    resetPwdBtn.isEnabled = false
                    resetPwdBtn.alpha = 0.5f
                }

                if (resetPwd2ET.text!!.isNotEmpty() && resetPwd2ET.text!!.length >= 6) {
                    if (resetPwd2ET.text.toString() == resetPwd1ET.text.toString()) {
                        resetPwdBtn.isEnabled = true
                        resetPwdBtn.alpha = 1f
                        return
                    } else {
                        resetPwdBtn.isEnabled = false
                        resetPwdBtn.alpha = 0.5f
                    }
                } else {
                    resetPwdBtn.isEnabled = false
                    resetPwdBtn.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        // Logs an analytics event each time the view is created.
        val model = CleverTapObjectModel.cleverTap()
        model.eventType = "Click"
        model.eventSource = "ForgotPassword"
        pushCleverTap("SignIn", model, activity!!)

    }


    // Counts down the delay before the OTP can be requested again
    private val timer: CountDownTimer by lazy {
        // Runs for 15000 ms and ticks every 1000 ms; p0 / 1000 is integer division, so 14500 ms
        // remaining shows "Resend after 14 seconds".
        object : CountDownTimer(15000, 1000) {
            override fun onTick(p0: Long) {

                verifyOtpResendOtpTV.text = "Resend after ${p0 / 1000} seconds"
                // The label cannot be clicked while the countdown runs, and onFinish makes it
                // clickable again.
                verifyOtpResendOtpTV.isClickable = false
            }

            override fun onFinish() {
                verifyOtpResendOtpTV.text = "Regenerate OTP"
                verifyOtpResendOtpTV.isClickable = true
            }
        }
    }

    // Called after each OTP send that succeeds, both the first and any resend. It restarts the
    // countdown and shows the OTP layout with the reset layout hidden.
    override fun onSuccess(data: ForgotPasswordOutPutModel) {

        timer.cancel()
        timer.start()

        forgetPwdVerifyOtpLayout.visible()
        resetPasswordLayout.gone()

        val model = CleverTapObjectModel.cleverTap()
        model.eventType = "Initiated"
        model.eventSource = "ForgotPasswordOTPVerify"
        pushCleverTap("SignIn", model, activity!!)
    }

    // Shows the presenter's failure message without changing which layout is on screen.
    override fun onFailure(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Leaves the screen first and then shows the message as a toast.
    override fun onCustomerNotFound(message: String) {
        activity!!.onBackPressed()
        toast(message)
    }


    override fun onVerified(data: LoginOutputModel) {
        // Saves the token and the popup settings from verification in shared preferences. When
        // extra is missing, the popup flag becomes false and the message becomes null.
        SharedPreferenceUtils.getInstance(context).accessToken = data.token
        SharedPreferenceUtils.getInstance(context).setShowInfoMessage(if (data.extra != null) data.extra!!.isShowPopup else false)
        SharedPreferenceUtils.getInstance(context).setWalletMessageInformation(if (data.extra?.popup != null) data.extra?.popup?.toJson() else null)
        forgetPwdVerifyOtpLayout.gone()
        resetPasswordLayout.visible()
        // The reset button starts disabled, and the password watchers enable it once the input is
        // valid.
        resetPwdBtn.isEnabled = false
        resetPwdBtn.alpha = 0.5f
    }

    override fun onNewPasswordSet(data: ResetPasswordModelOutPut) {
        presenter.fetchCustomerDetails()
    }

    override fun onCustomerDataReceived(data: CustomerDetails) {
        // Stores the customer, returns RESULT_OK to the calling activity and closes it.
        Utilities.storeUserInfo(context, data.customer)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onDestroy() {
        // The countdown is stopped and the presenter is detached before the superclass teardown.
        timer.cancel()
        presenter.detach()

        super.onDestroy()
    }

}
