package com.talrolio.fitternity.models.fitnessTracker

import com.google.gson.annotations.SerializedName

/**
 * The step upload: the intervals read since the last sync, with the sync times in epoch seconds
 * and the customer's city and locality.
 */
data class FitnessTrackerData(
    @SerializedName("sync_time") val syncTime: Long,
    @SerializedName("data") val data: List<ActivityData>,
    @SerializedName("last_sync_time") val lastSyncTime: Long,
    @SerializedName("city") val city: String?,
    @SerializedName("locality") val locality: String?
)
