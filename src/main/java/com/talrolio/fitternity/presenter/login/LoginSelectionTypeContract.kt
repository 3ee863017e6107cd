/*
 * Defines the two-sided contract for the login selection screen. The presenter takes user actions:
 * phone OTP, a Facebook login result, email sign-in, customer details and corporate OTP. It
 * answers by calling View methods, which pair each request with a success callback and a failure
 * callback. Calling detach ends the presenter's work.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.facebook.login.LoginResult

interface LoginSelectionTypeContract {

    interface View {

        fun otpGenerated(message: String)
        /**
         * Failure callbacks carry a default message, so the presenter can call them with no
         * argument when the server gives no text or the request itself errors.
         */
        fun otpGenerationFailed(errorMsg: String = "Something Went Wrong. Please Try Again.")
        fun otpVerificationFailed(message: String = "Something Went Wrong. Please Try Again.")
        fun otpVerified(data: VerifyOtpOutputModel)
        fun otpRegenerated(data: RegenerateOtpOutputModel)
        fun facebookUserReceived(data: LoginOutputModel)
        fun fbDataFetchFailed(message: String = "Something Went Wrong. Please Try Again.")
        fun onSuccess(data: LoginOutputModel)
        fun onFailure(message: String = "Something Went Wrong.")
        fun onCustomerDataReceived(data: CustomerDetails)
        fun onDetach()

        // Corporate Otp Verification
        fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse)
        fun onCorporateMobileOtpVerifyFailed(message: String = "Something Went Wrong. Please Try Again.")
    }

    interface Presenter {

        fun generateOTP(number: String)
        fun verifyOtp(tempId: String, otp: String)
        fun regenerateOTP(tempId: String)
        fun fetchFacebookData(result: LoginResult?)
        fun signIn(email: String, password: String)
        fun fetchCustomerDetails()
        /**
         * Ends the presenter's pending network requests; call it when the view is torn down.
         */
        fun detach()

        // Corporate Otp Verification
        fun registerCorporateCustomer(input: CorporateMobileOtpInput)
        fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String)
    }
}
