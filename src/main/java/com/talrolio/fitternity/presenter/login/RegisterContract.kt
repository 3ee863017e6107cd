/*
 * Defines the contract between the registration screen and its presenter. Presenter methods start
 * requests, and the View callbacks report each result back. The corporate flow runs as: request a
 * mobile OTP, optionally regenerate it, verify it, then register the corporate customer.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.models.rest.RegisterOutputModel

interface RegisterContract {

    interface View {

        /**
         * The default message lets callers report failures that come without a server message,
         * such as network errors.
         */
        fun onFailure(message: String = "Something Went Wrong. Please Try Again.")

        fun onSuccess(data: RegisterOutputModel?)

        fun onCustomerDataReceived(data: CustomerDetails?)

        fun onCorporateMobileOtpRecieved(response: CorporateLoginResponse?)

        fun onCorporateMobileOtpFailed(message: String = "Something Went Wrong. Please Try Again.")

        fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse?)

        fun onCorporateMobileOtpVerifyFailed(message: String = "Something Went Wrong. Please Try Again.")

        fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse?)
    }

    interface Presenter {

        fun register(firstName: String,email: String, phoneNumber: String, gender: String, password: String)

        fun fetchCustomerDetails()

        /**
         * isRegenerate defaults to false, so a plain call asks for the first OTP.
         */
        fun requestCorporateMobileOtp(input: CorporateMobileOtpInput,
                                                               isRegenerate: Boolean = false)

        fun requestCorporateMobileRegenerateOtp(tempId: String)

        /**
         * Pairs the nullable response from the OTP request with the code the user typed.
         */
        fun verifyCorporateMobileOtp(response: CorporateLoginResponse?,
                                                              otp: String)

        fun registerCorporateCustomer(input: CorporateMobileOtpInput)

        /**
         * Meant to be called when the view goes away, so pending work can be released.
         */
        fun detach()
    }
}
