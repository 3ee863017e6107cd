/*
 * Declares the contract for the password recovery screen. Through the presenter, the screen sends
 * a recovery request, verifies an OTP for an email, sets a new password and fetches customer
 * details. Results come back through the matching View callbacks.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.ForgotPasswordOutPutModel
import com.talrolio.fitternity.models.ResetPasswordModelOutPut
import com.talrolio.fitternity.models.rest.LoginOutputModel

interface RecoverPasswordContract {

    interface View {
        fun onFailure(message: String = "Something Went Wrong. Please Try again.")
        fun onSuccess(data: ForgotPasswordOutPutModel)
        fun onVerified(data: LoginOutputModel)
        fun onNewPasswordSet(data: ResetPasswordModelOutPut)
        fun onCustomerDataReceived(data: CustomerDetails)
        /**
         * This has its own default text, so a missing customer can be reported apart from the
         * general onFailure path.
         */
        fun onCustomerNotFound(message: String = "Something Went Wrong. Please Try again.")
    }

    interface Presenter {
        fun recover(email: String)
        /**
         * The same email identifies the user across recover, verifyOtp and setNewPassword.
         */
        fun verifyOtp(email: String, otp: String)
        fun setNewPassword(email: String, password: String)
        fun fetchCustomerDetails()
        fun detach()
    }
}
