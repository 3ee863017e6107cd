/*
 * Drives the login selection screen by turning each user action into a network call through
 * NetHelper and mapping the reply onto View callbacks. Each network method first shows the shared
 * progress loader. It hides the loader in both its success and error callbacks before notifying
 * the view, and adds its Disposable to one CompositeDisposable. Facebook login takes a longer
 * path: fetchFacebookData asks the Graph API for the profile, receivedDataFromFacebook pulls
 * fields out of it, and the private three-argument signIn posts them to the same customer login
 * endpoint used for email. detach has to be the last call, since it disposes the shared container.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.VerifyPhoneInputModel
import com.talrolio.fitternity.models.VerifyPhoneOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class LoginSelectionTypePresenter(private val context: Context, private val view: LoginSelectionTypeContract.View) : LoginSelectionTypeContract.Presenter {

    private val netHelper = NetHelper(context)
    private val pdh = ProgressDialogHelper(context)
    /**
     * Holds every in-flight network request. Once detach disposes it, RxJava disposes any
     * Disposable added later at once, so the presenter cannot be reused after detach.
     */
    private val sub: CompositeDisposable = CompositeDisposable()
    /**
     * Computed on first use, which is in fetchCustomerDetails, then reused for the life of the
     * presenter; it is sent as af_instance_id.
     */
    private val instance by lazy {
        AppsFlyerLib.getInstance().getAppsFlyerUID(context)
    }

    override fun generateOTP(number: String) {
        pdh.showLoader()
        // The query string fixes device type and app version; every endpoint in this presenter
        // sends the same pair.
        val url = "${Constants.ROOT}/temp/addv1?device_type=android&app_version=6.00"

        val input = VerifyPhoneInputModel().also {
            it.customerPhone = number
            it.action = "LOGIN"
        }

        // A null status gives the default failure. Status 200 hands tempId to otpGenerated, or
        // gives the default failure if tempId is absent. Any other status reports the server's
        // message when there is one. For example, status 200 with a null tempId still reports
        // failure.
        val disposable = netHelper.post(url, input, VerifyPhoneOutputModel::class.java, { output ->
            kotlin.run {
                pdh.hideLoader()

                when (output.status) {
                    null -> view.otpGenerationFailed()

                    200 -> {
                        val tempId = output.tempId

                        if (tempId != null)
                            // The View names this argument message, but what it receives is the
                            // temporary id that verifyOtp and regenerateOTP take as tempId.
                            view.otpGenerated(tempId)
                        else
                            view.otpGenerationFailed()
                    }

                    else -> kotlin.run {
                        val message = output.message

                        if (message != null)
                            view.otpGenerationFailed(message)
                        else
                            view.otpGenerationFailed()
                    }
                }

                // Runs after the branch, so every response that reaches this callback is logged,
                // whatever its status.
                logd("login_otp", toJson(output))
            }
        }, { error ->

            pdh.hideLoader()
            view.otpGenerationFailed()

            logd("login_otp_error", error.message ?: "s0m3 3rr0r 0ccur3d")
        })

        sub.add(disposable)
    }

    override fun regenerateOTP(tempId: String) {
        pdh.showLoader()

        val url = "${Constants.ROOT}/temp/regenerateotp/$tempId?device_type=android&app_version=6.00"

        val disposable = netHelper.get(url, RegenerateOtpOutputModel::class.java, { result ->
            kotlin.run {
                pdh.hideLoader()

                // The non-200 branch and the null-status branch end the same way: the server's
                // message if present, else the default text.
                if (result.status != null) {
                    if (result.status == 200)
                        view.otpRegenerated(result)
                    else {
                        val message = result.message

                        if (message != null)
                            view.otpGenerationFailed(message)
                        else
                            view.otpGenerationFailed()
                    }
                } else {
                    val message = result.message

                    if (message != null)
                        view.otpGenerationFailed(message)
                    else
                        view.otpGenerationFailed()
                }
            }
        }, { error ->
            pdh.hideLoader()
            view.otpGenerationFailed()
        })

        sub.add(disposable)
    }

    override fun signIn(email: String, password: String) {
        pdh.showLoader()

        val url = "${Constants.ROOT}/customerlogin?device_type=android&app_version=6.00"

        val input = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", password)
            // identity email marks this as a password login, in contrast to identity facebook in
            // the three-argument overload.
            addProperty("identity", "email")
        }

        val disposable = netHelper.post(url, input, LoginOutputModel::class.java, { result ->
            kotlin.run {
                pdh.hideLoader()

                when {
                    // Only a status of exactly 200 counts as success; a null status falls through
                    // to onFailure with the server's message.
                    result.status != null && result.status == 200 -> view.onSuccess(result)

                    else -> view.onFailure(result.message)
                }
            }
        }, { error ->
            pdh.hideLoader()
            view.onFailure()
        })

        sub.add(disposable)
    }

    override fun fetchCustomerDetails() {
        pdh.showLoader()

        val url = "${Constants.ROOT}/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"

        val disposable = netHelper.get(url, CustomerDetails::class.java, { result ->
            kotlin.run {
                pdh.hideLoader()

                // A null status also differs from 200, so it is reported as a failure.
                if(result.status != 200)
                    view.onFailure(result.message)
                else
                    view.onCustomerDataReceived(result)
            }
        }, { error ->
            pdh.hideLoader()
            view.onFailure()
        })

        sub.add(disposable)
    }

    override fun detach() {
        pdh.hideLoader()

        // The guard makes a second detach do nothing more; the loader is still hidden first, even
        // when nothing is pending.
        if (!sub.isDisposed) {
            sub.clear()
            sub.dispose()
        }
    }

    override fun fetchFacebookData(result: LoginResult?) {
        // A null LoginResult passes a null token to the request. The callback sends a Graph
        // error's text to fbDataFetchFailed and hands any other response's object on for parsing.
        val request = GraphRequest.newMeRequest(result?.accessToken) { obj, response ->

            when {
                response.error != null -> {
                    val errorMessage = response.error.errorMessage
                    view.fbDataFetchFailed(errorMessage)
                }

                else -> receivedDataFromFacebook(obj)
            }
        }

        val parameters = Bundle()
        // Limits the profile to the fields receivedDataFromFacebook reads, plus the picture URL,
        // which it does not read.
        parameters.putString("fields", "email,first_name,last_name,picture{url}")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun verifyOtp(tempId: String, otp: String) {
        pdh.showLoader()

        val url = "${Constants.ROOT}/temp/verifyotpv1/$tempId/$otp?device_type=android&app_version=6.00"

        val disposable = netHelper.get(url, VerifyOtpOutputModel::class.java, { result ->
            kotlin.run {
                pdh.hideLoader()

                // Success needs both status 200 and verified true. A 200 with verified false
                // reports the server's message. Any other status uses the message or a fixed
                // fallback text that differs from the View default.
                if (result.status != null) {
                    if (result.status == 200) {
                        if (result.verified)
                            view.otpVerified(result)
                        else
                            view.otpVerificationFailed(result.message)
                    } else if (result.message != null)
                        view.otpVerificationFailed(result.message)
                    else
                        view.otpVerificationFailed("Something Went Wrong!! Please try again later")
                } else if (result.message != null)
                    view.otpVerificationFailed(result.message)
                else
                    view.otpVerificationFailed("Something Went Wrong!! Please try again later")

                logd("verify_otp", result.toString())
            }

        }, { error ->
            pdh.hideLoader()
            view.otpVerificationFailed()
            logd("verify_otp_error", "unable to verify otp")
        })

        sub.add(disposable)
    }

    // to handle Facebook Data

    private fun receivedDataFromFacebook(obj: JSONObject) {
        try {

            // getString throws if a field is absent, for example when the user did not share an
            // email; the catch turns that into a default fbDataFetchFailed.
            val userId = obj.getString("id")
            val userFirstName = obj.getString("first_name")
            val userLastName = obj.getString("last_name")
            // First and last names are joined with one space, so first name X and last name Y give
            // "X Y".
            val userName = "$userFirstName $userLastName"
            val userEmail = obj.getString("email")
            // The Facebook user id is what gets saved under the key user image, not an image URL.
            SharedPreferenceUtils.getInstance(context).setKeyValuePiar("user image", userId)

            // Resolves to the private three-argument overload below, not to the public
            // email-and-password sign-in.
            signIn(userEmail, userName, userId)

        } catch (e: Exception) {
            e.printStackTrace()
            view.fbDataFetchFailed()
        }
    }

    /**
     * Posts to the same customerlogin endpoint as the password sign-in, but sends identity
     * facebook, name and facebook_id instead of a password. It reports through the Facebook
     * callbacks: facebookUserReceived on status 200, fbDataFetchFailed otherwise.
     */
    private fun signIn(email: String, userName: String, userId: String) {
        pdh.showLoader()

        val url = "${Constants.ROOT}/customerlogin?device_type=android&app_version=6.00"

        val input = JsonObject().apply {
            addProperty("email", email)
            addProperty("identity", "facebook")
            addProperty("name", userName)
            addProperty("facebook_id", userId)
        }

        val disposable = netHelper.post(url, input, LoginOutputModel::class.java, { result ->
            kotlin.run {
                pdh.hideLoader()

                when {
                    result.status != null && result.status == 200 -> view.facebookUserReceived(result)

                    else -> view.fbDataFetchFailed(result.message)
                }
            }
        }, { error ->
            pdh.hideLoader()
            view.fbDataFetchFailed()
        })

        sub.add(disposable)
    }

    override fun registerCorporateCustomer(input: CorporateMobileOtpInput) {

    }

    override fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String) {

    }
}
