/*
 * Runs two sign-up flows on one form, reaching the server only through RegisterPresenter, which
 * answers through the RegisterContract.View callbacks below. Phone flow: submit calls register,
 * then onSuccess saves the token and fetches details, and onCustomerDataReceived closes the
 * screen. Corporate flow: submit stores corporateInput and requests a mobile OTP.
 * onCorporateMobileOtpRecieved stores otpResponse and swaps in the OTP layout. Verify and resend
 * use otpResponse, and a verified OTP either opens EmailSelectorFragment or registers
 * corporateInput. Registration ends in onCorporateCustomerRegistered, which also finishes through
 * onCustomerDataReceived.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import com.chaos.view.PinView
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerDetails.Customer
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.models.rest.RegisterOutputModel
import com.talrolio.fitternity.presenter.login.RegisterContract
import com.talrolio.fitternity.presenter.login.RegisterPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities

/**
 * Sign-up details of a new user. After a phone OTP ("PHONE_NUMBER" argument) the name, email,
 * gender and password register the customer. After a corporate email OTP ("isCorporate" and
 * "email") the name, phone and gender get a mobile OTP, and the verified number registers (or
 * merges) the corporate customer. Either way the activity closes with RESULT_OK.
 */
class SubmitDetailsFragment : BaseFragment(), RegisterContract.View {

