/*
 * Holds a city, a selected region, a list of regions, coordinates and an optional nested Geo;
 * longitude is read from the JSON key long.
 */
package com.talrolio.fitternity.models.payPerSession

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("selected_region")
    var selectedRegion: String? = null,
    @SerializedName("regions")
    var regions: ArrayList<String> = arrayListOf(),
    @SerializedName("lat")
    var lattitude: String? = null,
    @SerializedName("long")
    var longitude: String? = null,
    @SerializedName("geo")
    var geo: Geo? = null
)
