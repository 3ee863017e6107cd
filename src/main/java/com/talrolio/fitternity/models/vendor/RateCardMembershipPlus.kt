/*
 * Holds one membership rate card entry that Gson fills from the JSON keys named in each
 * @SerializedName, and that @Parcelize lets Android pass through a Parcel. Every parameter has a
 * default, so the class can be built with no arguments: absent strings stay null, size stays null
 * and isAddressRequired is false.
 */
package com.talrolio.fitternity.models.vendor

import android.os.Parcelable
import com.talrolio.fitternity.models.fitsquad.postregister.RequiredInfoHeader
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only knowMoreText, knowMoreUrl, address_text and addressCompulsary are var, so these four can be
 * changed after parsing. addressCompulsary is a nullable Boolean, so an unset value (null) stays
 * distinct from false, unlike isAddressRequired.
 */
@Parcelize
data class RateCardMembershipPlus(

        @SerializedName("header")
        val header: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("price")
        val price: String? = null,

        @SerializedName("special_price")
        val specialPrice: String? = null,

        @SerializedName("know_more_text")
        var knowMoreText: String? = null,

        @SerializedName("know_more_url")
        var knowMoreUrl: String? = null,

        @SerializedName("address_required")
        val isAddressRequired: Boolean = false,

        @SerializedName("size")
        val size: RequiredInfoHeader? = null,

        @SerializedName("image")
        val image: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("address_header")
        val addressHeader: String? = null,

        @SerializedName("see_rewards_text")
        val seeRewardsText: String? = null,

        @SerializedName("see_rewards_url")
        val seeRewardsUrl: String? = null,

        @SerializedName("address_text")
        var address_text: String? = null,

        @SerializedName("address_compulsory")
        var addressCompulsary: Boolean? = null

) : Parcelable