    /**
     * Lazy, so context!! is read on first use. Touching the presenter before the fragment is
     * attached throws.
     */
    private val presenter by lazy { RegisterPresenter(this, context!!) }
    private var isCorporate = false
    /**
     * Stored at submit time so the later verification can register with it. If it is null then,
     * the verification answer is dropped.
     */
    private var corporateInput: CorporateMobileOtpInput? = null
    /**
     * The OTP answer: its tempId drives resends, and the whole object is passed to verification.
     */
    private var otpResponse: CorporateLoginResponse? = null
    /**
     * Created on first start or cancel, then reused for each OTP sent.
     */
    private val timer by lazy { OtpResendTimer(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_submit_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments this is false, so the phone flow is assumed.
        isCorporate = arguments?.getBoolean("isCorporate", false) ?: false
        val name = view.findViewById<EditText>(R.id.submitDetailsNameET)
        val email = view.findViewById<EditText>(R.id.submitDetailsEmailET)
        val phone = view.findViewById<EditText>(R.id.submitDetailsPhoneET)
        val password = view.findViewById<EditText>(R.id.submitDetailsPasswordET)
        val male = view.findViewById<RadioButton>(R.id.submitDetailsMaleRB)
        val female = view.findViewById<RadioButton>(R.id.submitDetailsFemaleRB)

        if (isCorporate) {
            email.setText(arguments?.getString("email"))
            email.isEnabled = false
            // The password is hidden in the corporate flow, and its length check below is skipped
            // for corporate users.
            password.gone()
        } else {
            phone.setText(arguments?.getString("PHONE_NUMBER"))
            // The OTP-verified number is prefilled and locked.
            phone.isEnabled = false
        }

        view.findViewById<Button>(R.id.submitDetailsBtn).setOnClickListener {
            // Gender reads "female" whenever male is unchecked. The check below catches the case
            // where neither is chosen.
            val gender = if (male.isChecked) "male" else "female"
            // Checks run in order and stop at the first failure, so one tap shows only one error.
            // For example, an empty name with a bad email shows only the name error.
            when {
                name.text.isNullOrBlank() -> name.error = "Please enter your name"
                !Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches() -> email.error = "Please enter a valid email"
                // The phone must be exactly 10 characters, so inputs of 9 or 11 characters both
                // fail.
                phone.text.toString().length != 10 -> phone.error = "Please enter a valid phone number"
                !male.isChecked && !female.isChecked -> toast("Please select your gender", validOnLiveApp = true)
                !isCorporate && password.text.toString().length < 6 -> password.error = "Password should at least be 6 characters long"
                isCorporate -> {
                    Utilities.hideKeyboard(context)
                    corporateInput = CorporateMobileOtpInput(name = name.text.toString(), corporate_email = email.text.toString(),
                        customer_phone = phone.text.toString(), gender = gender, customer_type = "corporate")
                    // corporateInput is set before the request so it is present when
                    // onCorporateMobileOtpVerified runs.
                    presenter.requestCorporateMobileOtp(corporateInput!!)
                }
                else -> {
                    Utilities.hideKeyboard(context)
                    presenter.register(name.text.toString(), email.text.toString(), phone.text.toString(), gender, password.text.toString())
                }
            }
        }

        view.findViewById<Button>(R.id.submitDetailsVerifyOtpBtn).setOnClickListener {
            val pin = view.findViewById<PinView>(R.id.submitDetailsPinView)
            // itemCount is the number of PIN boxes, so 3 digits in a 4-box view are rejected
            // without a server call.
            if (pin.text.toString().length < pin.itemCount) {
                toast("Please Enter correct OTP")
                return@setOnClickListener
            }
            presenter.verifyCorporateMobileOtp(otpResponse, pin.text.toString())
        }

        view.findViewById<RalewayRegularNew>(R.id.verifyOtpResendOtpTV).setOnClickListener {
            // A resend happens only after an OTP answer carrying a tempId. The countdown restarts
            // before the new request.
            otpResponse?.tempId?.let {
                timer.cancel()
                timer.start()
                presenter.requestCorporateMobileRegenerateOtp(it)
            }
        }
    }

    override fun onSuccess(data: RegisterOutputModel?) {
        // The token is saved before the customer details are requested.
        SharedPreferenceUtils.getInstance(context).accessToken = data?.token
        presenter.fetchCustomerDetails()
    }

    override fun onCustomerDataReceived(data: CustomerDetails?) {
        // Both flows end here: the user info is stored and the activity closes with RESULT_OK.
        Utilities.storeUserInfo(context, data?.customer)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onFailure(message: String) {
        toast(message)
    }

    override fun onCorporateMobileOtpRecieved(response: CorporateLoginResponse?) {
        otpResponse = response
        // Replaces the form with the OTP entry and restarts the resend countdown. Later resends
        // also pass through here.
        requireView().findViewById<LinearLayout>(R.id.submitDetailsFormLayout).gone()
        requireView().findViewById<LinearLayout>(R.id.submitDetailsOtpLayout).visible()
        timer.cancel()
        timer.start()
    }

    override fun onCorporateMobileOtpFailed(message: String) {
        toast(message)
    }

    override fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse?) {
        val input = corporateInput ?: return
        // Accounts already on this number are offered for merging, as in OtpPhoneLoginFragment.
        if (!response?.customerData?.allAccounts.isNullOrEmpty()) {
            // Added on top of this fragment and put on the back stack, so back returns to the OTP
            // view. It receives the corporate flag, the customer data and the submitted input.
            val emailSelectorFragment = EmailSelectorFragment()
            emailSelectorFragment.arguments = Bundle().apply {
                putBoolean("isCorporate", true)
                putParcelable("CUSTOMER_DATA", response?.customerData)
                putParcelable("coorporateRegisterationData", input)
            }
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.container, emailSelectorFragment)
                .addToBackStack(null)
                .commit()
        } else {
            // Sets identity to "email" before registering the corporate customer.
            input.identity = "email"
            presenter.registerCorporateCustomer(input)
        }
    }

    override fun onCorporateMobileOtpVerifyFailed(message: String) {
        // Clears the entered PIN so the user types it again.
        requireView().findViewById<PinView>(R.id.submitDetailsPinView).setText("")
        toast(message)
    }

    override fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse?) {
        // Builds a Customer from the response, leaving fields at Customer's defaults where the
        // response has null. A customerToken becomes the access token. The result then goes
        // through the same ending as the phone flow.
        val customer = Customer()
        resp?.customerData?.let { data ->
            data.name?.let { customer.name = it }
            data.email?.let { customer.email = it }
            data.contactNo?.let { customer.contactNo = it }
            data.gender?.let { customer.gender = it }
            data.customerType?.let { customer.customerType = it }
            data.customerToken?.let { SharedPreferenceUtils.getInstance(context).accessToken = it }
            data.id?.let { customer.id = it }
        }
        val details = CustomerDetails()
        details.customer = customer
        onCustomerDataReceived(details)
    }

    override fun onDestroyView() {
        // Stops the countdown along with the view. It restarts only with a new OTP or a resend.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Because presenter is lazy, this line creates it if it was never used.
        presenter.detach()
        super.onDestroy()
    }
}
