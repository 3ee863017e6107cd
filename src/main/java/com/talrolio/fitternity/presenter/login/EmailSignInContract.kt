/*
 * Declares the view and presenter pair for email and password login, in which the presenter signs
 * in and fetches customer details and reports back through the view.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.rest.LoginOutputModel

interface EmailSignInContract {

    interface View {

        fun onSuccess(data: LoginOutputModel)
        /**
         * Callers that give no message get this generic text.
         */
        fun onFailure(message : String = "Something Went Wrong.")
        fun onCustomerDataReceived(data: CustomerDetails)

    }

    interface Presenter {

        fun signIn(email : String, password : String)
        fun detach()
        fun fetchCustomerDetails()

    }

}
