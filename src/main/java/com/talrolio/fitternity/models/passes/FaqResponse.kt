/*
 * Holds status, message and a mutable ArrayList of QuestionList items as parsed by Gson.
 */
package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("questions")
    var questions: ArrayList<QuestionList>? = null
)
