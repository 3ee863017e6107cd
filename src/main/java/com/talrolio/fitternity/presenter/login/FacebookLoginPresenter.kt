/*
 * Signs a user in with their Facebook profile and loads their customer record, reporting each
 * outcome to the view. fetchFacebookData asks the Graph API for the current user's profile. On
 * success, receivedDataFromFacebook pulls out the id, full name and email, then passes them to
 * signIn, which posts them to the customerlogin endpoint. signIn and fetchCustomerDetails both
 * show the loader and hide it in both callbacks. Both also add their request to one
 * CompositeDisposable, which detach clears and disposes; after that, RxJava disposes anything
 * added to it straight away.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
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

class FacebookLoginPresenter(private val view: FacebookLoginContract.View, private val context: Context) :
    FacebookLoginContract.Presenter {

    private val netHelper: NetHelper = NetHelper(context)
    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context)
    private val sub = CompositeDisposable()
    /**
     * Computed on the first fetchCustomerDetails call, then reused for later calls.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }

    override fun fetchFacebookData(result: LoginResult?) {
        val request =
            GraphRequest.newMeRequest(
                result?.accessToken
            ) { `object`, response ->
                if (response.error != null) {
                    // The Graph error's message is forwarded, so the view sees the platform's text
                    // rather than the default.
                    view.fbDataFetchFailed(response.error.errorMessage)
                } else
                    receivedDataFromFacebook(`object`)
            }
        val parameters = Bundle()
        // Graph returns only the listed fields; picture{url} asks for just the nested url of the
        // picture.
        parameters.putString("fields", "email,first_name,last_name,picture{url}")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun receivedDataFromFacebook(e: JSONObject) {
        // getString throws JSONException when a key is absent, for example a profile with no
        // email, so that case ends in the catch below.
        try {
            val facebookTempId = e.getString("id")
            // First and last names are joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
            val name = "${e.getString("first_name")} ${e.getString("last_name")}"
            val email = e.getString("email")
            // The Facebook id is saved under the key "user image" before the sign-in request
            // starts.
            SharedPreferenceUtils.getInstance(context)
                .setKeyValuePiar("user image", facebookTempId)
            signIn(email, name, facebookTempId)
        } catch (e: Exception) {
            e.printStackTrace()
            // No argument is passed, so the view's default failure message applies.
            view.fbDataFetchFailed()
        }
    }

    private fun signIn(email: String, name: String, facebookTempId: String) {
        pdh.showLoader()
        val url =
            "${Constants.ROOT}/customerlogin?device_type=android&app_version=6.00"
        val signinModel = JsonObject()
        signinModel.addProperty("email", email)
        // The identity value "facebook" goes with facebook_id in the login body.
        signinModel.addProperty("identity", "facebook")
        signinModel.addProperty("name", name)
        signinModel.addProperty("facebook_id", facebookTempId)

        val disposable =
            netHelper.post(url, signinModel, LoginOutputModel::class.java, {
                pdh.hideLoader()
                // Only a non-null status of exactly 200 counts as success; any other status sends
                // the server's message to the failure callback.
                if (it.status != null && it.status == 200)
                    view.facebookUserReceived(it)
                else view.fbDataFetchFailed(it.message)
            }, {
                // A transport or parsing error also hides the loader, so it never stays on screen
                // after a failed request.
                pdh.hideLoader()
                view.fbDataFetchFailed()
            })

        sub.add(disposable)
    }

    override fun fetchCustomerDetails() {
        pdh.showLoader()
        val url =
            "${Constants.ROOT}/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"
        val disposable = netHelper.get(url, CustomerDetails::class.java, {
            pdh.hideLoader()
            if (it.status == 200)
                view.onCustomerDataReceived(it)
            else view.fbDataFetchFailed(it.message)
        }, {
            pdh.hideLoader()
            view.fbDataFetchFailed()
        })

        sub.add(disposable)
    }

    /**
     * Calls to detach after the first one only hide the loader, because the isDisposed check skips
     * the rest.
     */
    override fun detach() {
        pdh.hideLoader()
        if (!sub.isDisposed) {
            sub.clear()
            sub.dispose()
        }
    }
}
