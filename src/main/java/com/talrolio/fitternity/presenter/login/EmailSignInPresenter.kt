/*
 * Handles email login: signIn posts the credentials and fetchCustomerDetails loads the profile.
 * Each call shows the loader, hides it in both callbacks, and passes the outcome to the view.
 * Request Disposables are collected in one CompositeDisposable that detach() disposes.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class EmailSignInPresenter(private val view: EmailSignInContract.View, context: Context) : EmailSignInContract.Presenter {

    private val netHelper = NetHelper(context)

    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context)

    private val sub: CompositeDisposable = CompositeDisposable()

    /**
     * Read lazily on the first customer-detail request and reused for later ones.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }

    override fun signIn(email: String, password: String) {

        pdh.showLoader()

        val url = "${Constants.ROOT}/customerlogin?device_type=android&app_version=6.00"

        val obj = JsonObject()
        obj.addProperty("email", email)
        obj.addProperty("password", password)
        obj.addProperty("identity", "email")

        val disposable = netHelper.post(url, obj, LoginOutputModel::class.java, {

            pdh.hideLoader()

            // A null status and any non-200 status are both failures and are passed on with the
            // server's message, so only exactly 200 reaches onSuccess.
            if (it.status == null || it.status != 200) {
                view.onFailure(it.message)
            } else {
                view.onSuccess(it)
            }

        }, {

            pdh.hideLoader()

            // With no argument, the contract's default "Something Went Wrong." is shown.
            view.onFailure()

        })

        sub.add(disposable)

    }

    override fun fetchCustomerDetails() {

        pdh.showLoader()

        val url = "${Constants.ROOT}/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"

        val disposable = netHelper.get(url, CustomerDetails::class.java, {

            pdh.hideLoader()

            if (it.status != 200) {
                view.onFailure(it.message)
                // This returns from the lambda only, so a failed status never also triggers
                // onCustomerDataReceived.
                return@get
            }

            view.onCustomerDataReceived(it)

        }, {

            pdh.hideLoader()

            view.onFailure()

        })

        sub.add(disposable)

    }

    override fun detach() {

        pdh.hideLoader()

        if (!sub.isDisposed) {
            sub.clear()
            sub.dispose()
        }

    }

}
