/*
 * Describes one of the user's rewards as Gson reads it from the keys named in each
 * @SerializedName, with every property a nullable var that defaults to null. Because every
 * constructor parameter has a default, Kotlin also emits a no-argument constructor. As a data
 * class it gets equals, hashCode, toString and copy over all thirteen properties.
 */
package com.talrolio.fitternity.models.rewards.myRewards

import com.google.gson.annotations.SerializedName
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfo

data class Datum(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("reward_type")
    var rewardType: String? = null,
    @SerializedName("validity_in_days")
    var validityInDays: Int? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null,
    @SerializedName("coupon_details")
    var couponDetails: ArrayList<CouponDetail>? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("claimed")
    var claimed: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("cta")
    var cta: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("deep_link_url")
    var deepLinkUrl: String? = null,
    @SerializedName("finder_name")
    var finderName: String? = null,
    @SerializedName("required_info")
    var requiredInfo: RequiredInfo? = null
)
