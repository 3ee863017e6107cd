package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("questions")
    var questions: ArrayList<Faq>? = null
)
