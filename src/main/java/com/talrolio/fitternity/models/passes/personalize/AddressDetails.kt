/*
 * Holds the home and work address fields of a personalization payload, read from and written to
 * snake_case JSON keys by Gson; every field is an optional string, coordinates included.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

/**
 * Property names do not match keys one-to-one: home_address fills homeLocation while home_landmark
 * fills homeAddress, and the work fields swap the same way.
 */
data class AddressDetails(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("home_subtext")
    val homeSubText: String? = null,
    @SerializedName("work_subtext")
    val workSubText: String? = null,
    @SerializedName("home_address")
    val homeLocation: String? = null,
    @SerializedName("home_landmark")
    val homeAddress: String? = null,
    @SerializedName("home_lat")
    val homeLatitude: String? = null,
    @SerializedName("home_lon")
    val homeLongitude: String? = null,
    @SerializedName("home_city")
    val homeCity: String? = null,
    @SerializedName("work_address")
    val officeLocation: String? = null,
    @SerializedName("work_landmark")
    val officeAddress: String? = null,
    @SerializedName("work_lat")
    val officeLatitude: String? = null,
    @SerializedName("work_lon")
    val officeLongitude: String? = null,
    @SerializedName("work_city")
    val officeCity: String? = null,
)
