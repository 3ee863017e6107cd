/*
 * Runs email and password sign-in as the presenter's view. Valid input is passed to the presenter.
 * On success the popup settings and access token are stored, and customer details are requested.
 * When the details arrive, a CleverTap profile is pushed, the user info is stored, and the
 * activity finishes with RESULT_OK. A failure clears the stored token and shows a toast. Opening
 * the screen and tapping sign-up, sign-in or forgot password each push a "SignIn" CleverTap event
 * with a different type or init value.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.presenter.login.EmailSignInContract
import com.talrolio.fitternity.presenter.login.EmailSignInPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import kotlinx.android.synthetic.main.fragment_email_login.view.*

class EmailLoginFragment : BaseFragment(), EmailSignInContract.View {
    // Created on first use, which needs the fragment attached, or context!! throws.
    val presenter: EmailSignInPresenter by lazy {
        EmailSignInPresenter(this, context!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_email_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().newToFitternity.setOnClickListener {
            replace(R.id.container, OtpPhoneLoginFragment())
            val model = CleverTapObjectModel.cleverTap()
            model.setEventType("Click")
            model.setEventSource("Login")
            model.setEventInit("signup")
            pushCleverTap("SignIn", model, activity!!)
        }

        // The request only starts once valid() passes, and the click event is pushed right after,
        // whatever the outcome.
        requireView().signIn.setOnClickListener {
            if (!valid()) {
                return@setOnClickListener
            }
            presenter.signIn("${requireView().email.text}", "${requireView().password.text}")
            val model = CleverTapObjectModel.cleverTap()
            model.setEventType("Click")
            model.setEventSource("Login")
            model.setEventInit("login")
            pushCleverTap("SignIn", model, activity!!)
        }

        requireView().forgotPassword.setOnClickListener {
            // Adds the fragment on the back stack, so back returns to this login screen; if
            // fragmentManager is null, nothing happens.
            with(fragmentManager?.beginTransaction()) {
                this?.add(R.id.container, RecoverPasswordFragment().apply {
                    // RecoverPasswordFragment reads the email to recover under this key.
                    arguments = Bundle().apply { putString("info@fitternity.com", "${requireView().email.text}") }
                })
                this?.addToBackStack(null)
                this?.commit()
            }
            val model = CleverTapObjectModel.cleverTap()
            model.setEventType("Click")
            model.setEventSource("Login")
            model.setEventInit("forgot_password")
            pushCleverTap("SignIn", model, activity!!)
        }
        // Pushed each time the view is created, as an "Initiated" event with no init value.
        val model = CleverTapObjectModel.cleverTap()
        model.setEventType("Initiated")
        model.setEventSource("Login")
        pushCleverTap("SignIn", model, activity!!)
    }

    override fun onSuccess(data: LoginOutputModel) {
        // A missing extra falls back to false and a null popup stores null.
        SharedPreferenceUtils.getInstance(context).isShowInfoMessage = data.extra?.isShowPopup ?: false
        SharedPreferenceUtils.getInstance(context).walletMessageInformation = data.extra?.popup?.toJson()
        // The token is saved before customer details are requested.
        SharedPreferenceUtils.getInstance(context).accessToken = data.token
        presenter.fetchCustomerDetails()
    }

    override fun onCustomerDataReceived(data: CustomerDetails) {
        data.customer?.let {
            val update = CleverTapProfileAddUpdate.cleverTapProfile()
            update.setIdentity("${it.id}")
            it.name?.let { name -> update.setName(name) }
            // Phone numbers are sent with the Indian country code
            it.contactNo?.let { contactNo ->
                if (contactNo.startsWith("+91")) update.setPhone(contactNo) else update.setPhone("+91$contactNo")
            }
            it.email?.let { email -> update.setEmail(email) }
            // Any value starting with "m" in either case, such as "Male", maps to "M"; every other
            // value, such as "female" or "other", maps to "F".
            it.gender?.let { gender -> update.setGender(if (gender.startsWith("m", true)) "M" else "F") }
            it.customerCity?.let { city -> update.setCity(city) }
            it.location?.let { location -> update.setLocality(location) }
            pushCleverTapProfile(true, update)
        }
        Utilities.storeUserInfo(context, data.customer)

        // RESULT_OK tells the activity that launched this one that login completed.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onFailure(message: String) {
        // Clears any token stored by onSuccess, so a failure after it leaves no token saved.
        SharedPreferenceUtils.getInstance(context).accessToken = null
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun valid(): Boolean {
        // Null text becomes the string "null", which fails the pattern, so the field is still
        // rejected.
        if (requireView().email.text?.length == 0 || !Patterns.EMAIL_ADDRESS.matcher("${requireView().email.text}").matches()) {
            requireView().email.error = "Please enter a valid email"
            return false
        }
        // For example, "abc12" has 5 characters and is rejected; the first failing field gets an
        // error and later fields are not checked.
        if (requireView().password.text?.length == 0 || "${requireView().password.text}".length < 6) {
            requireView().password.error = "Password should at least be 6 characters long"
            return false
        }
        return true
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
