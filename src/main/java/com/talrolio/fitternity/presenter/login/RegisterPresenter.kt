/*
 * Drives the registration and corporate mobile OTP screens by turning view calls into HTTP
 * requests through NetHelper and reporting each outcome back to RegisterContract.View. Request
 * methods build a URL on Constants.ROOT with fixed device_type and app_version query parameters.
 * They hide the shared ProgressDialogHelper loader in both the success and error callbacks, and
 * add the returned disposable to one CompositeDisposable. verifyCorporateMobileOtp reads the
 * tempId from a CorporateLoginResponse, such as the one an OTP request hands to the view. detach
 * hides the loader and disposes every tracked request.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.common.toJson
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.models.rest.RegisterOutputModel
import com.talrolio.fitternity.models.rest.RegisterUserModel
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import io.reactivex.disposables.CompositeDisposable

class RegisterPresenter(private val view:RegisterContract.View, context:Context):RegisterContract.Presenter {
    private val netHelper = NetHelper(context)
    /**
     * Holds each request's disposable; once detach has disposed it, RxJava disposes anything added
     * later at once.
     */
    private val sub = CompositeDisposable()
    private val pdh= ProgressDialogHelper(context)
    /**
     * Resolved on the first fetchCustomerDetails call and reused afterwards as the af_instance_id
     * query value.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }

    override fun register(firstName: String, email: String, phoneNumber: String, gender: String, password: String) {
        pdh.showLoader()
        val registerUrl = "${Constants.ROOT}/customerregister?device_type=android&app_version=6.00"
        val user = RegisterUserModel()
        user.apply {
            contactNo = phoneNumber
            name = firstName
            this.email = email
            this.gender = gender
            // identity is fixed to "email", and passwordConfirmation is set from the same
            // password, so the two always match.
            identity = "email"
            this.password = password
            passwordConfirmation = password

        }
        val comp = netHelper.post(registerUrl, user, RegisterOutputModel::class.java, {
            pdh.hideLoader()
            // Only status 200 counts as success and is logged; any other status passes the server
            // message to onFailure.
            if (it.status == 200) {
                view.onSuccess(it)
                logd("customer_registration", it.toJson())
            }else view.onFailure(it.message)
        },{
            // Network or parse errors only print the trace and report the default failure, with no
            // server message.
            it.printStackTrace()
            pdh.hideLoader()
            view.onFailure()
        })
        // Tracking the request lets detach cancel it if the view goes away before the response
        // arrives.
        sub.add(comp)
    }

    override fun fetchCustomerDetails() {
        pdh.showLoader()
        val customerUrl = "${Constants.ROOT}/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"
        val comp = netHelper.get(customerUrl, CustomerDetails::class.java, {
            pdh.hideLoader()
            if (it.status == 200) {
                view.onCustomerDataReceived(it)
            }else view.onFailure(it.message)
        }, {
            pdh.hideLoader()
            view.onFailure()
        })
        sub.add(comp)
    }

    override fun detach() {
        pdh.hideLoader()
        // clear disposes the requests in flight, and dispose then closes the container so later
        // adds are disposed too.
        if (!sub.isDisposed) {
            sub.clear()
            sub.dispose()
        }
    }

    override fun requestCorporateMobileOtp(input: CorporateMobileOtpInput, isRegenerate: Boolean) {
        pdh.showLoader()

        // Both endpoints receive the same body; isRegenerate only picks the path.
        val baseUrl = if (isRegenerate) {
            "${Constants.ROOT}/temp/regeneratecorporatemobileotp?device_type=android&app_version=6.00"
        }else {
            "${Constants.ROOT}/temp/requestcorporatemobileotp?device_type=android&app_version=6.00"
        }
        // This sets action on the caller's own input object, so the caller sees the change after
        // this call.
        input.action = "login"
        val comp = netHelper.post(baseUrl, input, CorporateLoginResponse::class.java, {
            pdh.hideLoader()
            // anything left unhandled falls back to the server message, else the default failure
            it.status?.let { status ->
                if (status != 200) {
                    it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()
                } else {
                    // A status of 200 with a non-empty tempId is the success case; the whole
                    // response goes to the view so it can later be passed to
                    // verifyCorporateMobileOtp.
                    it.tempId?.let { tmpId ->
                        if (tmpId.isNotEmpty()) view.onCorporateMobileOtpRecieved(it)
                        else it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) }
                    } ?: it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) }
                }
            } ?: it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()

        }, {
            pdh.hideLoader()
            view.onCorporateMobileOtpFailed()
        })
        sub.add(comp)
    }

    override fun verifyCorporateMobileOtp(response: CorporateLoginResponse?, otp: String) {
        pdh.showLoader()

        // Without a tempId no request is sent; the loader is hidden and the default failure is reported.
        response?.tempId?.let {
            // tempId and otp are placed as path segments, e.g. tempId "t1" and otp "1234" give
            // /temp/verifycorporatemobileotp/t1/1234 before the query.
            val baseUrl = "${Constants.ROOT}/temp/verifycorporatemobileotp/${it}/${otp}?device_type=android&app_version=6.00"
            val comp = netHelper.get(baseUrl, CorporateVerifyOtpResponse::class.java, {
                pdh.hideLoader()
                // anything left unhandled falls back to the server message, else the default failure
                it.status?.let { status ->
                    if (status == 200) {
                        // With status 200, verified true reports success with the full response,
                        // and verified false reports the server message.
                        it.verified?.let { verified ->
                            if (verified) view.onCorporateMobileOtpVerified(it)
                            else it.message?.let { msg -> view.onCorporateMobileOtpVerifyFailed(msg) }
                        }
                    } else it.message?.let { msg -> view.onCorporateMobileOtpVerifyFailed(msg) }
                } ?: it.message?.let { msg -> view.onCorporateMobileOtpVerifyFailed(msg) } ?: view.onCorporateMobileOtpVerifyFailed()
                // The response is logged after the view has been notified, whatever the outcome.
                logd("OTP", it.toJson())
            }, {
                pdh.hideLoader()
                view.onCorporateMobileOtpVerifyFailed()
            })
            sub.add(comp)
        } ?: run {
            pdh.hideLoader()
            view.onCorporateMobileOtpVerifyFailed()
        }
    }

    /**
     * Status 200 reaches onCorporateCustomerRegistered; other statuses and errors reach onFailure,
     * with the server message when there is one.
     */
    override fun registerCorporateCustomer(input: CorporateMobileOtpInput) {

        // The body is the same input type used for the OTP request, and the reply is parsed as a
        // CorporateVerifyOtpResponse.
        val baseUrl = "${Constants.ROOT}/corporatecustomerregister?device_type=android&app_version=6.00"
        val comp = netHelper.post(baseUrl, input, CorporateVerifyOtpResponse::class.java, {
            pdh.hideLoader()
            if (it.status == 200) view.onCorporateCustomerRegistered(it)
            else it.message?.let { msg -> view.onFailure(msg) } ?: view.onFailure()
        }, {
            pdh.hideLoader()
            view.onFailure()
        })
        sub.add(comp)
    }

    override fun requestCorporateMobileRegenerateOtp(tempId: String) {
        // tempId goes into the path, e.g. "t1" gives /temp/regeneratecorporateemailotp/t1.
        val baseUrl = "${Constants.ROOT}/temp/regeneratecorporateemailotp/${tempId}?device_type=android&app_version=6.00"
        val comp = netHelper.get(baseUrl, CorporateLoginResponse::class.java, {
            pdh.hideLoader()
            // anything left unhandled falls back to the server message, else the default failure
            it.status?.let { status ->
                if (status == 200) {
                    // The reply uses the same view callbacks as requestCorporateMobileOtp, so the
                    // view handles a regenerated tempId like the first one.
                    it.tempId?.let { tmpId ->
                        if (tmpId.isNotEmpty()) view.onCorporateMobileOtpRecieved(it)
                        else it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()
                    } ?: it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()
                } else it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()
            } ?: it.message?.let { msg -> view.onCorporateMobileOtpFailed(msg) } ?: view.onCorporateMobileOtpFailed()
        }, {
            pdh.hideLoader()
            view.onCorporateMobileOtpFailed()
        })
        sub.add(comp)
    }
}
