/*
 * Gson-mapped location holding a nullable city name and an untyped location_object list.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Location (

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("location_object")
    val locationObject: List<Any>? = null
)
