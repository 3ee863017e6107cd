/*
 * Wraps the notification payload under a "data" key next to an integer "status", as Gson parses
 * it.
 */
package com.talrolio.fitternity.models.notification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both properties default to null, so a response without them still yields an instance.
 */
@Parcelize
data class AbandonedCartNotificationResult(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("data")
    var data: AbandonedCartNotificationResponse? = null
) : Parcelable
