/*
 * Holds the abandoned-cart notification payload that Gson fills from JSON: header, offer text,
 * benefits, footer, two footer buttons sharing one type, and coupon details. @Parcelize generates
 * the Parcelable code so an instance can travel in an Intent or Bundle.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so any key missing from the JSON stays null.
 */
@Parcelize
data class AbandonedCartNotificationResponse(
    @SerializedName("header_icon")
    var header_icon: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("offer_text")
    var offer_text: String? = null,
    @SerializedName("benefits")
    var benefits: AbandonedCartNotificationBenefits? = null,
    @SerializedName("footer")
    var footer: AbandonedCartNotifBenefitsItem? = null,
    @SerializedName("footer_button_1")
    var footer_button_1: AbandonedCartNotifFooterBtn? = null,
    @SerializedName("footer_button_2")
    var footer_button_2: AbandonedCartNotifFooterBtn? = null,
    @SerializedName("coupon_details")
    var coupon_details: AbandonedCartNotifCouponDetails? = null
) : Parcelable
