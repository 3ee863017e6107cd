/*
 * Pairs a view reporting upload progress and its outcome with a presenter that uploads invoice
 * form input plus an optional file. The view receives a raw JsonObject or an error string.
 */
package com.talrolio.fitternity.presenter.notification

import com.talrolio.fitternity.models.notification.CustomerInvoiceFormDataInput
import com.google.gson.JsonObject

import java.io.File

interface CustomerInvoiceFormDataContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun uploadFormDataSuccess(resp: JsonObject)
        fun uploadFormDataFailure(error: String)
    }

    interface Presenter {
        fun uploadFormData(input: CustomerInvoiceFormDataInput, file: File?)
    }
}
