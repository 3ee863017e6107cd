/*
 * Gson model for one question and its answer, both nullable strings.
 */
package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

data class QuestionList(
  @SerializedName("question")
  val question: String? = null,
  @SerializedName("answer")
  val answer: String? = null
)
