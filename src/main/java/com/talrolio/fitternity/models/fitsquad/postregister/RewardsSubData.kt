/*
 * Holds the display and claim details of one reward item, mapped by Gson from snake_case JSON
 * keys. These cover price texts, logos, button title, messages, the claim URL and a claimEnabled
 * flag that defaults to false. Its optional requiredInfo points to a RequiredInfo, which, unlike
 * these reward classes, can be written to a Parcel.
 */
package com.talrolio.fitternity.models.fitsquad.postregister

import com.google.gson.annotations.SerializedName

data class RewardsSubData(
    @SerializedName("price_header")
    val priceHeader: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("claim_enabled")
    val claimEnabled: Boolean = false,
    @SerializedName("terms")
    val terms: String? = null,
    @SerializedName("logo")
    val logo: List<Logo>? = arrayListOf(),
    @SerializedName("button_title")
    val buttonTitle: String? = null,
    @SerializedName("coupon_description")
    val couponDescription: String? = null,
    @SerializedName("claim_url")
    val claimUrl: String? = null,
    @SerializedName("block_message")
    val blockMessage: String? = null,
    @SerializedName("receipt_message")
    val receiptMessage: String? = null,
    @SerializedName("claim_message")
    val claimMessage: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("required_info")
    val requiredInfo: RequiredInfo? = null
)
