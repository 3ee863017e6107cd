/*
 * Holds a payment result as Gson reads it from JSON, with each serialized key mapped to a Kotlin
 * property.
 */
package com.talrolio.fitternity.payment.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 * isSignatureValid and transactionValue are kept as strings, and only order_id is read as an Int.
 */
data class AmazonPayResponse(
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("merchantCustomData") val merchantCustomData: String? = null,
    @SerializedName("transactionDate") val transactionDate: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("transactionStatusDescription") val transactionStatusDescription: String? = null,
    @SerializedName("verificationOperationName") val verificationOperationName: String? = null,
    @SerializedName("transactionCurrencyCode") val transactionCurrencyCode: String? = null,
    @SerializedName("merchantTransactionId") val merchantTransactionId: String? = null,
    @SerializedName("transactionStatusCode") val transactionStatusCode: String? = null,
    @SerializedName("transactionValue") val transactionValue: String? = null,
    @SerializedName("isSignatureValid") val isSignatureValid: String? = null,
    @SerializedName("order_id") val orderId: Int? = null,
    @SerializedName("hash") val hash: String? = null
)
