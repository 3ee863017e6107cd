/*
 * Describes one day's gym hours as Gson-mapped, Parcelable data, with the start and end times held
 * as TimeLimits.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for missing keys.
 */
@Parcelize
data class GymDateData
(
    @SerializedName("date") val date: String? = null,
    @SerializedName("weekday") val weekday: String? = null,
    @SerializedName("gym_start_time") val gymStartTime: TimeLimits? = null,
    @SerializedName("gym_end_time") val gymEndTime: TimeLimits? = null,
    @SerializedName("time_description") val timeDescription : String = ""
) : Parcelable
