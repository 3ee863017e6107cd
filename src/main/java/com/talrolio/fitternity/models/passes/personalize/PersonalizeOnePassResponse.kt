package com.talrolio.fitternity.models.passes.personalize

import com.google.gson.annotations.SerializedName

data class PersonalizeOnePassResponse(
    @SerializedName("personalize_o_p_data")
    var personalizeOPData: PersonalizeOPData? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null
)
