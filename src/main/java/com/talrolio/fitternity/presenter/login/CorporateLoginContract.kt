/*
 * Declares the corporate email login contract: the presenter requests or regenerates an email OTP,
 * verifies it, fetches customer details and merges accounts, and the view gets a success or
 * failure callback per outcome. Failure callbacks default to a generic message, so callers may
 * omit it.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse

interface CorporateLoginContract {

    interface View {

        fun onOtpSuccess(response: CorporateLoginResponse)
        fun onOtpFailure(errMsg:  String = "Something Went wrong. Please Try Again.")

        fun isCorporateVerified(response: CorporateVerifyOtpResponse)

        fun onVerifyOtpFailed(error:  String = "Something Went wrong. Please Try Again.")

        fun onCustomerDataReceived(data : CustomerDetails)
        fun onCustomerDataFailed(message : String = "Something Went Wrong. Please Try Again.")


        fun onCorporateAccountsMerged(resp: CorporateVerifyOtpResponse)
    }

    interface Presenter {

        /**
         * tempId matters only when regenerating; a first request leaves it null.
         */
        fun getOtp(email: String, type: String = "login", isRegenrate: Boolean = false, tempId: String? = null)

        fun fetchCustomerDetails()
        fun mergeCorporateCustomerAccount(input : CorporateMobileOtpInput)


        fun veriFyOtp(response: CorporateLoginResponse, otp : String)

    }

}
