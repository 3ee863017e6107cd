/*
 * Runs a login screen where a user signs in by phone OTP, by email and password, or through
 * Facebook. Network work goes to the presenter, and results come back through the contract's
 * callback methods. Phone login runs in order: a valid number starts the SMS listener and asks for
 * an OTP, otpGenerated keeps the returned tempId and shows the verify panel, and otpVerified then
 * opens an account picker, stores a token, or starts registration. The email and Facebook paths
 * both store a token and fetch customer details, and onCustomerDataReceived finishes the activity
 * with RESULT_OK. The host activity must forward activity results to loginWithFbk and back presses
 * to onActivityBackPressed.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.gone
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.common.toast
import com.talrolio.fitternity.common.visible
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.presenter.login.LoginSelectionTypeContract
import com.talrolio.fitternity.presenter.login.LoginSelectionTypePresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.SmsListenerHelper
import com.talrolio.fitternity.utils.Utilities
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.android.synthetic.main.fragment_login_selection_type.*

class LoginSelectionTypeFragment : BaseFragment(), LoginSelectionTypeContract.View {

	companion object {

		@JvmStatic
		fun newInstance() = LoginSelectionTypeFragment()

		const val LOGIN = 1
		const val REGISTER = 2
	}

	// True while the phone-number input is shown; it decides whether the main button sends an OTP
	// or signs in with email and password, and only setPhoneEmailToggle changes it.
	private var isPhone = true
	// Lazy, so activity!! is first read when the presenter is first used, after the fragment is
	// attached.
	private val presenter by lazy {
		LoginSelectionTypePresenter(activity!!, this)
	}
	// Set by otpGenerated and reused by both verify and resend; while it is null neither of them
	// calls the presenter.
	private var tempId: String? = null
	// Set by the Facebook button and cleared by loginWithFbk after forwarding one result, so other
	// activity results are not passed to the callback manager.
	private var isFbkLoginClicked = false
	private var response: CorporateLoginResponse? = null
	private val callbackManager by lazy { CallbackManager.Factory.create() }

	// Counts down 15 s in 1 s ticks and keeps the resend text unclickable until it finishes;
	// integer division truncates, so 9,400 ms left shows "Resend after 9 seconds". It is lazy
	// because its callbacks touch views.
	private val timer by lazy {
		object : CountDownTimer(15000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				verifyOtpResendOtpTV.text = "Resend after ${millisUntilFinished / 1000} seconds"
				verifyOtpResendOtpTV.isClickable = false
			}

			override fun onFinish() {
				verifyOtpResendOtpTV.text = "Regenerate OTP"
				verifyOtpResendOtpTV.isClickable = true
			}
		}
	}

	// Initialises the Facebook SDK here, before onViewCreated wires the Facebook button and
	// registers its callback.
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		smsListener.register()
		FacebookSdk.sdkInitialize(activity!!)
	}

	// A received code is typed into the pin view and verify is clicked for the user, so the click
	// handler's length check still applies. The safe calls make this a no-op when the views cannot
	// be found.
	private val smsListener by lazy {
		SmsListenerHelper(context!!) { code ->
			logd(javaClass.simpleName, "OTP code received")
			phoneVerifyOtpPinView?.setText(code)
			loginVerifyOtpBtn?.performClick()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_login_selection_type, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The button starts disabled and half transparent; the text watchers below enable it once
		// the input passes their checks.
		loginSelectionPhoneLoginBtn.isEnabled = false
		loginSelectionPhoneLoginBtn.alpha = 0.5f

		loginSelectionFBBtn.setOnClickListener {
			isFbkLoginClicked = true
			LoginManager.getInstance().logInWithReadPermissions(
				activity!!, listOf("public_profile", "email")
			) // pop-up asking the person to allow or deny access.
		}

		loginSelectionPhoneEmailBtn.setOnClickListener {
			if (isPhone) setPhoneEmailToggle(false) else setPhoneEmailToggle(true)
		}

		// In phone mode the number must match Patterns.PHONE and be exactly 10 characters, so
		// "9876543210" passes and "+919876543210" fails on length. The OTP request is made inside
		// the block passed to smsListener.start. The button stays disabled until otpGenerated or
		// otpGenerationFailed enables it again. In email mode valid() must pass before signIn is
		// called.
		loginSelectionPhoneLoginBtn.setOnClickListener {
			if (isPhone) {
				if (Patterns.PHONE.matcher(loginSelectionPhoneNoET.text.toString())
						.matches() && loginSelectionPhoneNoET.text.toString().length == 10
				) {
					smsListener.start {
						presenter.generateOTP(loginSelectionPhoneNoET.text.toString())
						loginSelectionPhoneLoginBtn.isEnabled = false
					}

				}
			} else {
				if (valid()) {
					presenter.signIn(loginSelectionEmailET.text.toString(), loginSelectionPasswordET.text.toString())
				}
			}

		}

		// Needs one character per pin cell. The button is disabled while the request runs and is
		// enabled again by otpVerified or otpVerificationFailed.
		loginVerifyOtpBtn.setOnClickListener {
			if (phoneVerifyOtpPinView.text.toString().length < phoneVerifyOtpPinView.itemCount) {
				phoneVerifyOtpPinView.error = "Please Enter correct OTP"
				toast("Please Enter correct OTP")
				return@setOnClickListener
			}
			loginVerifyOtpBtn.isEnabled = false
			Utilities.hideKeyboard(context)
			tempId?.let { it ->
				presenter.verifyOtp(it, phoneVerifyOtpPinView.text.toString())
			}
		}

		// Cancelling before start restarts the 15 s countdown from the top on every tap; the new
		// OTP is requested for the same tempId.
		verifyOtpResendOtpTV.setOnClickListener {
			timer.cancel()
			timer.start()
			smsListener.start {
				tempId?.let { presenter.regenerateOTP(it) }
			}

		}

		loginSelectionForgetPasswordBtn.paintFlags = Paint.UNDERLINE_TEXT_FLAG

		// The email field must hold a valid address. It is passed in the bundle to
		// RecoverPasswordFragment, which is added over R.id.root and put on the back stack, so
		// back returns to this screen.
		loginSelectionForgetPasswordBtn.setOnClickListener {

			if (loginSelectionEmailET.text.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(loginSelectionEmailET.text.toString()).matches()
			) {
				loginSelectionEmailET.error = "Please enter a valid email"
				return@setOnClickListener
			}

			val recoverPasswordFragment = RecoverPasswordFragment()
			val bundle = Bundle()
			bundle.putString("info@fitternity.com", loginSelectionEmailET.text.toString())
			recoverPasswordFragment.arguments = bundle
			fragmentManager?.beginTransaction()?.add(com.talrolio.fitternity.R.id.root, recoverPasswordFragment)
				?.addToBackStack(null)?.commit()

		}

		loginSelectionCorpText1.paintFlags = Paint.UNDERLINE_TEXT_FLAG

		// Opens the corporate flow in the same way, on the back stack over R.id.root.
		phoneSelectionCorporateBtnLayout.setOnClickListener {
			val corporateEmailVerify = CorporateEmailVerifyOtpFragment()
			fragmentManager?.beginTransaction()?.add(com.talrolio.fitternity.R.id.root, corporateEmailVerify)
				?.addToBackStack(null)?.commit()
		}

		// Every edit re-runs the email rule (non-empty and matching Patterns.EMAIL_ADDRESS) and
		// then the password rule (at least 6 characters) against the current text of both fields.
		loginSelectionEmailET.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {
				if (loginSelectionEmailET.text!!.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(loginSelectionEmailET.text.toString()).matches()
				) {
					loginSelectionPhoneLoginBtn.isEnabled = false
					loginSelectionPhoneLoginBtn.alpha = 0.5f
				} else {
					loginSelectionPhoneLoginBtn.isEnabled = true
					loginSelectionPhoneLoginBtn.alpha = 1f
				}

				if (loginSelectionPasswordET.text!!.isEmpty() || loginSelectionPasswordET.text.toString().length < 6) {
					loginSelectionPhoneLoginBtn.isEnabled = false
					loginSelectionPhoneLoginBtn.alpha = 0.5f
				} else {
					loginSelectionPhoneLoginBtn.isEnabled = true
					loginSelectionPhoneLoginBtn.alpha = 1f
				}
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
		})

		loginSelectionPasswordET.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {
				if (loginSelectionEmailET.text!!.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(loginSelectionEmailET.text.toString()).matches()
				) {
					loginSelectionPhoneLoginBtn.isEnabled = false
					loginSelectionPhoneLoginBtn.alpha = 0.5f
				} else {
					loginSelectionPhoneLoginBtn.isEnabled = true
					loginSelectionPhoneLoginBtn.alpha = 1f
				}

				if (loginSelectionPasswordET.text!!.isEmpty() || loginSelectionPasswordET.text.toString().length < 6) {
					loginSelectionPhoneLoginBtn.isEnabled = false
					loginSelectionPhoneLoginBtn.alpha = 0.5f
				} else {
					loginSelectionPhoneLoginBtn.isEnabled = true
					loginSelectionPhoneLoginBtn.alpha = 1f
				}
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
		})

		// Uses the same 10-character Patterns.PHONE rule as the click handler, so the button is
		// enabled only for numbers the handler will accept.
		loginSelectionPhoneNoET.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {
				if (Patterns.PHONE.matcher(loginSelectionPhoneNoET.text.toString())
						.matches() && loginSelectionPhoneNoET.text.toString().length == 10
				) {
					loginSelectionPhoneLoginBtn.isEnabled = true
					loginSelectionPhoneLoginBtn.alpha = 1f
				} else {
					loginSelectionPhoneLoginBtn.isEnabled = false
					loginSelectionPhoneLoginBtn.alpha = 0.5f
				}
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

			}
		})



		// Verify is enabled exactly when the entered length equals itemCount; one character short
		// leaves it disabled.
		phoneVerifyOtpPinView.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {
				if (phoneVerifyOtpPinView.text.toString().length == phoneVerifyOtpPinView.itemCount) {
					loginVerifyOtpBtn.isEnabled = true
					loginVerifyOtpBtn.alpha = 1f
				} else {
					loginVerifyOtpBtn.isEnabled = false
					loginVerifyOtpBtn.alpha = 0.5f
				}
			}

			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

		})
		// The callback registered here only receives results that loginWithFbk forwards to
		// callbackManager.
		initFbCallbackHandle()
	}


	// Disables the main button because the newly shown fields are emptied and must pass their
	// watchers again. Clearing the hidden fields keeps old input from leaking into the other mode.
	// The header and the toggle icon are swapped to offer the other mode.
	fun setPhoneEmailToggle(isPhone: Boolean) {
		loginSelectionPhoneLoginBtn.isEnabled = false
		loginSelectionPhoneLoginBtn.alpha = 0.5f

		if (isPhone) {
			loginSelectionPhoneNoLayout.visible()
			loginSelectionEmailLayout.gone()
			this.isPhone = true
			loginSelectionEmailET.setText(null)
			loginSelectionPasswordET.setText(null)
			loginSelectionTypeHeaderTV.text = "Get Started"
			loginSelectionPhoneEmailBtn.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.email_fab_btn_icon))
		} else {
			loginSelectionPhoneNoLayout.gone()
			loginSelectionEmailLayout.visible()
			loginSelectionPhoneNoET.setText(null)
			this.isPhone = false
			loginSelectionPhoneNoET.setText(null)//Clear out mobile number if any
			loginSelectionTypeHeaderTV.text = "Login to your account"
			loginSelectionPhoneEmailBtn.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.mobile_fab_btn_icon))
		}

	}

	// The email is checked first, so only the first failing field gets an error: an empty email
	// with a 3-character password flags only the email.
	private fun valid(): Boolean {
		when {
			loginSelectionEmailET.text.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(loginSelectionEmailET.text.toString()).matches() -> {
				loginSelectionEmailET.error = "Please enter a valid email"
				return false
			}
			loginSelectionPasswordET.text.isNullOrEmpty() || loginSelectionPasswordET.text.toString().length < 6 -> {
				loginSelectionPasswordET.error = "Password should at least be 6 characters long"
				return false
			}
			else -> return true
		}
	}

	// Keeps tempId for verify and resend, swaps the selection layout for the verify panel and
	// starts the resend countdown. Verify starts disabled until the pin watcher sees a full code.
	// The main button is enabled again for when the user goes back.
	override fun otpGenerated(tempId: String) {

		smsListener.register()
		this.tempId = tempId
		Toast.makeText(context, "OTP sent to ${loginSelectionPhoneNoET.text}", Toast.LENGTH_SHORT).show()
		loginSelectionTypeParentLayout.gone()
		loginVerifyOtpBackBtn.visible()
		loginVerifyOtpLayout.visible()
		loginSelectionTypeHeaderTV.text = "Verify Otp"
		loginSelectionPhoneLoginBtn.isEnabled = true
		loginVerifyOtpBtn.isEnabled = false
		loginVerifyOtpBtn.alpha = 0.5f
		phoneVerifyOtpSubText.text = "Please enter the 4 digit OTP\nsent to +91 ${loginSelectionPhoneNoET.text}"
		timer.start()


		// Set each time an OTP is generated. It returns to the selection layout and clears the
		// pin, but keeps tempId and the entered number.
		loginVerifyOtpBackBtn.setOnClickListener {
			Utilities.hideKeyboard(activity!!)
			loginVerifyOtpBackBtn.gone()
			loginVerifyOtpLayout.gone()
			loginSelectionTypeParentLayout.visible()
			loginSelectionTypeHeaderTV.text = "Get Started"
			phoneVerifyOtpPinView.text?.clear()

		}

	}

	// Re-enables the main button, which the click handler disabled, so the user can retry.
	override fun otpGenerationFailed(errorMsg: String) {
		loginSelectionPhoneLoginBtn.isEnabled = true
		toast(errorMsg)

	}

	override fun otpRegenerated(data: RegenerateOtpOutputModel) {
		// A null message means the server gave no text of its own, so the default confirmation is
		// shown.
		if (data.message == null) {
			Toast.makeText(context, "OTP sent to ${loginSelectionPhoneNoET.text}", Toast.LENGTH_SHORT).show()
		} else {
			toast(data.message!!)
		}
	}

	// Stores the popup flag and the popup as JSON (null when there is none), then saves the token
	// before asking for customer details.
	override fun onSuccess(data: LoginOutputModel) {


		SharedPreferenceUtils.getInstance(context).isShowInfoMessage = data.extra?.isShowPopup ?: false
		SharedPreferenceUtils.getInstance(context).walletMessageInformation =
				data?.extra?.let { if (it.popup != null) toJson(it.popup) else null }
		SharedPreferenceUtils.getInstance(context).accessToken = data.token
		presenter.fetchCustomerDetails()
	}

	// Builds the analytics profile only when a customer is present. A phone number without +91
	// gets it added, so "9876543210" becomes "+919876543210". A gender starting with m or M maps
	// to "M" and anything else to "F". User info is stored and the activity finishes with
	// RESULT_OK in either case.
	override fun onCustomerDataReceived(data: CustomerDetails) {
		if (data.customer != null) {
			CleverTapProfileAddUpdate.cleverTapProfile().apply {
				setIdentity("${data.customer.id}")
				data.customer.name?.let { setName(it) }
				data.customer.contactNo?.let {
					if (it.startsWith("+91")) setPhone(it) else setPhone("+91$it")
				}
				data.customer.email?.let { setEmail(it) }
				data.customer.gender?.let {
					if (it.startsWith("m", true)) setGender("M") else setGender("F")
				}
				data.customer.customerCity?.let { setCity(it) }
				data.customer.location?.let { setLocality(it) }
				pushCleverTapProfile(true, this)
			}

		}

		Utilities.storeUserInfo(context, data.customer)
		activity?.setResult(Activity.RESULT_OK)
		activity?.finish()
	}

	// Clears the stored token so a failed login leaves none behind.
	override fun onFailure(message: String) {
		SharedPreferenceUtils.getInstance(context).accessToken = null
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
	}

	// Follows the same steps as onSuccess for a Facebook login.
	override fun facebookUserReceived(data: LoginOutputModel) {
		SharedPreferenceUtils.getInstance(context).accessToken = data.token

		SharedPreferenceUtils.getInstance(context).isShowInfoMessage = data.extra?.isShowPopup ?: false
		SharedPreferenceUtils.getInstance(context).walletMessageInformation =
				data?.extra?.let { if (it.popup != null) toJson(it.popup) else null }

		presenter.fetchCustomerDetails()
	}

	override fun fbDataFetchFailed(message: String) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
	}

	override fun otpVerified(data: VerifyOtpOutputModel) {

		// Marks this phone number as OTP-verified before deciding where the user goes next.
		SharedPreferenceUtils.getInstance(context).setOtp(loginSelectionPhoneNoET.text.toString(), true)
		// Falls through to registration when there is no token or the account picker could not be shown
		data.customerData?.let { cd ->
			cd.customerToken?.let {
				// Two or more linked accounts send the user to EmailSelectorFragment with the full
				// customer data; a single account logs in directly with the token.
				if (!cd.allAccounts.isNullOrEmpty() && cd.allAccounts.size >= 2) {
					val emailSelectorFragment = EmailSelectorFragment()
					val bundle = Bundle()
					bundle.putParcelable("CUSTOMER_DATA", data.customerData)
					emailSelectorFragment.arguments = bundle
					emailSelectorFragment.arguments = bundle
					fragmentManager?.beginTransaction()?.add(com.talrolio.fitternity.R.id.root, emailSelectorFragment)
						?.addToBackStack(null)?.commit()
				} else {
					SharedPreferenceUtils.getInstance(context).accessToken = it
					presenter.fetchCustomerDetails()
					// Gives this branch a non-null result so the elvis fallback below does not
					// also start registration.
					Unit
				}
			}
		} ?: kotlin.run {
			// New users get SubmitDetailsActivity with the verified phone number, started from the
			// activity with request code 1.
			val intent = Intent(activity!!, SubmitDetailsActivity::class.java)
			intent.putExtra("PHONE_NUMBER", loginSelectionPhoneNoET.text.toString())
			activity!!.startActivityForResult(intent, 1)
		}

		// Re-enabled after every outcome, so the user can try again on returning to this screen.
		loginVerifyOtpBtn.isEnabled = true
	}

	// Enables verify and then clears the pin. The clear fires the pin watcher, which disables
	// verify again until a full code is entered.
	override fun otpVerificationFailed(message: String) {
		loginVerifyOtpBtn.isEnabled = true
		phoneVerifyOtpPinView.setText(null)
		toast(message)
	}

	// Stops the countdown so its ticks no longer touch views, and detaches the presenter and the
	// SMS listener.
	override fun onDetach() {
		timer.cancel()
		presenter.detach()
		smsListener.unRegister()
		super.onDetach()
	}


	override fun onDestroy() {
		presenter.detach()
		timer.cancel()
		super.onDestroy()
	}

	// Only a successful login moves on, by passing the LoginResult to the presenter; cancel and
	// error are only logged.
	private fun initFbCallbackHandle() {
		LoginManager.getInstance().registerCallback(callbackManager,
			object : FacebookCallback<LoginResult> {
				override fun onSuccess(result: LoginResult) {
					presenter.fetchFacebookData(result)
				}

				override fun onCancel() {
					Log.d("TAG", "onCancel: ")
				}

				override fun onError(error: FacebookException) {
					Log.d("TAG", "onCancel: $error")
				}
			})
	}

	// Returns true when it handled back by leaving the verify panel, and false to let the activity
	// handle it. The timer and SMS listener are stopped in both cases.
	fun onActivityBackPressed(): Boolean {
		timer.cancel()
		smsListener.unRegister()
		if (loginVerifyOtpBackBtn.visibility == View.VISIBLE) {
			loginVerifyOtpBackBtn.gone()
			loginVerifyOtpLayout.gone()
			loginSelectionTypeParentLayout.visible()
			loginSelectionTypeHeaderTV.text = "Get Started"
			phoneVerifyOtpPinView.text?.clear()

			return true
		} else {
			return false
		}
	}


	// Forwards at most one result per Facebook button tap, then clears the flag.
	fun loginWithFbk(requestCode: Int, resultCode: Int, data: Intent?) {
		if (isFbkLoginClicked) {
			callbackManager?.onActivityResult(requestCode, resultCode, data)
			isFbkLoginClicked = false
		}
	}

	override fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse) {
	}

	override fun onCorporateMobileOtpVerifyFailed(message: String) {
	}
}
