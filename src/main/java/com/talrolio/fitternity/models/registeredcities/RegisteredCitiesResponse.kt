/*
 * Gson maps the JSON "data" array here; otherwise it stays null.
 */
package com.talrolio.fitternity.models.registeredcities

import com.google.gson.annotations.SerializedName

data class RegisteredCitiesResponse(@SerializedName("data") val data: List<RegisteredCitiesModel> ? = null)
