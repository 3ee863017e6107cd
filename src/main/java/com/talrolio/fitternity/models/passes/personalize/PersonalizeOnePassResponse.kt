package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class PersonalizeOnePassResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null
)
