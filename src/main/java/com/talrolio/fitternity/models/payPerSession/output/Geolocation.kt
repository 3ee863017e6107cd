/*
 * Holds a longitude and latitude pair; either stays null when its key is missing.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Geolocation(@SerializedName(value = "lon")
                  val lon: Double? = null,

                  @SerializedName(value = "lat")
                  val lat: Double? = null)
