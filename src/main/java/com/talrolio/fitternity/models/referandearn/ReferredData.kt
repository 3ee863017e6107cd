/*
 * Gson model holding an optional header and a nullable list of nullable strings.
 */
package com.talrolio.fitternity.models.referandearn

import com.google.gson.annotations.SerializedName

data class ReferredData(
        @SerializedName("header") val header : String? = null,
        @SerializedName("data") val data : List<String?>? = null
)
