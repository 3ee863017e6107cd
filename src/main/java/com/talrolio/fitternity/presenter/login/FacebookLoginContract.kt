/*
 * Declares the view and presenter pair for Facebook login. The presenter takes a possibly null
 * LoginResult and fetches customer details, and the view gets a LoginOutputModel, a
 * CustomerDetails, or a failure message that defaults to a generic text.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.rest.LoginOutputModel
import com.facebook.login.LoginResult

interface FacebookLoginContract {

    interface View{

        fun facebookUserReceived(data : LoginOutputModel)
        fun fbDataFetchFailed(message : String = "Something Went Wrong. Please Try Again.")
        fun onCustomerDataReceived(data: CustomerDetails)

    }

    interface Presenter {

        fun detach()
        fun fetchCustomerDetails()
        fun fetchFacebookData(result: LoginResult?)

    }
}
