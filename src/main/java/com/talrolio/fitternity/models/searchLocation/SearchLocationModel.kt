/*
 * Gson target for a search reply: a status and the list of matching Location entries.
 */
package com.talrolio.fitternity.models.searchLocation

import com.google.gson.annotations.SerializedName

data class SearchLocationModel(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("location")
    var location: ArrayList<Location>? = null
)
