/*
 * Gson-mapped photo URLs with an optional count; this class is not Parcelable.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import com.google.gson.annotations.SerializedName

/**
 * urls defaults to an empty list.
 */
data class Photos(
    @SerializedName("urls") val urls : List<String> = ArrayList(),
    @SerializedName("count") val count : Int? = null
)
