/*
 * Holds latitude, longitude and radius as nullable strings under the keys lat, lon and radius.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Geo(
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lon")
    var lon: String? = null,
    @SerializedName("radius")
    var radius: String? = null
)
