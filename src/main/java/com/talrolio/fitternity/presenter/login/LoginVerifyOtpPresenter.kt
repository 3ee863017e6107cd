/*
 * Sends the OTP login requests to the backend and passes each result to the View. Each request
 * shows the loader and builds a GET URL under Constants.ROOT. The subscription that netHelper
 * returns is added to one shared CompositeDisposable. Both the success lambda and the error lambda
 * hide the loader before they call the View. detach clears that shared set.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.common.logd
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper

import io.reactivex.disposables.CompositeDisposable

class LoginVerifyOtpPresenter(private val context: Context, private val view: LoginVerifyOtpContract.View) : LoginVerifyOtpContract.Presenter {

    private val netHelper = NetHelper(context)
    private val pdh = ProgressDialogHelper(context)
    private val sub = CompositeDisposable()
    /**
     * This is lazy, so the AppsFlyer UID is looked up on the first fetchCustomerDetails call and
     * then reused.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }

    override fun fetchCustomerDetails() {
        pdh.showLoader()
        val url = Constants.ROOT + "/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"
        sub.add(netHelper.get(url, CustomerDetails::class.java, {
            pdh.hideLoader()
            // A reply that parses but has a status other than 200 counts as a failure and passes
            // the server's message on. A request or parse error goes to the second lambda instead,
            // which uses the default text.
            if (it.status != 200) {
                view.onFailure(it.message)
            } else {
                view.onCustomerDataReceived(it)
            }
        }, {
            pdh.hideLoader()
            view.onFailure()
        }))
    }

    override fun regenerateOTP(tempId: String) {
        pdh.showLoader()
        val url = Constants.ROOT + "/temp/regenerateotp/$tempId?device_type=android&app_version=6.00"
        sub.add(netHelper.get(url, RegenerateOtpOutputModel::class.java, {
            pdh.hideLoader()
            if (it.status == 200) {
                view.otpRegenerated(it)
            } else {
                // If the server message is null, the View's default text is used instead of
                // passing the null on.
                if (it.message != null) view.otpGenerationFailed(it.message)
                else view.otpGenerationFailed()
            }
        }, {
            pdh.hideLoader()
            view.otpGenerationFailed()
        }))
    }

    override fun verifyOtp(tempId: String, otp: String) {
        pdh.showLoader()
        val url = Constants.ROOT + "/temp/verifyotpv1/$tempId/$otp?device_type=android&app_version=6.00"
        sub.add(netHelper.get(url, VerifyOtpOutputModel::class.java, {
            pdh.hideLoader()
            // Success depends on the verified flag, not on a status code. A reply with verified
            // false goes to otpVerificationFailed with the server's message.
            if (it.verified) {
                view.otpVerified(it)
            } else {
                view.otpVerificationFailed(it.message)
            }
            logd("verify_otp", "$it")
        }, {
            pdh.hideLoader()
            view.otpVerificationFailed()
            logd("verify_otp_error", "unable to verify otp")
        }))
    }

    /**
     * clear disposes every pending request so that no callback reaches a View that is gone, and it
     * leaves the set usable for later calls. The loader is hidden here because the cancelled
     * callbacks will never hide it.
     */
    override fun detach() {
        sub.clear()
        pdh.hideLoader()
    }

    override fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String) {

    }

    override fun registerCorporateCustomer(input: CorporateMobileOtpInput) {

    }
}
