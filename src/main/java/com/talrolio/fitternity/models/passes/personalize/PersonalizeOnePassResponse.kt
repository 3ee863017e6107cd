/*
 * Holds a read-only status, message and a PersonalizeOPData mapped from the key data.
 */
package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class PersonalizeOnePassResponse(
    @SerializedName("data")
    val personalizeOPData: PersonalizeOPData? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
