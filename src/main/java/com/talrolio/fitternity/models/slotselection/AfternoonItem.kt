/*
 * Describes one bookable afternoon time slot as deserialised by Gson from the slot-selection JSON,
 * with every field nullable and defaulting to null so a missing key leaves that field null.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all fifteen fields.
 */
data class AfternoonItem(
    @SerializedName("finder_id")
    val finderId: Int? = null,
    @SerializedName("ratecard_id")
    val ratecardId: Int? = null,
    @SerializedName("start_time_24_hour_format")
    val startTime24HourFormat: String? = null,
    @SerializedName("end_time_24_hour_format")
    val endTime24HourFormat: String? = null,
    @SerializedName("epoch_start_time")
    val epochStartTime: Int? = null,
    @SerializedName("epoch_end_time")
    val epochEndTime: Int? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("vip_trial_amount")
    val vipTrialAmount: Int? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("service_id")
    val serviceId: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("passed")
    val  passed: Boolean? = null,
    @SerializedName("slot_time")
    val slotTime: String? = null,
    @SerializedName("status")
    val status: String? = null )
