/*
 * Runs the phone OTP login flow and its corporate variant for a login screen. Each request method
 * builds a URL under ROOT, sends a GET or POST through NetHelper, and turns the parsed reply into
 * LoginContract.View callbacks. Most request methods show the progress loader first, and every
 * reply or error path hides it. Replies are routed by their status field: 200 means success, while
 * any other value or a missing status goes to a failure callback, with the server message passed
 * when there is one. Each request's Disposable is collected in one CompositeDisposable, and detach
 * disposes all of them, so detach should be the last call on an instance.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context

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
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.utils.Constants.ROOT
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper

import io.reactivex.disposables.CompositeDisposable

class LoginPresenter(private val view: LoginContract.View, context: Context) : LoginContract.Presenter {

    private val netHelper = NetHelper(context)
    /**
     * Holds every request still in flight so that detach can cancel them together. Once it is
     * disposed, RxJava disposes anything added to it at once.
     */
    private val sub = CompositeDisposable()
    private val pdh = ProgressDialogHelper(context)
    /**
     * Looked up from AppsFlyer only when first read, which happens in fetchCustomerDetails, and
     * then reused for the life of the presenter.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }

    override fun generateOTP(number: String) {
        pdh.showLoader()
        val url = "$ROOT/temp/addv1?device_type=android&app_version=6.00"
        val body = VerifyPhoneInputModel().apply {
            customerPhone = number
            action = "LOGIN"
        }

        // A 200 reply carries the tempId that the view receives. verifyOtp and regenerateOTP take
        // that same kind of value as a path segment.
        val disposable = netHelper.post(url, body, VerifyPhoneOutputModel::class.java,
                result = { result ->
                    pdh.hideLoader()
                    result.status?.let {
                        // The status is parsed to Int. With 200, the view gets tempId only when it
                        // is non-null, so a 200 reply with a null tempId produces no callback. Any
                        // other code reports failure with the server message when one is present.
                        when (it.toInt()) {
                            200 -> result.tempId?.let { view.otpGenerated(result.tempId!!) }
                            else -> {
                                result.message?.let { view.otpGenerationFailed(it) }
                                        ?: view.otpGenerationFailed()
                            }
                        }
                    } ?: view.otpGenerationFailed()
                    logd("login_otp", result.toJson())
                },
                error = { error ->
                    pdh.hideLoader()
                    view.otpGenerationFailed()
                    logd("login_otp_error", error.message ?: "s0m3 3rr0r 0ccur3d")
                })
        // Kept so that detach can cancel the call if the screen goes away before the reply
        // arrives.
        sub.add(disposable)
    }

    override fun verifyOtp(tempId: String, otp: String) {
        pdh.showLoader()
        // The outcome depends on the verified flag alone, not on a status code as in the other
        // handlers.
        val url = "$ROOT/temp/verifyotpv1/$tempId/$otp?device_type=android&app_version=6.00"
        val disposable = netHelper.get(url, VerifyOtpOutputModel::class.java,
                result = { result ->
                    pdh.hideLoader()

                    if (result.verified) {
                        view.otpVerified(result)
                    } else {
                        // The message is passed even when it is null; the error path below uses
                        // the no-argument overload instead.
                        view.otpVerificationFailed(result.message)
                    }

                    logd("verify_otp", result.toString())
                },
                error = { error ->
                    pdh.hideLoader()
                    view.otpVerificationFailed()
                    logd("verify_otp_error", "unable to verify otp")
                })
        sub.add(disposable)
    }

    override fun regenerateOTP(tempId: String) {
        pdh.showLoader()
        val url = "$ROOT/temp/regenerateotp/$tempId?device_type=android&app_version=6.00"
        // A missing status still reports the server message when there is one. For example, a
        // reply with status null and message "x" calls otpGenerationFailed("x"). Failures share
        // otpGenerationFailed with generateOTP.
        val disposable = netHelper.get(url, RegenerateOtpOutputModel::class.java,
                result = { result ->
                    pdh.hideLoader()
                    result.status?.let {
                        when (it.toInt()) {
                            200 -> view.otpRegenerated(result)
                            else -> result.message?.let { view.otpGenerationFailed(it) } ?: view.otpGenerationFailed()
                        }
                    } ?: result.message?.let { view.otpGenerationFailed(it) } ?: view.otpGenerationFailed()
                },
                error = { error ->
                    pdh.hideLoader()
                    view.otpGenerationFailed()
                })
        sub.add(disposable)
    }

    override fun fetchCustomerDetails() {
        pdh.showLoader()
        // Sends the AppsFlyer UID as af_instance_id, so the first call here triggers the lazy
        // lookup.
        val url = "$ROOT/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"
        val disposable = netHelper.get(url, CustomerDetails::class.java,
                result = { result ->
                    pdh.hideLoader()
                    when (result.status) {
                        // The status is matched as a number directly, without the toInt conversion
                        // used in the other handlers.
                        200 -> {
                            view.onCustomerDataReceived(result)
                        }
                        else -> {
                            view.onCustomerDataFailed(result.message)
                        }
                    }
                },
                error = { error ->
                    pdh.hideLoader()
                    view.onCustomerDataFailed()
                })
        sub.add(disposable)
    }

    override fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String) {
        pdh.showLoader()
        // Inside run, this is the non-null tempId. A null tempId skips the request and goes to the
        // fallback block at the end, which reports failure without any network call.
        response.tempId?.run {
            val url = "$ROOT/temp/verifycorporatemobileotp/$this/$otp?device_type=android&app_version=6.00"
            val disposable = netHelper.get(url, CorporateVerifyOtpResponse::class.java,
                    result = { result ->
                        pdh.hideLoader()
                        result.status?.let {
                            when (it.toInt()) {
                                200 -> {
                                    // Within a 200 reply, verified true succeeds. Verified false
                                    // calls back only when a message exists, so false with no
                                    // message gives no callback. A null verified reports the
                                    // message, or the no-argument failure if there is no message.
                                    result.verified?.let {
                                        if (it) {
                                            view.onCorporateMobileOtpVerified(result)
                                        } else {
                                            result.message?.let {
                                                view.onCorporateMobileOtpVerifyFailed(it)
                                            }
                                        }
                                    } ?: run {
                                        result.message?.let {
                                            view.onCorporateMobileOtpVerifyFailed(it)
                                        } ?: view.onCorporateMobileOtpVerifyFailed()
                                    }
                                }
                                else -> {
                                    result.message?.let {
                                        view.onCorporateMobileOtpVerifyFailed(it)
                                    } ?: view.onCorporateMobileOtpVerifyFailed()
                                }
                            }
                        } ?: run {
                            result.message?.let {
                                view.onCorporateMobileOtpVerifyFailed(it)
                            } ?: view.onCorporateMobileOtpVerifyFailed()
                        }
                        logd("OTP", result.toJson())
                    },
                    error = { error ->
                        pdh.hideLoader()
                        view.onCorporateMobileOtpVerifyFailed()
                    })
            sub.add(disposable)
        } ?: run {
            // Undoes the showLoader call above, since no request will run to hide it.
            pdh.hideLoader()
            view.onCorporateMobileOtpVerifyFailed()
        }
    }

    override fun registerCorporateCustomer(input: CorporateMobileOtpInput) {
        // No loader is shown here, and only a 200 status reaches the view. Other codes, a missing
        // status and network errors only hide the loader.
        val url = "$ROOT/corporatecustomerregister?device_type=android&app_version=6.00"
        val disposable = netHelper.post(url, input, CorporateVerifyOtpResponse::class.java,
                result = { result ->
                    pdh.hideLoader()
                    result.status?.let {
                        when (it.toInt()) {
                            200 -> view.onCorporateCustomerRegistered(result)
                        }
                    }
                },
                error = { error -> pdh.hideLoader() })
        sub.add(disposable)
    }

    override fun requestCorporateMobileRegenerateOtp(tempId: String) {
        val url = "$ROOT/temp/regeneratecorporateemailotp/$tempId?device_type=android&app_version=6.00"
        // The reply is parsed as CorporateLoginResponse, the same type verifyCorporateMobileOtp
        // takes. A 200 result handed to the view can therefore supply that method's tempId.
        val disposable = netHelper.get(url, CorporateLoginResponse::class.java,
                result = { result ->
                    pdh.hideLoader()
                    result.status?.let {
                        when (it.toInt()) {
                            200 -> {
                                view.onCorporateMobileOtpRecieved(result)
                            }
                            else -> {
                                result.message?.let {
                                    view.onCorporateMobileOtpFailed(it)
                                } ?: view.onCorporateMobileOtpFailed()
                            }
                        }
                    } ?: run {
                        result.message?.let {
                            view.onCorporateMobileOtpFailed(it)
                        } ?: view.onCorporateMobileOtpFailed()
                    }
                },
                error = { error -> pdh.hideLoader(); view.onCorporateMobileOtpFailed() })
        sub.add(disposable)
    }

    override fun detach() {
        pdh.hideLoader()
        // The guard makes a second detach do nothing beyond hiding the loader. clear cancels
        // pending requests, and dispose then makes any request added later be disposed at once, so
        // this presenter cannot send requests after detach.
        if (!sub.isDisposed) {
            sub.clear()
            sub.dispose()
        }
    }
}
