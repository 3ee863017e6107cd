/*
 * Runs the corporate email OTP flow against the backend: getOtp returns a CorporateLoginResponse
 * whose tempId both regeneration and veriFyOtp need, and verification or merge results go back to
 * the view. Every call except fetchCustomerDetails shows the shared progress dialog and hides it
 * in both the success and error callbacks before notifying the view. A response counts as success
 * only with status 200, plus a non-empty tempId for a first OTP request or verified true for
 * verification. Otherwise the server's message, or the default text when it is null, goes to the
 * failure callback.
 */
package com.talrolio.fitternity.presenter.login

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.utils.Constants
import com.talrolio.fitternity.utils.NetHelper
import com.talrolio.fitternity.utils.ProgressDialogHelper
import com.talrolio.fitternity.utils.SharedPreferenceUtils
import com.google.gson.JsonObject

class CorporateLoginPresenter(private var context : Context, private var view: CorporateLoginContract.View) : CorporateLoginContract.Presenter {

    private var netHelper = NetHelper(context)
    private  val pdh = ProgressDialogHelper(context)

    /**
     * The device identifier is read once, on first use, and appended to the customer detail query.
     */
    private val instance by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(context) }


    override fun veriFyOtp(response: CorporateLoginResponse, otp: String) {
        pdh.showLoader()
        // Without a tempId no URL can be built, so the loader is closed and the default failure is
        // shown at once.
        if (response.tempId == null) {
            pdh.hideLoader()
            view.onVerifyOtpFailed()
            return
        }
        response.tempId?.let { tempId ->
            val url = Constants.ROOT + "/temp/verifycorporateemailotp/" + tempId + "/${otp}?device_type=android&app_version=6.00"

            // Success needs status 200 and verified true; verified false or a non-200 status sends
            // the server message if present.
            netHelper.get(url,CorporateVerifyOtpResponse::class.java, { result ->

                pdh.hideLoader()
                result.status?.let {
                    when(it){
                        200 -> result.verified?.let { verified ->
                            when(verified){
                                true -> view.isCorporateVerified(result)
                                else -> result.message?.let { message -> view.onVerifyOtpFailed(message) } ?: view.onVerifyOtpFailed()
                            }
                        }
                        else -> result.message?.let { message -> view.onVerifyOtpFailed(message) } ?: view.onVerifyOtpFailed()
                    }
                }
            },{
                pdh.hideLoader()
                view.onVerifyOtpFailed()
            })
        }
    }


    override fun getOtp(email: String, type: String, isRegenerate: Boolean, tempId: String?) {
        pdh.showLoader()

        // Regeneration reuses the tempId from an earlier request through a GET, while a first
        // request POSTs the email and action type as JSON.
        when(isRegenerate){
            true -> tempId?.let {
                val url = Constants.ROOT + "/temp/regeneratecorporateemailotp/${tempId}?device_type=android&app_version=6.00"
                netHelper.get(url, CorporateLoginResponse::class.java, { result ->

                    pdh.hideLoader()
                    when(result.status){
                        200 -> view.onOtpSuccess(result)
                        else -> result.message.let {
                            when(it){
                                null -> view.onOtpFailure()
                                else -> view.onOtpFailure(it)
                            }
                        }
                    }
                },{
                    pdh.hideLoader()
                    view.onOtpFailure()
                })
            }
            else -> {
                val url = Constants.ROOT + "/temp/requestcorporateemailotp?device_type=android&app_version=6.00"
                val obj = JsonObject()
                obj.addProperty("corporate_email",email)
                obj.addProperty("action",type)
                obj.addProperty("customer_type","corporate")

                // Only the attach action, matched ignoring case, adds the stored user id to the
                // body.
                if(type.equals("attach",true)){
                    obj.addProperty("customer_id",SharedPreferenceUtils.getInstance(context).userId)
                }

                netHelper.post(url,obj, CorporateLoginResponse::class.java,{
                    pdh.hideLoader()
                    when {
                        // A 200 without a tempId is treated as a failure, since verification and
                        // regeneration both need that id.
                        it.status == 200 && !it.tempId.isNullOrEmpty() -> view.onOtpSuccess(it)
                        else -> it.message?.let { it1 -> view.onOtpFailure(it1) } ?: view.onOtpFailure()
                    }
                },{
                    pdh.hideLoader()
                    view.onOtpFailure()
                })
            }
        }
    }


    /**
     * Runs without the progress dialog; a non-200 status forwards the response message to the
     * failure callback.
     */
    override fun fetchCustomerDetails(){
        val url = Constants.ROOT + "/getcustomerdetail?device_type=android&app_version=6.00&af_instance_id=$instance"
        netHelper.get(url,CustomerDetails::class.java,{
            when(it.status == 200){
                true -> view.onCustomerDataReceived(it)
                else -> view.onCustomerDataFailed(it.message)
            }
        },{
            view.onCustomerDataFailed()
        })
    }

    override fun mergeCorporateCustomerAccount(input: CorporateMobileOtpInput) {
        pdh.showLoader()
        val url = Constants.ROOT + "/mergecorporatecustomer?device_type=android&app_version=6.00"
        // Sets the merge flag on the caller's own input object before sending it.
        input.is_merge = true
        netHelper.post(url,input,CorporateVerifyOtpResponse::class.java,{ result ->
            pdh.hideLoader()
            // Merge failures reuse the verification failure callback.
            when(result.status){
                200 -> view.onCorporateAccountsMerged(result)
                else -> result.message?.let { view.onVerifyOtpFailed(it) } ?: view.onVerifyOtpFailed()
            }
        },{
            pdh.hideLoader()
            view.onVerifyOtpFailed()
        })
    }

}
