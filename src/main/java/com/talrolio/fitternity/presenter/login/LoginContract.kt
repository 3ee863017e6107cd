/*
 * Defines the contract between a login screen and its presenter for phone OTP login, corporate
 * mobile OTP login and loading customer details. The view calls the Presenter methods. The
 * presenter answers through View callbacks, most of which come as a success and failure pair for
 * each flow. Each failure callback has a default message, so a presenter can report an error
 * without a server message.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse

interface LoginContract {

    interface View {
        fun otpGenerated(message: String)
        /**
         * Default arguments on interface methods are filled in by the caller, so implementations
         * receive this text when no message is given.
         */
        fun otpGenerationFailed(errorMsg: String = "Something Went Wrong. Please Try Again.")
        fun otpVerified(data: VerifyOtpOutputModel)
        fun otpRegenerated(data: RegenerateOtpOutputModel)
        fun otpVerificationFailed(message: String = "Something Went Wrong. Please Try Again.")
        fun onCustomerDataReceived(data: CustomerDetails)
        fun onCustomerDataFailed(message: String = "Something Went Wrong. Please Try Again.")
        fun onCorporateMobileOtpRecieved(response: CorporateLoginResponse)
        fun onCorporateMobileOtpFailed(message: String = "Something Went Wrong. Please Try Again.")
        fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse)
        fun onCorporateMobileOtpVerifyFailed(message: String = "Something Went Wrong. Please Try Again.")
        /**
         * Unlike the other corporate callbacks, registration has no matching failure callback
         * here.
         */
        fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse)
    }

    interface Presenter {
        fun generateOTP(number: String)
        fun regenerateOTP(tempId: String)
        /**
         * tempId goes with the otp, as in regenerateOTP.
         */
        fun verifyOtp(tempId: String, otp: String)
        fun fetchCustomerDetails()
        fun detach()
        fun requestCorporateMobileRegenerateOtp(tempId: String)
        /**
         * Takes the CorporateLoginResponse type that onCorporateMobileOtpRecieved delivers,
         * together with the otp the user entered.
         */
        fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String)
        fun registerCorporateCustomer(input: CorporateMobileOtpInput)
    }
}
