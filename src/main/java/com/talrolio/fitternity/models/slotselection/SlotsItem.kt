/*
 * Describes one bookable time slot read by Gson from JSON. It gives times as display text, as
 * 24-hour text and as Int epoch values, alongside price, limit and status, and it nests
 * OrderSummary and EasyCancellation objects.
 */
package com.talrolio.fitternity.models.slotselection

import com.talrolio.fitternity.models.payPerSession.servicepage.EasyCancellation
import com.talrolio.fitternity.models.vendor.OrderSummary
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave values null, except skipShareDetail and
 * blockForOnePass, which start at false. blockForOnePass is read from the key
 * onepass_booking_block. Only serviceType is a var, so it alone can be changed after parsing.
 */
data class SlotsItem(
    @SerializedName("finder_id") val finderId: Int? = null,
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
    @SerializedName("status") val status: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("order_summary") val orderSummary: OrderSummary? = null,
    @SerializedName("skip_share_detail") val skipShareDetail: Boolean = false,
    @SerializedName("onepass_booking_block") val blockForOnePass: Boolean? = false,
    @SerializedName("easy_cancellation") val easyCancellation: EasyCancellation? = null,
    @SerializedName("service_type") var serviceType: String? = null
)
