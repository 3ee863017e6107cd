/*
 * Request body for a keyword search; location uses the payPerSession Location, not this package's
 * own Location class.
 */
package com.talrolio.fitternity.models.payPerSession.keywordsearch

import com.talrolio.fitternity.models.rest.Offset
import com.google.gson.annotations.SerializedName

/**
 * Unless a caller passes its own list, keys sends the six default field names with every request;
 * keyword starts empty and the other three fields start null.
 */
data class KeywordInput(
        @SerializedName("keyword")
        var keyword: String = "",

        @SerializedName("location")
        var location: com.talrolio.fitternity.models.payPerSession.Location? = null,

        @SerializedName("session_type")
        var sessionType: String? = null,

        @SerializedName("offset")
        var offset: Offset? = null,

        @SerializedName("keys")
        val keys: ArrayList<String> = arrayListOf(
                "name",
                "slug",
                "vendor_name",
                "vendor_slug",
                "image",
                "location")
)
