/*
 * Groups upsell data: a header, popup data, two pass entries of the same UpSellPassData type, and
 * capture data, mapped by Gson and Parcelable.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Fields are vars, so holders may replace them after parsing.
 */
@Parcelize
data class OnePassUpSell(
    @SerializedName("header") var header: String? = null,
    @SerializedName("upsell_popup") var upSellPopUp: UpSellPopUpData? = null,
    @SerializedName("vendor_onepass") var vendorOnePass: UpSellPassData? = null,
    @SerializedName("virtual_pass") var virtualPass: UpSellPassData? = null,
    @SerializedName("capture_data") var captureData: UpsellCaptureData? = null
) : Parcelable
