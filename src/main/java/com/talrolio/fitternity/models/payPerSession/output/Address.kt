/*
 * Carries a postal address parsed from JSON by Gson. pincode is typed Any?, so it accepts a JSON
 * number or string; by default Gson turns a number into a Double and text into a String.
 */
package com.talrolio.fitternity.models.payPerSession.output

import com.google.gson.annotations.SerializedName

data class Address(@SerializedName(value = "pincode")
              val pincode: Any? = null,
              @SerializedName(value = "location")
              val location: String? = null,
              @SerializedName(value = "landmark")
              val landmark: String? = null,
              @SerializedName(value = "line3")
              val line3: String? = null,
              @SerializedName(value = "line2")
              val line2: String? = null,
              @SerializedName(value = "line1")
              val line1: String? = null)
