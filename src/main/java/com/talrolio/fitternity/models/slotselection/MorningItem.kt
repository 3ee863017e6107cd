/*
 * Holds one time slot decoded from JSON by Gson, mapping the same fifteen keys as EveningItem
 * through @SerializedName. Start and end are given as text, as 24-hour-format text and as epoch
 * Int values, and nothing here reconciles or validates them.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, which yields a no-argument constructor. Any
 * missing or null key therefore stays null rather than failing the parse. Equality and copy()
 * compare and duplicate every one of the fifteen fields.
 */
data class MorningItem(@SerializedName("finder_id") val finderId: Int? = null,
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
