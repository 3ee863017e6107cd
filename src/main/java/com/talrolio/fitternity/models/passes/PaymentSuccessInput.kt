/*
 * Gson model keyed by order_id, with an optional payment_id and an optional raw razorpay JSON
 * object. Only orderId must be supplied.
 */
package com.talrolio.fitternity.models.passes

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PaymentSuccessInput(

  @SerializedName("order_id")
  val orderId: String,
  @SerializedName("payment_id")
  val paymentId: String? = null,
  @SerializedName("razorpay")
  val razorpay: JsonObject? = null


)
