/*
 * Holds one service's slot-schedule reply as parsed by Gson, each property bound to the JSON key
 * named in its @SerializedName, with the day's slots grouped in schedules.
 */
package com.talrolio.fitternity.models.slotselection

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves schedules empty and the
 * rest null.
 */
data class ServiceSlotsResponse(

    @SerializedName("finder_id") val finderId: Int? = null,
    @SerializedName("todays_date") val todaysDate: String? = null,
    @SerializedName("schedules") val schedules: ArrayList<SchedulesItem> = arrayListOf(),
    @SerializedName("requested_date") val requestedDate: String? = null,
    @SerializedName("weekday") val weekday: String? = null,
    @SerializedName("available_date") val availableDate: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("trial_booked") val trialBooked: Boolean? = null,
    @SerializedName("text") val text: String? = null
)
