/*
 * Groups interests, address details and profile data with a url, title and booking text for
 * personalization, reusing this package's Interests and AddressDetails.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

/**
 * The key booking_text fills preContext, and photo_upload fills photoUploadEnabled, which defaults
 * to false.
 */
data class PersonalizeOPData (
    @SerializedName("interests")
    val interests: Interests? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("address_details")
    val addressDetails: AddressDetails? = null,
    @SerializedName("profile_data")
    val profileData: ProfileData? = null,
    @SerializedName("photo_upload")
    val photoUploadEnabled: Boolean = false,
    @SerializedName("booking_text")
    val preContext: String? = null,

    @SerializedName("title")
    val title: String? = null,
)
