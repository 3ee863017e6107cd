/*
 * Holds url, text, header, skip text and an Interests object parsed by Gson; every property is
 * mutable and defaults to null.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("skip_text")
    var skipText: String? = null,
    @SerializedName("interests")
    var interests: Interests? = null
)
