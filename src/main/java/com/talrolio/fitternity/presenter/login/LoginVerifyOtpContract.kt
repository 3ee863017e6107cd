/*
 * Declares the two sides of the OTP login screen. The presenter sends OTP verification and
 * regeneration requests and customer lookups, and each result comes back to the screen through a
 * View callback. The screen must call detach when it closes so that pending work stops.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.RegenerateOtpOutputModel
import com.talrolio.fitternity.models.VerifyOtpOutputModel
import com.talrolio.fitternity.models.login.CorporateLoginResponse
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse

interface LoginVerifyOtpContract {
    interface View {
        fun onCustomerDataReceived(data: CustomerDetails)
        /**
         * The default messages let a presenter report a failure with no argument, for example when
         * the server sent no message or the request itself failed.
         */
        fun onFailure(message: String = "Something Went Wrong.")
        fun otpGenerationFailed(errorMsg: String = "Something Went Wrong. Please Try Again.")
        fun otpRegenerated(data: RegenerateOtpOutputModel)
        fun otpVerified(data: VerifyOtpOutputModel)
        fun otpVerificationFailed(message: String = "Something Went Wrong. Please Try Again.")

        // Corporate Verify OTP flow
        fun onCorporateMobileOtpVerified(response: CorporateVerifyOtpResponse)
        fun onCorporateMobileOtpVerifyFailed(message: String = "Something Went Wrong. Please Try Again.")

    }

    /**
     * detach ends all pending requests. Call it when the View is torn down so that no callback
     * arrives afterwards.
     */
    interface Presenter {
        fun detach()
        fun verifyOtp(tempId: String, otp: String)
        fun regenerateOTP(tempId: String)
        fun fetchCustomerDetails()

        // Corporate Verify OTP flow
        fun verifyCorporateMobileOtp(response: CorporateLoginResponse, otp: String)
        fun registerCorporateCustomer(input: CorporateMobileOtpInput)
    }
}
