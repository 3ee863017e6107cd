/*
 * Holds one time slot decoded from JSON by Gson, with each property bound to its snake_case key
 * through @SerializedName. Start and end arrive three ways: plain text, 24-hour-format text and
 * epoch numbers. All are kept exactly as received, with no conversion or consistency check between
 * them.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also emits a no-argument
 * constructor. A key that is absent from the JSON, or sent as null, leaves its property null, so
 * callers must null-check each value. Being a data class, equals, hashCode and copy() cover all
 * fifteen properties.
 */
data class EveningItem(@SerializedName("finder_id") val finderId: Int? = null,
                       @SerializedName("ratecard_id") val ratecardId: Int? = null,
                       @SerializedName("start_time_24_hour_format") val startTime24HourFormat: String? = null,
                       @SerializedName("end_time_24_hour_format") val endTime24HourFormat: String? = null,
                       @SerializedName("epoch_start_time") val epochStartTime: Int? = null,
                       @SerializedName("epoch_end_time") val epochEndTime: Int? = null,
                       @SerializedName("end_time") val endTime: String? = null,
                       @SerializedName("vip_trial_amount") val vipTrialAmount: Int? = null,
                       @SerializedName("start_time") val startTime: String? = null,
                       @SerializedName("price") val price: Int? = null,
                       @SerializedName("service_id") val serviceId: Int? = null,
                       @SerializedName("limit") val limit: Int? = null,
                       @SerializedName("passed") val passed: Boolean? = null,
                       @SerializedName("slot_time") val slotTime: String? = null,
                       @SerializedName("status") val status: String? = null)
