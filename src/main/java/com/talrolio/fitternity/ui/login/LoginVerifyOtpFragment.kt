/*
 * Drives the OTP step of login. An SMS listener lives from onCreate to onDestroy and, when a code
 * arrives, types it into the PIN view and presses the verify button. The presenter reports back
 * through the contract callbacks. A verified OTP routes to one of three places: an account chooser
 * when there are two or more accounts, a customer-details fetch when there is one, or a details
 * form when no token comes back. Fetched customer details go into a CleverTap profile and local
 * storage, then the host activity finishes with RESULT_OK.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.presenter.login.LoginVerifyOtpContract
import com.talrolio.fitternity.presenter.login.LoginVerifyOtpPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.SmsListenerHelper
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_login_verify_otp.*

class LoginVerifyOtpFragment() : BaseFragment() , LoginVerifyOtpContract.View {
    // Built on first use, and activity!! throws if the fragment is not attached at that moment.
    private val presenter by lazy { LoginVerifyOtpPresenter(activity!!, this) }
    private val timer by lazy {
        // Counts 15 seconds in 1-second ticks; integer division turns 14,300 ms left into "14
        // seconds".
        object : CountDownTimer(15000,1000) {
            override fun onTick(millisUntilFinished: Long) {
                regenerateText.text =
                    "You can regenerate an OTP in " + millisUntilFinished / 1000 + " seconds"
                regenerateText.isClickable = false
            }

            override fun onFinish() {
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LoginVerifyOtpFragment()
    }

    // Fills in the OTP read from the incoming SMS and submits it
    private val smsListener by lazy {
        // context!! is read when this lazy value is first touched, which is the register call in
        // onCreate.
        SmsListenerHelper(context!!) {
            logd(this.javaClass.simpleName, "Code received")
            phoneVerifyOtpPinView.setText(it)
            // Clicking after setText makes the verify action run with the received code, as if the
            // user had tapped it.
            loginVerifyOtpBtn.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unRegister in onDestroy, so the listener spans the fragment's whole lifetime
        // rather than just its view.
        smsListener.register()
    }

    override fun onDestroy() {
        smsListener.unRegister()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_verify_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginVerifyOtpBackBtn.setOnClickListener { activity!!.onBackPressed() }
    }

    override fun otpGenerationFailed(errorMsg: String) {

    }

    override fun otpRegenerated(data: RegenerateOtpOutputModel) {
    }

    override fun otpVerified(data: VerifyOtpOutputModel) {
        // Flags the OTP as done for the number shown in the mobileNumber view.
        SharedPreferenceUtils.getInstance(context).setOtp(mobileNumber.text.toString(),true)
        data.customerData?.customerToken?.let { customerToken ->
            val allAccounts = data.customerData?.allAccounts
            // isNullOrEmpty also smart-casts allAccounts to non-null; a single account falls to
            // the else branch.
            if (!allAccounts.isNullOrEmpty() && allAccounts.size >= 2)
            {
                val fragment = EmailSelectorFragment()
                val args = Bundle()
                args.putParcelable("CUSTOMER_DATA", data.customerData)
                fragment.arguments = args
                val bundle = Bundle()
                bundle.putParcelable("CUSTOMER_DATA",data.customerData)
                fragment.arguments = bundle
                // add with addToBackStack keeps this screen underneath, so Back returns to OTP
                // entry.
                fragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack(null)?.commit()
            }
            else {
                // The token is saved before the details request whose result arrives in
                // onCustomerDataReceived.
                SharedPreferenceUtils.getInstance(context).setAccessToken(customerToken)
                presenter.fetchCustomerDetails()
            }
        } ?: run {
            // New user, or the account chooser could not be shown
            val fragment = SubmitDetailsFragment()
            val bundle = Bundle()
            bundle.putString("PHONE_NUMBER",mobileNumber.text.toString())
            fragment.arguments = bundle
            fragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack(null)?.commit()
        }
        // Runs after any of the three routes, re-enabling the button.
        loginVerifyOtpBtn.isEnabled = true

    }

    override fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse) {
    }

    override fun onCorporateMobileOtpVerifyFailed(message: String) {
    }

    override fun onCustomerDataReceived(data: CustomerDetails) {
        data.customer?.let { customer ->
            val cleverTapAddUpdate = CleverTapProfileAddUpdate.cleverTapProfile()
            // The customer id becomes the profile identity; the other fields are set only when
            // non-null.
            cleverTapAddUpdate.setIdentity(customer.id.toString())
            customer.name?.let {
                cleverTapAddUpdate.setName(it)
            }
            customer.contactNo?.let {
                // Numbers lacking the prefix get it added: "12345" becomes "+9112345", while
                // "+9112345" is kept unchanged.
                if (it.startsWith("+91"))
                    cleverTapAddUpdate.setPhone(it)
                else
                    cleverTapAddUpdate.setPhone("+91$it")
            }
            customer.email?.let {
                cleverTapAddUpdate.setEmail(it)
            }

            customer.gender?.let {
                // Case-insensitive, so "male" and "Male" both give "M"; any other value, such as
                // "female", gives "F".
                if (it.startsWith("m",true))
                    cleverTapAddUpdate.setGender("M")
                else
                    cleverTapAddUpdate.setGender("F")
            }

            customer.customerCity?.let {
                cleverTapAddUpdate.setCity(it)
            }

            customer.location?.let {
                cleverTapAddUpdate.setLocality(it)
            }

            pushCleverTapProfile(true,cleverTapAddUpdate)
        }
        // Called even when customer is null, unlike the profile push above.
        Utilities.storeUserInfo(context,data.customer)
        activity?.setResult(Activity.RESULT_OK)
        // The result and finish hand control back to whichever activity started this login flow.
        activity?.finish()
    }

    override fun onFailure(message: String) {
    }

    override fun otpVerificationFailed(message: String) {
    }

}
