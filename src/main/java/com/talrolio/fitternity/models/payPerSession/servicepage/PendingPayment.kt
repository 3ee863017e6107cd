/*
 * Holds a pending-payment notice read by Gson, with non-null fields whose defaults supply the
 * header and message text.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * If the JSON leaves them out, trialId is empty and amount is 0.
 */
@Parcelize
data class PendingPayment(
    @SerializedName("header") val header:String = "Pending Payment",
    @SerializedName("text") val message:String = "Please complete your pending payment" ,
    @SerializedName("trial_id") val trialId:String = "",
    @SerializedName("amount") val amount:Int = 0

) : Parcelable
