/*
 * Shows the login choices that the stored login options allow, and carries a Facebook login
 * through to a finished activity. Clicks on the email and sign-up rows open other login fragments,
 * and the Facebook row starts LoginManager. Its result returns through onActivityResult into
 * callbackManager, whose success handler passes the LoginResult to fbPresenter. The presenter
 * answers through the contract callbacks. facebookUserReceived saves the token and popup settings
 * and asks for customer details. onCustomerDataReceived then saves the user and closes the
 * activity with RESULT_OK.
 */
package com.talrolio.fitternity.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.talrolio.fitternity.R
import com.talrolio.fitternity.common.replace
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomFont.RalewayRegularNew
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.presenter.login.FacebookLoginContract
import com.talrolio.fitternity.presenter.login.FacebookLoginPresenter
import com.talrolio.fitternity.ui.BaseFragment
import com.talrolio.fitternity.utils.CleverTapObjectModel
import com.talrolio.fitternity.utils.CleverTapProfileAddUpdate
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.talrolio.fitternity.utils.Utilities
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import java.util.Arrays

class OtherOptionsFragment : BaseFragment(), FacebookLoginContract.View {

    /**
     * Built on first use. That happens after attach, so context!! only holds while the fragment is
     * attached. Both the Facebook success handler and facebookUserReceived use this same instance.
     */
    private val fbPresenter by lazy {
        FacebookLoginPresenter(this, context!!)
    }

    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Read from preferences once, on first access, so later changes to the stored options are not
     * seen by this fragment instance.
     */
    private val loginOptions by lazy {
        SharedPreferenceUtils.getInstance(context).loginOptions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_other_options_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the listeners exist, so any Facebook login started from this screen
        // already has a callback waiting for its result.
        initFbCallbackHandle()
        // With no stored options only the Google row is hidden, and the email and Facebook rows
        // keep whatever visibility the layout gives them.
        if (loginOptions == null) {
            requireView().findViewById<LinearLayout>(R.id.gplusLoginLayout).visibility =
                View.GONE

        } else {
            // Copied into a local value so the checks below don't repeat the non-null assertion on
            // the lazy property.
            val loginOptions = loginOptions!!
            if (!loginOptions.email) {
                requireView().findViewById<LinearLayout>(R.id.emailLoginLayout).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.emailLoginLayout).visibility =
                    View.VISIBLE
            }
            // The flag is compared with true, so a null flag hides the row just as false does. The
            // same holds for google below.
            if (loginOptions.facebook == true) {
                requireView().findViewById<LinearLayout>(R.id.facebookLoginLayout).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.facebookLoginLayout).visibility =
                    View.GONE
            }
            if (loginOptions.google == true) {
                requireView().findViewById<LinearLayout>(R.id.gplusLoginLayout).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.gplusLoginLayout).visibility =
                    View.GONE
            }
        }

        setListeners()

        // Records that the sign-in screen was opened, before any option is chosen.
        var eventModel = CleverTapObjectModel.cleverTap()
        eventModel.eventType = "Initiated"
        eventModel.eventSource = "LoginManager"
        pushCleverTap("SignIn",eventModel,activity!!)
    }

    private fun setListeners() {
        requireView().findViewById<LinearLayout>(R.id.emailLoginLayout).setOnClickListener {
            // Added on top with a back-stack entry rather than replacing, so Back returns to these
            // options. Nothing happens if fragmentManager is null.
            fragmentManager?.beginTransaction()
                ?.add(R.id.container, EmailLoginFragment())?.addToBackStack(null)?.commit()

            var eventModel = CleverTapObjectModel.cleverTap()
            eventModel.eventType = "Click"
            eventModel.eventSource = "LoginManager"
            eventModel.eventInit = "email"
            pushCleverTap("SignIn",eventModel,activity!!)
        }

        requireView().findViewById<RalewayRegularNew>(R.id.newToFitternity).setOnClickListener {  replace(R.id.container, OtpPhoneLoginFragment())
            var eventModel = CleverTapObjectModel.cleverTap()
            eventModel.eventType = "Click"
            eventModel.eventSource = "LoginManager"
            eventModel.eventInit = "signup"
            pushCleverTap("SignIn",eventModel,activity!!)
            }

        requireView().findViewById<LinearLayout>(R.id.facebookLoginLayout).setOnClickListener {
            // Passing the fragment makes the login activity's result come back to this fragment's
            // onActivityResult.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))

            var eventModel = CleverTapObjectModel.cleverTap()
            eventModel.eventType = "Click"
            eventModel.eventSource = "LoginManager"
            eventModel.eventInit = "facebook"
            pushCleverTap("SignIn",eventModel,activity!!)
        }
    }

    private fun initFbCallbackHandle() {
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Hands the login result to the presenter, whose outcome comes back through
                    // facebookUserReceived or fbDataFetchFailed.
                    fbPresenter.fetchFacebookData(result)
                }

                // Cancel and error are both ignored, so the user stays on this screen with no
                // message.
                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {

                }
            })
    }

    override fun facebookUserReceived(data: LoginOutputModel) {
        // The token and popup settings are saved before customer details are requested.
        // isShowInfoMessage falls back to false when extra or isShowPopup is missing.
        // walletMessageInformation becomes null when there is no popup.
        SharedPreferenceUtils.getInstance(context).accessToken = data.token
        SharedPreferenceUtils.getInstance(context).isShowInfoMessage =
            data.extra?.isShowPopup ?: false
        SharedPreferenceUtils.getInstance(context).walletMessageInformation =
            data.extra?.popup?.toJson()

        fbPresenter.fetchCustomerDetails()
    }

    override fun fbDataFetchFailed(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to callbackManager is what lets the callback registered in
        // initFbCallbackHandle fire at all.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCustomerDataReceived(data: CustomerDetails) {
        // The profile is pushed only when a customer is present, but user info is stored and the
        // activity finished either way.
        if (data.customer != null) {
            val userOfCleverTap = CleverTapProfileAddUpdate.cleverTapProfile()
            userOfCleverTap.identity = data.customer?.id.toString()
            if (data.customer?.name != null) {
                userOfCleverTap.name = data.customer?.name
            }
            val phoneNumber = data.customer?.contactNo
            if (phoneNumber != null) {
                // A +91 prefix is added unless it is already there: 9876543210 becomes
                // +919876543210, while +919876543210 is kept as is.
                if (phoneNumber.startsWith("+91")) {
                    userOfCleverTap.phone = phoneNumber
                } else {
                    userOfCleverTap.phone = "+91" + phoneNumber
                }
            }
            if (data.customer?.email != null) {
                userOfCleverTap.email = data.customer?.email
            }
            if (data.customer?.gender != null) {
                // Only the first letter matters, case-insensitively: Male or m gives M, and female
                // gives F.
                if (data.customer?.gender!!.startsWith("m", true)) {
                    userOfCleverTap.gender = "M"
                } else {
                    userOfCleverTap.gender = "F"
                }
            }
            if (data.customer?.customerCity != null) {
                userOfCleverTap.city = data.customer?.customerCity
            }
            if (data.customer?.location != null) {
                userOfCleverTap.locality = data.customer?.location
            }
            pushCleverTapProfile(true,userOfCleverTap)
        }
        Utilities.storeUserInfo(context, data.customer)
        // RESULT_OK tells the caller that login succeeded, and finish closes the activity that
        // hosts this fragment.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
