/*
 * Gson model for a passes list reply: a message, a status code and the Data payload, all nullable.
 */
package com.talrolio.fitternity.models.passes

import com.google.gson.annotations.SerializedName

data class PassesListResponse(
  @SerializedName("msg")
  val msg: String? = null,
  @SerializedName("data")
  val data: Data? = null,
  @SerializedName("status")
  val status: Int? = null
)
