/*
 * Runs the phone-number OTP sign-in screen in two modes, plain and corporate, both reporting back
 * through the LoginContract.View callbacks. In plain mode the user enters a number, sendOtp asks
 * the presenter for a code, and otpGenerated stores the returned id in tempId and swaps to the PIN
 * layout. In corporate mode the PIN layout shows at once, and verification uses the
 * CorporateLoginResponse passed in the arguments. An SMS listener can fill the PIN and trigger
 * verifyOtp by itself, and a 15-second timer locks the regenerate link between sends. A successful
 * verification either opens an account or email selector, requests or registers customer details,
 * or finishes the activity with RESULT_OK.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerDetails.Customer
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.presenter.login.LoginContract
import com.talrolio.fitternity.presenter.login.LoginPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.SmsListenerHelper
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_otp_phone_login.*

class OtpPhoneLoginFragment : BaseFragment(), LoginContract.View {

    // Created on first use with context!!, so it must not be touched before the fragment is
    // attached.
    val presenter: LoginPresenter by lazy { LoginPresenter(this, context!!) }

    // Id returned by otpGenerated or passed as the "temp" argument; verifyOtp and both regenerate
    // calls send nothing while it is null.
    var tempId: String? = null
    // Corporate login data from the "corporateData" argument; corporate verification from the
    // verifyOtp button is skipped while it is null.
    private var response: CorporateLoginResponse? = null
    // Chosen once in onCreate from the arguments; it decides the starting layout and which
    // presenter calls the buttons make.
    private var isCorporate: Boolean = false
    // Registration input forwarded to EmailSelectorFragment, or sent to registerCorporateCustomer
    // when there are no accounts.
    private var corporateInput: CorporateMobileOtpInput? = null

    // Registered in onCreate and unregistered in onDetach, so the callback can fire only between
    // those two calls.
    private val smsListener: SmsListenerHelper by lazy {
        SmsListenerHelper(context!!) { message ->

            logd(this::class.java.simpleName, "Code received")
            // Filling the PIN and clicking verifyOtp runs the same length check and presenter call
            // as a manual tap.
            pinView.setText(message)
            verifyOtp.performClick()
        }
    }

    // Counts 15 seconds in 1-second ticks. It is started on entering PIN entry and restarted on
    // each regenerate tap.
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 9,400 ms shows "9 seconds".
                regenerateText.text =
                    "You can regenerate an OTP in ${millisUntilFinished / 1000} seconds"
                regenerateText.isClickable = false
            }

            override fun onFinish() {
                regenerateText.text = "Regenerate OTP"
                regenerateText.isClickable = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here, not in onViewCreated, so the receiver outlives view
        // recreation until onDetach.
        smsListener.register()

        // Each key is read only when present, so missing arguments leave the field defaults (false
        // or null) in place.
        arguments?.let {
            if (it["isCorporate"] != null)
                isCorporate = it.getBoolean("isCorporate", false)
            if (it["corporateData"] != null)
                response = it.getParcelable("corporateData")
            if (it["coorporateRegisterationData"] != null)
                corporateInput = it.getParcelable("coorporateRegisterationData")
            if (it["temp"] != null)
                tempId = it.getString("temp", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_otp_phone_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Corporate mode skips number entry, because the OTP was already requested before this
        // screen opened.
        if (isCorporate) {
            verifyOtpLayout.visible()
            phoneNumberLayout.gone()
            editNumber.gone()
            val activity = activity!!
            if (activity is CorporateEmailAddressOtpActivity)
                activity.title = "Verify OTP"
            // Starting the timer here locks regenerate for the first 15 seconds, matching what
            // otpGenerated does in plain mode.
            timer.start()
        } else {
            verifyOtpLayout.visibility = View.GONE
            sendOtp.setOnClickListener {
                // Both tests must pass: Patterns.PHONE accepts the text and it has exactly 10
                // characters. With the text watcher below, the first digit must be 6 to 9, so
                // "9876543210" passes and "987654321" fails.
                if (Patterns.PHONE.matcher(mobileNumber.text.toString())
                        .matches() && mobileNumber.text.toString().length == 10
                ) {
                    Utilities.hideKeyboard(context)
                    // The generate request and the disabling of sendOtp are passed as the block
                    // for smsListener.start; otpGenerated or otpGenerationFailed re-enables the
                    // button.
                    smsListener.start {
                        presenter.generateOTP(mobileNumber.text.toString())
                        sendOtp.isEnabled = false
                    }
                    // Builds a "get_otp" click event holding the typed number and passes it to
                    // pushCleverTap.
                    val cleverTapObject = CleverTapObjectModel.cleverTap()
                    cleverTapObject.apply {
                        eventType = "Click"
                        eventSource = "MobileVerify"
                        eventInit = "get_otp"
                        mobile_no = mobileNumber.text.toString()
                    }.also { pushCleverTap("SignIn", it, activity!!) }
                } else {
                    mobileNumber.error = "Please enter a valid phone number"
                }
            }
        }
        // Shared by manual taps and the SMS callback. The button stays disabled until a success or
        // failure callback re-enables it.
        verifyOtp.setOnClickListener {
            // A PIN shorter than itemCount is rejected before the button is disabled, so the user
            // can retry at once.
            if (pinView.text.toString().length < pinView.itemCount) {
                pinView.error = "Please Enter correct OTP"
                toast("Please Enter correct OTP")
                return@setOnClickListener
            }
            verifyOtp.isEnabled = false
            Utilities.hideKeyboard(context)
            // Corporate mode verifies against the response argument; plain mode uses tempId. With
            // the needed value null, no request is made and the button stays disabled.
            if (isCorporate) {
                response?.let {
                    if (pinView.text.toString().length == pinView.itemCount)
                        presenter.verifyCorporateMobileOtp(it, pinView.text.toString())
                    else
                        toast("Please Enter the valid OTP")
                }
            } else {
                tempId?.let { presenter.verifyOtp(it, pinView.text.toString()) }
            }

            // The "verify" event is sent even when no request was made because response or tempId
            // was null.
            val cleverTapObject = CleverTapObjectModel.cleverTap()
            cleverTapObject.apply {
                eventType = "Click"
                eventSource = "OTPVerify"
                eventInit = "verify"
                mobile_no = mobileNumber.text.toString()
            }.also { pushCleverTap("SignIn", it, activity!!) }
        }
        // Returns to number entry. Only the plain layout shows the editNumber button, since
        // corporate mode hides it.
        editNumber.setOnClickListener {
            // Clearing tempId stops a stale id from being verified or regenerated until a new OTP
            // is generated.
            tempId = null
            pinView.setText("")
            phoneNumberLayout.visibility = View.VISIBLE
            verifyOtpLayout.visibility = View.GONE
            timer.cancel()
        }
        regenerateText.setOnClickListener {
            // Cancelling before start resets the countdown to a full 15 seconds, even if a
            // countdown is still running.
            timer.cancel()
            timer.start()
            if (isCorporate) {
                // In corporate mode tempId comes only from the "temp" argument; when it is null
                // the timer restarts but no OTP is requested.
                tempId?.let {
                    presenter.requestCorporateMobileRegenerateOtp(
                        it
                    )
                }
            } else {
                smsListener.start {
                    tempId?.let { presenter.regenerateOTP(it) }
                }
                val cleverTapObject = CleverTapObjectModel.cleverTap()
                cleverTapObject.apply {
                    eventType = "Click"
                    eventSource = "OTPVerify"
                    eventInit = "resend"
                    mobile_no = mobileNumber.text.toString()
                }.also { pushCleverTap("SignIn", it, activity!!) }
            }
        }
        // Only onTextChanged acts: a first character from 0 to 5 is cleared as soon as it is
        // typed.
        mobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // A number may not start with the digits 0 to 5
                    if (s.length == 1
                        && charArrayOf('0', '1', '2', '3', '4', '5').contains(it.first())
                    ) {
                        mobileNumber.text?.clear()
                    }
                }
            }
        })
        // Sends an "Initiated" event each time the view is created, whichever mode is active.
        val cleverTapObject = CleverTapObjectModel.cleverTap()
        cleverTapObject.apply {
            eventType = "Initiated"
            eventSource = "MobileVerify"
        }.also { pushCleverTap("SignIn", it, activity!!) }
    }

    // An empty id keeps number entry visible. Either way sendOtp is re-enabled so the user can try
    // again.
    override fun otpGenerated(message: String) {
        if (message.isNotEmpty()) {
            Toast.makeText(
                context,
                "OTP sent to ${mobileNumber.text}",
                Toast.LENGTH_SHORT
            ).show()
            // Stored id is needed by verifyOtp and regenerateOTP later.
            tempId = message
            phoneNumberLayout.visibility = View.GONE
            verifyOtpLayout.visibility = View.VISIBLE
            timer.start()
        }
        sendOtp.isEnabled = true
    }

    override fun otpGenerationFailed(msg: String) {
        toast(msg)
        sendOtp.isEnabled = true
    }

    // Shows a toast only; tempId is kept, so a regenerated code is verified with the same id.
    override fun otpRegenerated(data: RegenerateOtpOutputModel) {
        Toast.makeText(
            context,
            "OTP sent to ${mobileNumber.text}",
            Toast.LENGTH_SHORT
        ).show()
    }

    // Marks the number as OTP-verified before routing. With two or more accounts the user picks
    // one; with one or none, the token is stored and details are fetched. Without a customer or
    // token, SubmitDetailsFragment collects details for the typed number.
    override fun otpVerified(data: VerifyOtpOutputModel) {
        SharedPreferenceUtils.getInstance(context)
            .setOtp(mobileNumber.text.toString(), true)
        data.customerData?.let {
            it.customerToken?.let {
                // result is the commit() return value when the selector branch ran, or whatever
                // fetchCustomerDetails returns otherwise. A single account, for example, takes the
                // else branch.
                val result = if (data.customerData?.allAccounts?.isNotEmpty() == true && data.customerData?.allAccounts!!.size >= 2) {
                    val emailSelectorFragment = EmailSelectorFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("CUSTOMER_DATA", data.customerData)
                    emailSelectorFragment.arguments = bundle
                    emailSelectorFragment.arguments = bundle
                    fragmentManager?.beginTransaction()
                        ?.add(R.id.container, emailSelectorFragment)
                        ?.addToBackStack(null)?.commit()
                } else {
                    SharedPreferenceUtils.getInstance(context)
                        .setAccessToken(it)
                    // Its reply arrives in onCustomerDataReceived or onCustomerDataFailed.
                    presenter.fetchCustomerDetails()
                }

                // Without a fragment manager the details form below is shown instead
                if (result != null) {
                    verifyOtp.isEnabled = true
                    return
                }
            }
        }

        val submitDetailscontainter = SubmitDetailsFragment()
        val bundle = Bundle()
        bundle.putString("PHONE_NUMBER", mobileNumber.text.toString())
        submitDetailscontainter.arguments = bundle
        fragmentManager?.beginTransaction()?.add(R.id.container, submitDetailscontainter)
            ?.addToBackStack(null)?.commit()
        verifyOtp.isEnabled = true
    }

    // Clears the PIN and re-enables verifyOtp so a new code can be entered.
    override fun otpVerificationFailed(message: String) {
        pinView.setText("")
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        verifyOtp.isEnabled = true
    }

    // Any non-empty account list opens the selector with the corporate input. An empty list
    // registers the customer with identity "email". A null list only re-enables the button.
    // verified != true clears the PIN.
    override fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse) {
        if (response.verified == true) {
            if (response.customerData != null && response.customerData?.allAccounts != null) {
                if (response.customerData?.allAccounts?.isNotEmpty()!!) {
                    val emailSelectorFragment = EmailSelectorFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("isCorporate", true)
                    bundle.putParcelable("CUSTOMER_DATA", response.customerData)
                    bundle.putParcelable("coorporateRegisterationData", corporateInput)
                    emailSelectorFragment.arguments = bundle
                    activity!!.supportFragmentManager.beginTransaction()
                        .add(R.id.container, emailSelectorFragment)
                        .addToBackStack("frag4")
                        .commit()
                } else {
                    // With no corporate input there is no registration call, and verifyOtp stays
                    // disabled.
                    if (corporateInput != null) {
                        corporateInput?.identity = "email"
                        presenter.registerCorporateCustomer(corporateInput!!)
                    }
                }
            } else {
                verifyOtp.isEnabled = true
            }
        } else {
            pinView.setText("")
            verifyOtp.isEnabled = true
            toast("Please Enter correct OTP")
        }
    }

    // Same reset as a failed plain verification.
    override fun onCorporateMobileOtpVerifyFailed(message: String) {
        pinView.setText("")
        verifyOtp.isEnabled = true
        toast(message)
    }

    // Copies only non-null fields into a new Customer, stores any token, then finishes through
    // onCustomerDataReceived like a details fetch.
    override fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse) {
        val customer = Customer()
        resp.customerData?.let { data ->
            data.name?.let { customer.name = it }
            data.email?.let { customer.email = it }
            data.contactNo?.let { customer.contactNo = it }
            data.gender?.let { customer.gender = it }
            data.customerType?.let { customer.customerType = it }
            data.customerToken?.let {
                SharedPreferenceUtils.getInstance(context)
                    .setAccessToken(it)
            }
            data.id?.let { customer.id = it }
        }

        val dt = CustomerDetails()
        dt.customer = customer
        onCustomerDataReceived(dt)
    }

    // Replaces the verifyOtp listener, so later taps verify against this response and send no
    // analytics event. Outside corporate mode a tap disables the button without sending anything.
    override fun onCorporateMobileOtpRecieved(response: CorporateLoginResponse) {
        verifyOtp.setOnClickListener {
            if (pinView.text.toString().length < pinView.itemCount) {
                pinView.error = "Please Enter correct OTP"
                toast("Please Enter correct OTP")
                return@setOnClickListener
            }
            verifyOtp.isEnabled = false
            Utilities.hideKeyboard(context)
            if (isCorporate) {
                presenter.verifyCorporateMobileOtp(response, pinView.text.toString())
            }
        }
    }

    override fun onCorporateMobileOtpFailed(message: String) {
        pinView.setText("")
        verifyOtp.isEnabled = true
        toast(message)
    }

    // Pushes a profile built from the customer, stores the user info, and closes the activity with
    // RESULT_OK.
    override fun onCustomerDataReceived(data: CustomerDetails) {
        data.customer?.let { customer ->
            CleverTapProfileAddUpdate.cleverTapProfile().apply {
                identity = customer.id.toString()
                customer.name?.let { name = it }
                customer.contactNo?.let {
                    // A number such as "9876543210" becomes "+919876543210"; one already starting
                    // with "+91" is kept as it is.
                    if (it.startsWith("+91"))
                        phone = it
                    else
                        phone = "+91$it"
                }
                customer.email?.let { email = it }
                customer.gender?.let {
                    // The test ignores case, so "male" and "Male" give "M"; any other value,
                    // including "other", gives "F".
                    gender = if (it.startsWith("m", true)) "M" else "F"
                }
                customer.customerCity?.let { city = it }
                customer.location?.let { locality = it }
            }.also { pushCleverTapProfile(true, it) }
        }
        Utilities.storeUserInfo(context, data.customer)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    // Only a toast is shown; the screen stays open and its state is unchanged.
    override fun onCustomerDataFailed(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Cancels the timer, detaches the presenter and unregisters the SMS listener before the
    // fragment loses its context.
    override fun onDetach() {
        timer.cancel()
        presenter.detach()
        smsListener.unRegister()
        super.onDetach()
    }

}
