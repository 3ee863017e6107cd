/*
 * Carries an invoice address that Gson reads from JSON, with each @SerializedName key matching its
 * property name. @Parcelize lets it be passed as a Parcelable.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All five properties are nullable Strings that default to null.
 */
@Parcelize
data class CustomerInvoiceFormAddress(
    @SerializedName("line1")
    var line1: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("line2")
    var line2: String? = null
) : Parcelable
