/*
 * Holds the coupon texts and image for a voucher, filled by Gson from the JSON keys in each
 * SerializedName. It is Parcelable, so it can travel inside a Bundle or Intent.
 */
package com.talrolio.fitternity.models.notification.tenminutesbefore

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. Some names differ from their keys: buttonText reads "unlock" and tnc reads
 * "terms_detailed_text".
 */
@Parcelize
data class Voucher(
    @SerializedName("sub_header")
    val subHeader: String? = null,
    @SerializedName("coupon_title")
    val couponTitle: String? = null,
    @SerializedName("coupon_image")
    val couponImage: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("coupon_text")
    val couponText: String? = null,
    @SerializedName("coupon_subtext")
    val couponSubtext: String? = null,
    @SerializedName("unlock")
    val buttonText: String? = null,  //voucher cta text
    @SerializedName("terms_detailed_text")
    val tnc: String? = null,
    @SerializedName("terms_text")
    val termsText: String? = null

):Parcelable
