/*
 * Drives the password-recovery flow: it sends the forgot-password email request, checks the OTP,
 * sets the new password and loads customer details, then reports each outcome to the view. Every
 * call shows the shared loader first and hides it in both the success and the error callback
 * before calling the view. Each request's disposable goes into one CompositeDisposable, so detach
 * can cancel any that are still pending. A reply counts as success only when its body status is
 * 200; any other status passes the server message on to the view.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel
import com.talrolio.fitternity.models.OtpInputModel
import com.talrolio.fitternity.models.ResetPasswordInput
import com.talrolio.fitternity.models.ResetPasswordModelOutPut
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

class RecoverPasswordPresenter(private val view: RecoverPasswordContract.View,
                               context: Context) : RecoverPasswordContract.Presenter {

    private val netHelper: NetHelper = NetHelper(context)

    private val pdh: ProgressDialogHelper = ProgressDialogHelper(context)

    /**
     * Holds every pending request. After dispose(), RxJava disposes anything added at once, so
     * this presenter cannot start new requests after detach.
     */
    private val sub: CompositeDisposable = CompositeDisposable()

    // AppsFlyer device id, sent along with the customer detail request
    private val instance by lazy {
        // The lazy value is first read inside fetchCustomerDetails, and that value is reused for
        // every later call.
        AppsFlyerLib.getInstance().getAppsFlyerUID(context)
    }

    override fun recover(email: String) {
        pdh.showLoader()
        val endPoint = Constants.ROOT + "/customerforgotpasswordemailapp?device_type=android&app_version=6.00"
        val body = JsonObject()
        body.addProperty("email", email)
        sub.add(netHelper.post(endPoint, body, ForgotPasswordOutPutModel::class.java, { result: ForgotPasswordOutPutModel ->
            pdh.hideLoader()
            // The status is read from the parsed body, not from the HTTP layer. A 200 body with
            // status 404 still lands here and goes to onCustomerNotFound.
            if (result.status == 200) {
                view.onSuccess(result)
            } else {
                view.onCustomerNotFound(result.message)
            }
        }, { error: Throwable ->
            pdh.hideLoader()
            // Network or parsing failures carry no server message, so the no-argument overload is
            // used.
            view.onCustomerNotFound()
        }))
    }

    override fun verifyOtp(email: String, otp: String) {
        pdh.showLoader()
        val endPoint = Constants.ROOT + "/customervalidateotp?device_type=android&app_version=6.00"
        val body = OtpInputModel(email, otp)
        sub.add(netHelper.post(endPoint, body, LoginOutputModel::class.java, { result: LoginOutputModel ->
            pdh.hideLoader()
            if (result.status == 200) {
                view.onVerified(result)
            } else view.onFailure(result.message)
        }, { error: Throwable ->
            pdh.hideLoader()
            view.onFailure()
        }))
    }

    override fun setNewPassword(email: String, password: String) {
        pdh.showLoader()
        val endPoint = Constants.ROOT + "/customer/resetpassword?device_type=android&app_version=6.00"
        // The same password value fills both of the last two constructor arguments.
        val body = ResetPasswordInput(email, password, password)
        sub.add(netHelper.post(endPoint, body, ResetPasswordModelOutPut::class.java, { result: ResetPasswordModelOutPut ->
            pdh.hideLoader()
            if (result.status == 200) {
                view.onNewPasswordSet(result)
            } else view.onFailure(result.message)
        }, { error: Throwable ->
            pdh.hideLoader()
            view.onFailure()
        }))
    }

    override fun fetchCustomerDetails() {
        pdh.showLoader()
        // The id is appended to the URL as it is, with no encoding.
        val endPoint = Constants.ROOT + "/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=" + instance
        sub.add(netHelper.get(endPoint, CustomerDetails::class.java, { result: CustomerDetails ->
            pdh.hideLoader()
            val status = result.status
            if (status == 200) {
                view.onCustomerDataReceived(result)
            } else view.onFailure(result.message)
        }, { error: Throwable ->
            pdh.hideLoader()
            view.onFailure()
        }))
    }

    /**
     * The loader is hidden first because clearing the subscriptions stops the callbacks that would
     * otherwise hide it.
     */
    override fun detach() {
        pdh.hideLoader()
        if (!sub.isDisposed) {
            // clear() cancels pending requests. dispose() then marks the container finished, and
            // the isDisposed check stops a second detach from repeating this.
            sub.clear()
            sub.dispose()
        }
    }
}
