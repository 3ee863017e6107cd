/*
 * Declares the contract for choosing a corporate email: the presenter registers or merges a
 * corporate customer, fetches customer details, sets a default account by token and detaches,
 * while the view receives a callback per outcome.
 */
package com.talrolio.fitternity.presenter.login

import com.talrolio.fitternity.models.CustomerDetails.CustomerDetails
import com.talrolio.fitternity.models.login.CorporateMobileOtpInput
import com.talrolio.fitternity.models.login.CorporateVerifyOtpResponse
import com.google.gson.JsonObject

interface EmailSelectorContract {

    interface Presenter {
        fun registerCorporateCustomer(input: CorporateMobileOtpInput)
        fun mergeCorporateCustomerAccount(input: CorporateMobileOtpInput)
        fun fetchCustomerDetails()
        fun setDefaultAccount(token : String)
        fun detach()
    }

    interface View {
        fun onSuccess(data: JsonObject)
        /**
         * The failure message defaults to a generic text, so implementations may call it without
         * arguments.
         */
        fun onFailure(message:  String = "Something Went Wrong. Please Try Again.")
        fun onCustomerDataReceived(data: CustomerDetails)
        fun onCorporateCustomerRegistered(resp: CorporateVerifyOtpResponse)
        fun onCorporateAccountsMerged(resp: CorporateVerifyOtpResponse)
    }
}
